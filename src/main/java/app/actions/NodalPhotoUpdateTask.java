/*
 * Applies the server's reply to an employee photo update on NodalActivity. On success it resets
 * the selfie state and the capture views, and then it shows the reply's message.
 */
package app.actions;

import android.view.View;

import apps.janshakti.R;
import apps.janshakti.allactivities.NodalActivity;
import apps.janshakti.model.update_emp_photo_model.UpdateEmpPhotoResponse;

public final class NodalPhotoUpdateTask implements Runnable {

    public final NodalActivity activity;
    public final UpdateEmpPhotoResponse response;

    public NodalPhotoUpdateTask(NodalActivity activity, UpdateEmpPhotoResponse updateEmpPhotoResponse) {
        this.activity = activity;
        this.response = updateEmpPhotoResponse;
    }

    @Override
    public final void run() {
        NodalActivity ac = this.activity;
        UpdateEmpPhotoResponse res = this.response;
        // Progress is hidden before the try, so the spinner goes away even when reading the
        // response throws.
        ac.hideProgress();
        try {
            if (res.isStatus()) {
                ac.selfieBitmap = null;
                // Clearing the bitmap and token and disabling submit leaves nothing pending to
                // send until a new capture.
                ac.authToken = "";
                ac.binding.submitButton.setEnabled(false);
                ac.binding.previewLayout.setVisibility(View.GONE);
                ac.binding.photoImage.setImageBitmap(null);
                ac.binding.cameraButton.setImageResource(R.drawable.ic_camera);
            }
            ac.showToast(res.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            // A null response or a failing getter ends up here, and the exception text is shown
            // instead of the reply message.
            ac.showToast(e.getLocalizedMessage());
        }
    }
}
