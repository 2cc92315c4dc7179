package app.network.api;

import apps.janshakti.allactivities.NodalActivity;
import apps.janshakti.model.update_emp_photo_model.UpdateEmpPhotoResponse;

import app.actions.NodalPhotoUpdateTask;
import app.callbacks.UpdatePhotoView;

import l.d_2;
import l.f_2;
import l.z;

public class UpdatePhotoCallback implements f_2<UpdateEmpPhotoResponse> {
    public final UpdatePhotoView view;

    public UpdatePhotoCallback(WebApiCalls webApiCalls, UpdatePhotoView view) {
        this.view = view;
    }

    @Override
    public void a(d_2<UpdateEmpPhotoResponse> call, z<UpdateEmpPhotoResponse> response) {
        try {
            if (response.a()) {
                UpdateEmpPhotoResponse body = response.b;
                // The view must be a NodalActivity; every branch, including b, casts to it.
                NodalActivity activity = (NodalActivity) this.view;
                // Success handling is posted to the activity's handler rather than run inside this
                // callback.
                activity.handler.post(new NodalPhotoUpdateTask(activity, body));
            } else {
                ((NodalActivity) this.view).showError(response.a.d);
            }
        } catch (Exception e) {
            ((NodalActivity) this.view).showError(e.getLocalizedMessage());
        }

    }

    @Override
    public void b(d_2<UpdateEmpPhotoResponse> call, Throwable t) {
        ((NodalActivity) this.view).showError(t.getLocalizedMessage());
    }
}
