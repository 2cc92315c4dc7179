// Stand-in for Mobile Vision's CameraSource. The camera is a device that is not here: the host run holds a bitmap in
// front of the started camera with showToCamera, and the camera hands it to its detector as a frame.
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import f.c.a.b.p.c_2;

import java.io.IOException;

public final class CameraSource {

    public static final int CAMERA_FACING_BACK = 0;

    public static final class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setFacing(int facing) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }

    /** the camera started last */
    private static CameraSource current;

    private final Detector<?> detector;
    private boolean running;
    private boolean released;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /** Starts the preview; this becomes the camera that showToCamera feeds. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        synchronized (CameraSource.class) {
            if (!released) {
                running = true;
                current = this;
            }
        }
        return this;
    }

    public void stop() {
        synchronized (CameraSource.class) {
            running = false;
        }
    }

    /** Stops the camera for good and releases the detector's processor. */
    public void release() {
        synchronized (CameraSource.class) {
            running = false;
            released = true;
        }
        detector.release();
    }

    /** Holds the image in front of the running camera: its detector gets it as a frame. False when no camera runs. */
    public static boolean showToCamera(Bitmap image) {
        CameraSource camera;
        synchronized (CameraSource.class) {
            camera = current != null && current.running ? current : null;
        }
        if (camera == null) {
            return false;
        }
        c_2 frame = new c_2(null);
        frame.c = image;
        frame.a.a = image.getWidth();
        frame.a.b = image.getHeight();
        frame.a.d = SystemClock.elapsedRealtime();
        camera.detector.receiveFrame(frame);
        return true;
    }
}
