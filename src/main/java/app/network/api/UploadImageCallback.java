/*
 * Hands a successful UploadImageResponse to the MyForegroundService that holds this callback.
 * Failed statuses and transport errors give that service no callback at all.
 */
package app.network.api;

import apps.janshakti.model.upload_image_model.UploadImageResponse;
import apps.janshakti.utils.MyForegroundService;

import app.callbacks.UploadImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadImageCallback implements Callback<UploadImageResponse> {
    public final UploadImageView view;

    public UploadImageCallback(WebApiCalls webApiCalls, UploadImageView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {
        try {
            // The view must be a MyForegroundService. Nothing is reported back when
            // response.isSuccessful() is false, and onFailure only prints the throwable.
            if (response.isSuccessful()) {
                ((MyForegroundService) this.view).onImageUploaded(response.body());
            }
        } catch (Exception e) {
            // A ClassCastException, when the view is not a MyForegroundService, or an error inside
            // onImageUploaded, is printed and dropped.
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Call<UploadImageResponse> call, Throwable t) {
        t.printStackTrace();
    }
}
