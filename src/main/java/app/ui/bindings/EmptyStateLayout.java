/*
 * Keeps the root LinearLayout of an empty-state view, taken from the third constructor argument.
 */
package app.ui.bindings;

import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class EmptyStateLayout {


    public final LinearLayout root;


    public EmptyStateLayout(LinearLayout fallback, LottieAnimationView animationView, LinearLayout root) {
        this.root = root;
    }

}
