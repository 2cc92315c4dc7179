/*
 * Handles the photo-update reply for NodalActivity. A successful body is wrapped in a
 * NodalPhotoUpdateTask and posted to the activity's handler. Failures call showError with the HTTP
 * reason phrase, the exception's message or the throwable's message.
 */
package app.network.api;

import apps.janshakti.allactivities.NodalActivity;
import apps.janshakti.model.update_emp_photo_model.UpdateEmpPhotoResponse;

import app.actions.NodalPhotoUpdateTask;
import app.callbacks.UpdatePhotoView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePhotoCallback implements Callback<UpdateEmpPhotoResponse> {
    public final UpdatePhotoView view;

    public UpdatePhotoCallback(WebApiCalls webApiCalls, UpdatePhotoView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<UpdateEmpPhotoResponse> call, Response<UpdateEmpPhotoResponse> response) {
        try {
            if (response.isSuccessful()) {
                UpdateEmpPhotoResponse body = response.body();
                // The view must be a NodalActivity; every branch, including onFailure, casts to it.
                NodalActivity activity = (NodalActivity) this.view;
                // post queues the task on the handler's thread, so onResponse returns before the
                // task runs; the body can be null when a successful reply has no content.
                activity.handler.post(new NodalPhotoUpdateTask(activity, body));
            } else {
                ((NodalActivity) this.view).showError(response.message());
            }
        } catch (Exception e) {
            ((NodalActivity) this.view).showError(e.getLocalizedMessage());
        }

    }

    /**
     * getLocalizedMessage can return null, and that null is passed to showError unchanged.
     */
    @Override
    public void onFailure(Call<UpdateEmpPhotoResponse> call, Throwable t) {
        ((NodalActivity) this.view).showError(t.getLocalizedMessage());
    }
}
