/*
 * Dialog button handler that finishes the activity hosting the given fragment.
 */
package app.actions;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

public final class FinishFragmentListener implements DialogInterface.OnClickListener {

    public final Fragment fragment;

    public FinishFragmentListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getActivity returns null once the fragment is detached, and in that case the click does
        // nothing.
        Activity activity = fragment.getActivity();
        if (activity != null)
            activity.finish();
    }
}
