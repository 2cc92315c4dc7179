package app.network.api;

import apps.janshakti.model.upload_image_model.UploadImageResponse;
import apps.janshakti.utils.MyForegroundService;

import app.callbacks.UploadImageView;

import l.d_2;
import l.f_2;
import l.z;

public class UploadImageCallback implements f_2<UploadImageResponse> {
    public final UploadImageView view;

    public UploadImageCallback(WebApiCalls webApiCalls, UploadImageView view) {
        this.view = view;
    }

    @Override
    public void a(d_2<UploadImageResponse> call, z<UploadImageResponse> response) {
        try {
            // The view must be a MyForegroundService. Nothing is reported back when response.a()
            // is false, and b only prints the throwable.
            if (response.a()) {
                ((MyForegroundService) this.view).onImageUploaded(response.b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void b(d_2<UploadImageResponse> call, Throwable t) {
        t.printStackTrace();
    }
}
