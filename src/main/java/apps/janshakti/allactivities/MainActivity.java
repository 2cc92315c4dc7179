/*
 * Runs the app's home screen: onCreate binds the dashboard views and click handlers, then, when
 * online, starts a chain of requests in which each result handler triggers the next one. The chain
 * runs attendance for today, then onAttendanceLoaded loads the profile, onProfileLoaded requests
 * spotlight text, and showMarquee posts device details unless the "deviceUpdate" preference is
 * already true. onCreate also runs face detection on the static profilePhoto and records the
 * outcome in faceDetected, which onClick requires before it opens the punch screen. Results from
 * the two screens started for a result (request codes 1 and 2) restart parts of the chain.
 */
package apps.janshakti.allactivities;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import apps.janshakti.R;
import apps.janshakti.model.attendance_list_model.AttendanceListResponse;
import apps.janshakti.model.profile_model.ProfileResponse;
import apps.janshakti.model.spotlite_model.SpotliteResponse;
import apps.janshakti.utils.MyFirebaseMessagingService;

import app.actions.MainMenuItemListener;
import app.actions.MainSuccessListener;
import app.adapters.AttendanceAdapter;
import app.callbacks.AttendanceListCallback;
import app.callbacks.MainView;
import app.callbacks.ProfileCallback;
import app.callbacks.SpotliteView;
import app.db.entity.OfficeLocation;
import app.network.api.ApiClient;
import app.network.api.MainOtpCallback;
import app.network.api.SpotliteCallback;
import app.network.api.WebApiCalls;
import app.utils.PrefManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.ml.common.FirebaseMLException;

import f.c.a.b.i.g.k4;
import f.c.a.b.i.g.k5;
import f.c.a.b.i.g.l5;
import f.c.a.b.i.g.m5;
import f.c.a.b.i.g.n4;
import f.c.a.b.i.g.o5;
import f.c.a.b.i.g.p4;
import f.c.a.b.i.g.r4;
import f.c.a.b.i.g.t4;
import f.c.a.b.i.g.v4;
import f.c.a.b.o.e0;
import f.c.a.d.a.h.o;
import f.c.b.g_2;
import com.google.gson.JsonObject;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

public class MainActivity extends BaseActivity implements View.OnClickListener, AttendanceListCallback, SpotliteView, ProfileCallback, MainView {
    /**
     * Set true in onStart and false in onPause; being static, it can be read without a reference
     * to this activity.
     */
    public static boolean isResumed;
    /**
     * Never assigned in this class. When it is null, onCreate skips the face check and onClick
     * shows the photo-not-updated alert instead of opening the punch or scan screens.
     */
    public static Bitmap profilePhoto;
    public RecyclerView recyclerView;
    public LinearLayout scanLayout, noDataLayout;
    /**
     * Bound to the main looper and replaced on every onCreate.
     */
    public static Handler mainHandler;
    public TextView marqueeText, userNameText;
    @SuppressLint("StaticFieldLeak")
    public static ImageView notificationDot;
    public static List<OfficeLocation> items = new LinkedList<>();
    public FloatingActionButton floatingButton;
    public ImageView chooseImage;
    public Button verifyButton;
    /**
     * Assigned in onCreate; the task from its a() call gets MainSuccessListener on success and
     * only a printed stack trace on failure.
     */
    public f.c.a.d.a.a.b client;
    public static String message = "";
    /**
     * Starts false and is only ever set true, by the detection success listener in onCreate. If
     * detection fails, finds nothing or never runs, it stays false and the punch card shows an
     * alert instead of opening.
     */
    public boolean faceDetected = false;
    /**
     * Today's date in dd/MM/yyyy form. loadAttendance sends it as both fromDate and toDate, so
     * only today's records are requested.
     */
    public String todayDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainHandler = new Handler(Looper.getMainLooper());
        // Stays 0 unless the image buffer reports rotation 1, 2 or 3; it is written into the frame
        // metadata on the byte-buffer path only.
        int rotation = 0;

        // Any exception during view setup or request start is only printed. The face check below
        // still runs, but fields bound after the failing line stay null.
        try {

            client = f.c.a.c.a.d(MainActivity.this);
            notificationDot = findViewById(R.id.notification_dot_iv);
            verifyButton = findViewById(R.id.verify_btn);
            marqueeText = findViewById(R.id.marqueeText);
            chooseImage = findViewById(R.id.iv_choose);
            scanLayout = findViewById(R.id.scan_ll);
            userNameText = findViewById(R.id.tv_userName);
            recyclerView = findViewById(R.id.recyclerView);
            noDataLayout = findViewById(R.id.no_data_ll);
            // The cards are CardView, a FrameLayout subclass, so the cast and the FrameLayout type
            // agree.
            FrameLayout attendanceLayout = (CardView) findViewById(R.id.punch_attendance_rel);
            FrameLayout viewAttendanceLayout = (CardView) findViewById(R.id.view_attendance_rel);
            FrameLayout salaryLayout = (CardView) findViewById(R.id.salary_card);
            ImageView notificationImage = findViewById(R.id.notification_iv);
            floatingButton = findViewById(R.id.floating_btn);
            userNameText.setText(prefManager.getUserName());

            notificationImage.setOnClickListener(this);
            chooseImage.setOnClickListener(this);
            scanLayout.setOnClickListener(this);
            attendanceLayout.setOnClickListener(this);
            viewAttendanceLayout.setOnClickListener(this);
            floatingButton.setOnClickListener(this);
            salaryLayout.setOnClickListener(this);
            verifyButton.setOnClickListener(this);
            // Locale.ENGLISH keeps the digits in a fixed form regardless of the device language,
            // which matters because the string goes to the server.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Date todayDate2 = new Date();
            todayDate = formatter.format(todayDate2);

            userNameText.setText(prefManager.getUserName());

            // A stored 0, which is also the default when nothing was saved yet, means not verified
            // and shows the verify button. onProfileLoaded re-evaluates this after saving the
            // server's value.
            if (PrefManager.preferences.getInt("authenticate", 0) == 0) {
                verifyButton.setVisibility(View.VISIBLE);
            } else {
                verifyButton.setVisibility(View.GONE);
            }

            // Only when online does the request chain start. loadAttendance shows the progress
            // dialog, and a later step of the chain or an error callback hides it.
            if (isNetworkAvailable()) {
                loadAttendance();

                o task = client.a();
                MainSuccessListener successListener =
                        new MainSuccessListener(this);

                Executor executor =
                        f.c.a.d.a.h.c_2.a;
                // Success and failure listeners share the same executor; a failure is printed and
                // nothing else happens.
                task.b(executor, successListener);

                task.a(executor, Throwable::printStackTrace);
            } else {
                // Offline start: no attendance, profile or spotlight request is made, so the list
                // and the verify button keep their initial state.
                showAlert(getString(R.string.no_internet), "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Check that the stored profile photo contains a face before attendance can be punched
        Bitmap bitmap = profilePhoto;
        // No photo means no detection, and faceDetected stays false.
        if (bitmap != null) {
            // These options are also half of the cache key built inside the lock below.
            f.c.b.v.b.f.d_2 faceOptions = new f.c.b.v.b.f.d_2(2, 1, 2, 2, false, 0.1F, null);
            f.c.b.v.b.e.a image = new f.c.b.v.b.e.a(bitmap);
            int visionConstant = f.c.b.v.b.a.b;
            g_2 mlKitContext = g_2.c();
            d.s.a.j(mlKitContext, "MlKitContext can not be null");
            mlKitContext.a();
            f.c.b.v.b.a vision = mlKitContext.d_4.a(f.c.b.v.b.a.class);
            d.s.a.j(faceOptions, "Please provide a valid FirebaseVisionFaceDetectorOptions");
            t4 visionContext = vision.a_4;
            Map<v4<f.c.b.v.b.f.d_2>, f.c.b.v.b.f.c_2> detectorCache = f.c.b.v.b.f.c_2.c;
            k5 detector;
            // Reuse a cached detector for these options, creating it on first use
            synchronized (f.c.b.v.b.f.c_2.class) {
                d.s.a.j(visionContext, "You must provide a valid MlKitContext.");
                d.s.a.j(visionContext.a(), "Persistence key must not be null");
                g_2 appContext = visionContext.a;
                appContext.a();
                d.s.a.j(appContext.a_4, "You must provide a valid Context.");
                d.s.a.j(faceOptions, "You must provide a valid FirebaseVisionFaceDetectorOptions.");
                String persistenceKey = visionContext.a();
                v4 cacheKey = new v4<>(persistenceKey, faceOptions);
                Map cache = f.c.b.v.b.f.c_2.c;
                // The lookup and the insert both happen while holding the class lock, so two
                // callers in this block cannot create separate detectors for the same key.
                detector = (f.c.b.v.b.f.c_2) cache.get(cacheKey);
                if (detector == null) {
                    detector = new f.c.b.v.b.f.c_2(visionContext, faceOptions);
                    cache.put(cacheKey, detector);
                }
            }
            d.s.a.j(image, "FirebaseVisionImage can not be null");
            f.c.a.b.p.c_2 frame;
            // Build the vision frame from the image data once and keep it on the image
            synchronized (image) {
                d.s.a.d(true, "Can't restrict to bitmap-only and NV21 byte buffer-only");
                // The frame is built only on first use and stored on the image in image.d. Later
                // calls with the same image skip straight to reading it.
                if (image.d == null) {
                    f.c.a.b.p.c_2 newFrame = new f.c.a.b.p.c_2(null);
                    // A non-null image.b takes the byte-buffer path; otherwise the frame is built
                    // from the bitmap returned by image.c().
                    if (image.b != null) {
                        // Format 17 passes unchanged and 842094169 is rewritten below; any other
                        // format throws here, before any frame data is set.
                        if (image.c.d != 17) {
                            if (image.c.d != 842094169) {
                                throw new IllegalStateException("Must be one of: IMAGE_FORMAT_NV21, IMAGE_FORMAT_YV12");
                            }
                            // Convert YV12 data to NV21
                            ByteBuffer yv12Buffer = image.b;
                            ((Buffer) yv12Buffer).rewind();
                            // The rewind plus a read of limit bytes copies the whole buffer from
                            // position 0, whatever position it had before.
                            int limit = yv12Buffer.limit();
                            byte[] bytes = new byte[limit];
                            yv12Buffer.get(bytes, 0, limit);
                            image.b = ByteBuffer.wrap(l5.b(bytes));
                            d.s.a.c(true);
                            int yv12Width = image.c.a;
                            d.s.a.d(yv12Width > 0, "Image buffer width should be positive.");
                            int yv12Height = image.c.b;
                            d.s.a.d(yv12Height > 0, "Image buffer height should be positive.");
                            int yv12Rotation = image.c.c;
                            d.s.a.c(yv12Rotation == 0 || yv12Rotation == 1 || yv12Rotation == 2 || yv12Rotation == 3);
                            // The new metadata keeps width, height and rotation but records format
                            // 17, so the format mapping below sees 17 for converted data.
                            image.c = new f.c.b.v.b.e.b(yv12Width, yv12Height, yv12Rotation, 17, null);
                        }
                        ByteBuffer buffer = image.b;
                        int width = image.c.a;
                        int height = image.c.b;
                        int sourceFormat = image.c.d;
                        // Maps 17 and 842094169 to themselves and everything else to 0. A 0 then
                        // fails the format check below with "Unsupported image format: 0".
                        int format;
                        if (sourceFormat != 17) {
                            if (sourceFormat != 842094169) {
                                format = 0;
                            } else {
                                format = 842094169;
                            }
                        } else {
                            format = 17;
                        }
                        if (buffer == null) {
                            throw new IllegalArgumentException("Null image data supplied.");
                        }
                        // The buffer must hold at least one byte per pixel; for example, 640 x 480
                        // needs a capacity of at least 307200.
                        if (buffer.capacity() < width * height) {
                            throw new IllegalArgumentException("Invalid image data size.");
                        }
                        if (format != 16 && format != 17 && format != 842094169) {
                            throw new IllegalArgumentException(new StringBuilder(37)
                                    .append("Unsupported image format: ").append(format).toString());
                        }
                        // Copies the buffer, size and format into the frame's metadata object.
                        newFrame.b = buffer;
                        f.c.a.b.p.c_2.a metadata = newFrame.a;
                        metadata.a = width;
                        metadata.b = height;
                        metadata.f = format;
                        int imageRotation = image.c.c;
                        // Rotation values 0 to 3 are copied into the local variable (0 simply
                        // leaves it at 0); any other value, such as 4, throws "Invalid rotation:
                        // 4".
                        if (imageRotation != 0) {
                            if (imageRotation != 1) {
                                if (imageRotation != 2) {
                                    if (imageRotation != 3) {
                                        throw new IllegalArgumentException(new StringBuilder(29)
                                                .append("Invalid rotation: ").append(imageRotation).toString());
                                    }
                                    rotation = 3;
                                } else {
                                    rotation = 2;
                                }
                            } else {
                                rotation = 1;
                            }
                        }
                        newFrame.a.e = rotation;
                    } else {
                        // On the bitmap path only the bitmap and its pixel size are recorded;
                        // format and rotation are not set here.
                        Bitmap imageBitmap = image.c();
                        int bitmapWidth = imageBitmap.getWidth();
                        int bitmapHeight = imageBitmap.getHeight();
                        newFrame.c = imageBitmap;
                        f.c.a.b.p.c_2.a bitmapMetadata = newFrame.a;
                        bitmapMetadata.a = bitmapWidth;
                        bitmapMetadata.b = bitmapHeight;
                    }
                    // The image's timestamp is copied on both paths.
                    long timestamp = image.f_4;
                    newFrame.a.d = timestamp;
                    // Catches the case where neither buffer nor bitmap ended up in the frame.
                    if (newFrame.b == null && newFrame.c == null) {
                        throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
                    }
                    // Stored so the next call with this image reuses the frame instead of
                    // rebuilding it.
                    image.d = newFrame;
                }
                frame = image.d;
            }
            f.c.a.b.p.c_2.a frameMetadata = frame.a;
            f.c.a.b.o.g_2 detectTask;
            // Both dimensions must be at least 32. A 31 x 500 image gets an already-failed task
            // with FirebaseMLException code 3, which the empty failure listener ignores.
            if (frameMetadata.a >= 32 && frameMetadata.b >= 32) {
                p4 taskManager = detector.b;
                k4 operation = detector.a_4;
                m5 input = new m5(image, frame);
                // Under the task manager's lock the operation is registered with taskManager.a
                // first, then a task wrapping manager, operation and input is created.
                synchronized (taskManager) {
                    d.s.a.j(operation, "Operation can not be null");
                    d.s.a.j(input, "Input can not be null");
                    p4.b.b("MLTaskManager", "Execute task");
                    o5 modelOperation = (o5) operation;
                    taskManager.a.a(modelOperation);
                    detectTask = n4.b().a(new r4(taskManager, modelOperation, operation, input));
                }
            } else {
                detectTask = f.c.a.b.e.q.d_2.h(new FirebaseMLException("Image width and height should be at least 32!", 3));
            }
            // A non-empty result list sets faceDetected. A null or empty list shows the alert and
            // leaves the flag as it was.
            f.c.a.b.o.e_2 successListener = new f.c.a.b.o.e_2() {
                @Override
                public void a(Object result) {
                    List faces = (List) result;
                    if (faces != null && faces.size() != 0) {
                        MainActivity.this.faceDetected = true;
                    } else {
                        MainActivity.this.showAlert("Your profile photo does not contain your face. Please contact to administrator to update your photo.",
                                "");
                    }
                }
            };
            // Both listeners run on f.c.a.b.o.i_2.a. The failure listener does nothing, so a
            // failed detection only surfaces later, as the faceDetected alert in onClick.
            e0 detectionTask = (e0) detectTask;
            Executor mainExecutor = f.c.a.b.o.i_2.a;
            detectionTask.e(mainExecutor, successListener);
            detectionTask.d(mainExecutor, new f.c.a.b.o.d_2() {
                @Override
                public void onFailure(Exception e) {
                }
            });
        }
    }

    /**
     * Shows progress, then requests today's attendance with the stored token. This activity is
     * passed as the callback, so onAttendanceLoaded or onAttendanceFailure continues the chain.
     */
    public final void loadAttendance() {
        showProgress(getString(R.string.please_wait));
        try {
            JsonObject params2 = new JsonObject();
            params2.addProperty("fromDate", todayDate);
            params2.addProperty("toDate", todayDate);
            webApiCalls.loadAttendanceList(this, params2, prefManager.getToken());

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Appends the code directly to the message with no separator; for example, "Timeout" and 408
     * display as "Timeout408".
     */
    public void handleError(int errorCode, String errorMessage) {
        hideProgress();
        showError(errorMessage + errorCode);
    }

    /**
     * Joins every spotlight description with single spaces (for example "A" and "B" become "A B")
     * and shows the marquee only when the result is not blank. setSelected(true) lets a marquee
     * TextView scroll. The device-info step runs whether or not the status was true.
     */
    public void showMarquee(SpotliteResponse response) {
        try {
            if (response.isStatus()) {
                StringBuilder text = new StringBuilder();
                // The first item replaces the builder and later items are appended after a space.
                for (int i = 0; i < response.getData().getObj().size(); i++) {
                    if (i == 0) {
                        text = new StringBuilder(response.getData().getObj().get(i).getDescription());
                    } else {
                        text.append(" ");
                        text.append(response.getData().getObj().get(i).getDescription());
                    }
                }
                if (!text.toString().trim().isEmpty()) {
                    marqueeText.setText(text.toString());
                    marqueeText.setVisibility(View.VISIBLE);
                    marqueeText.setSelected(true);
                }
            }
            // Once "deviceUpdate" is true, the chain ends here by hiding progress; otherwise
            // device details are posted and progress stays visible.
            if (PrefManager.preferences.getBoolean("deviceUpdate", false)) {
                hideProgress();
            } else {
                sendDeviceInfo();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts model, manufacturer, SDK level (as a string) and the result of getIpAddress, with the
     * Android ID stored under the key "IMEINumber". The response goes to MainOtpCallback with
     * webApiCalls and this activity. This method does not change "deviceUpdate" itself.
     */
    public final void sendDeviceInfo() {
        JsonObject params1 = new JsonObject();
        params1.addProperty("ModelNumber", Build.MODEL);
        @SuppressLint("HardwareIds")
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        params1.addProperty("IMEINumber", android_id);
        params1.addProperty("ManufacturerName", Build.MANUFACTURER);
        params1.addProperty("AndroidVersion", String.valueOf(Build.VERSION.SDK_INT));
        params1.addProperty("IPAddress", getIpAddress());
        WebApiCalls api = webApiCalls;
        String token = prefManager.getToken();
        ApiClient.getInstance().apiService.postMobileDetails("Bearer " + token, params1).enqueue(new MainOtpCallback(api, this));
    }

    @Override
    public void onProfileLoaded(ProfileResponse response) {
        Log.d("MainActivity", "onProfileResponse: " + response.getMessage());
        hideProgress();
        try {
            if (response.isStatus()) {
                PrefManager.editor.putInt("authenticate", response.getData().getObj().getIsAuthenticate()).apply();

                if (PrefManager.preferences.getInt("authenticate", 0) == 0) {
                    verifyButton.setVisibility(View.VISIBLE);
                } else {
                    verifyButton.setVisibility(View.GONE);
                }
            }
            ApiClient.getInstance().apiService.getSpotlight("Bearer " + prefManager.getToken()).enqueue(new SpotliteCallback(webApiCalls, this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttendanceFailure() {
        noDataLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        userNameText.setText(prefManager.getUserName());
        if (PrefManager.preferences.getBoolean("deviceUpdate", false)) {
            hideProgress();
        } else {
            sendDeviceInfo();
        }
    }

    @Override
    public void onApiError(int errorCode, String errorMessage) {
        hideProgress();
    }

    @Override
    public void onAttendanceLoaded(AttendanceListResponse response) {
        try {
            if (response.isStatus()) {
                if (response.getData().size() > 0) {
                    AttendanceAdapter mAdapter = new AttendanceAdapter(response.getData());
                    recyclerView.setAdapter(mAdapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    prefManager.setPunchedIn(response.getData().get(0).getAttendanceType().contains("In"));
                } else {
                    prefManager.setPunchedIn(false);
                    noDataLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                prefManager.setPunchedIn(false);
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        WebApiCalls api = webApiCalls;
        String token = prefManager.getToken();
        api.loadProfile(this, token);

    }

    @Override
    public void onNetworkError(int errorCode, String errorMessage) {
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            Log.d("MainActivity", "onActivityResult: " + requestCode);
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                Log.d("MainActivity", "onActivityResult: 1");
                if (isNetworkAvailable()) {
                    showProgress(getString(R.string.please_wait));
                    webApiCalls.loadProfile(this, prefManager.getToken());
                } else {
                    showAlert(getString(R.string.no_internet), "");
                }
            } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                if (isNetworkAvailable()) {
                    loadAttendance();
                } else {
                    showAlert(getString(R.string.no_internet), "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (isNetworkAvailable()) {
            if (v.getId() == R.id.punch_attendance_rel) {

                // Punching checks, in order: permissions, GPS on, a stored photo path and bitmap,
                // and then faceDetected. The first check that fails shows its alert or prompt and
                // stops there.
                if (hasPermissions()) {
                    LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
                    if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                        if (prefManager.getPhoto().isEmpty() || profilePhoto == null) {
                            showAlert(getString(R.string.your_photo_is_not_updated), "");

                        } else {
                            if (!faceDetected) {
                                showAlert("Your profile photo does not contain your face. Please contact to your Agency to update your photo.", "");
                            } else {
                                Intent intent = new Intent(MainActivity.this, PunchAttendanceActivity.class);
                                startActivityForResult(intent, 2);
                            }
                        }
                    } else {
                        enableGps();
                    }
                } else {
                    // When a rationale should be shown, the "permission" alert appears; otherwise
                    // the permissions are requested directly.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, ACCESS_FINE_LOCATION)) {
                        showAlert(getString(R.string.permission_camera_rationale11), "permission");
                    } else {
                        askPermissions();
                    }
                }
            } else if (v.getId() == R.id.notification_iv) {
                openActivity(NotificationsActivity.class);
            } else if (v.getId() == R.id.scan_ll) {
                // Scanning checks the three permissions one by one and does not require
                // faceDetected, only the photo.
                if (ContextCompat.checkSelfPermission(this,
                        ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,
                        ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,
                        READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
                    LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
                    if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                        if (prefManager.getPhoto().isEmpty() || profilePhoto == null) {
                            showAlert(getString(R.string.your_photo_is_not_updated), "");

                        } else {
                            openActivity(QrScannerActivity.class);
                        }
                    } else {
                        enableGps();
                    }
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, ACCESS_FINE_LOCATION)) {
                        showAlert(getString(R.string.permission_camera_rationale11), "permission");
                    } else {
                        askPermissions();
                    }
                }
            } else if (v.getId() == R.id.view_attendance_rel) {
                openActivity(AttendanceListActivity.class);
            } else if (v.getId() == R.id.salary_card) {
                openActivity(SalaryListActivity.class);
            } else if (v.getId() == R.id.verify_btn) {
                // Request code 1 matches the profile reload branch in onActivityResult.
                startActivityForResult(new Intent(this, AadhaarWebActivity.class), 1);
            } else if (v.getId() == R.id.iv_choose) {
                // The popup is anchored to the avatar image, and its dash_menu items are handled
                // by MainMenuItemListener.
                PopupMenu popup = new PopupMenu(this, chooseImage);
                final MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.dash_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new MainMenuItemListener(MainActivity.this));
                popup.show();
            } else if (v.getId() == R.id.floating_btn) {
                openActivity(FeedbackActivity.class);
            }
        } else {
            showAlert(getString(R.string.no_internet), "");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        isResumed = true;
        if (MyFirebaseMessagingService.i) {
            notificationDot.setVisibility(View.VISIBLE);
        } else {
            notificationDot.setVisibility(View.GONE);
        }

        if (!hasPermissions()) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, ACCESS_FINE_LOCATION)) {
                askPermissions();
            } else {
                showAlert(getString(R.string.permission_camera_rationale11), "permission");
            }
        }
    }


}
