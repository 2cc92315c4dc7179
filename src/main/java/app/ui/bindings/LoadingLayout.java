/*
 * Keeps the root RelativeLayout and progress bar of a loading screen, taken from the first and
 * fourth constructor arguments.
 */
package app.ui.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class LoadingLayout {


    public final RelativeLayout root;

    public final ProgressBar progressBar;


    public LoadingLayout(RelativeLayout root, ImageView backgroundImage, LinearLayout progressLayout, ProgressBar progressBar, TextView loadingText) {
        this.root = root;
        this.progressBar = progressBar;
    }

}
