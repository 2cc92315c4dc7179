/*
 * Bundles the views of a camera preview screen: root, icon, a title text, cancel and capture
 * buttons, and the SurfaceView preview.
 */
package app.ui.bindings;

import android.view.SurfaceView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CameraPreviewLayout {


    public final RelativeLayout root;

    public final ImageView icon;

    public final TextView titleText;

    public final Button cancelButton;

    public final Button captureButton;

    public final SurfaceView preview;


    public CameraPreviewLayout(RelativeLayout root, ImageView icon, TextView statusText, Button cancelButton, Button captureButton, SurfaceView preview) {
        this.root = root;
        this.icon = icon;
        // titleText is filled from the parameter named statusText, the third argument.
        this.titleText = statusText;
        this.cancelButton = cancelButton;
        this.captureButton = captureButton;
        this.preview = preview;
    }

}
