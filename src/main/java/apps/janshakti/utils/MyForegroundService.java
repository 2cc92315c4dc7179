/*
 * Reads an attendance id and an image path from the starting intent, loads the whole file and
 * sends it Base64-encoded with the id as JSON, using the stored token as a Bearer header. The
 * service passes itself to UploadImageCallback as the UploadImageView, and onImageUploaded ends
 * it. Any exception before the request is queued is printed and ends only this start.
 */
package apps.janshakti.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.callbacks.UploadImageView;
import app.network.api.ApiClient;
import app.network.api.UploadImageCallback;
import app.network.api.WebApiCalls;
import app.utils.PrefManager;
import apps.janshakti.model.DataImage;
import apps.janshakti.model.upload_image_model.UploadImageResponse;

import com.google.gson.JsonObject;

/**
 * Uploads a punch's selfie (a JPEG file) for its attendance id with the user's token; a plain
 * started service that stops when the server has answered.
 */
public class MyForegroundService extends Service implements UploadImageView {
    public static final String EXTRA_ATTENDANCE_ID = "attendanceId";
    public static final String EXTRA_IMAGE_PATH = "imagePath";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            DataImage dataImage = new DataImage(intent.getStringExtra(EXTRA_ATTENDANCE_ID),
                    Base64.encodeToString(readFile(new File(intent.getStringExtra(EXTRA_IMAGE_PATH))), Base64.NO_WRAP));
            JsonObject body = new JsonObject();
            body.addProperty("attendanceId", dataImage.getAttendanceId());
            body.addProperty("image", dataImage.getImage());
            ApiClient.getInstance().apiService.attendancePunchPhoto("Bearer " + new PrefManager(this).getToken(), body)
                    .enqueue(new UploadImageCallback(WebApiCalls.getInstance(), this));
        } catch (Exception e) {
            e.printStackTrace();
            // Stops only if this startId is still the latest start, so a newer upload is not cut
            // off.
            stopSelf(startId);
        }
        // If the process is killed, the service is not restarted and this upload is not retried.
        return START_NOT_STICKY;
    }

    private static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads 8 KB at a time until read returns -1 at end of file; a 20,000-byte file
            // arrives as 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public void onImageUploaded(UploadImageResponse response) {
        // Without a startId this stops the service even if other starts are still pending.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }
}
