/*
 * Relays the result of a feedback submission to the FeedbackActivity that holds this callback.
 */
package app.network.api;

import apps.janshakti.R;
import apps.janshakti.allactivities.FeedbackActivity;
import apps.janshakti.model.OtpResponse;

import app.callbacks.SimpleCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackCallback implements Callback<OtpResponse> {
    public final SimpleCallback view;

    public FeedbackCallback(WebApiCalls webApiCalls, SimpleCallback view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        try {
            // A true response.isSuccessful() reaches onFeedbackSubmitted; other outcomes and onFailure
            // show a message and keep the screen. The view must be a FeedbackActivity.
            if (response.isSuccessful()) {
                ((FeedbackActivity) view).onFeedbackSubmitted(response.body());
            } else {
                ((FeedbackActivity) view).showMessage(response.message());
            }
        } catch (Exception e) {
            // Exceptions here, including a ClassCastException from the view cast or one thrown
            // inside the activity's handlers, are printed and never shown to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        FeedbackActivity activity = (FeedbackActivity) view;
        // Transport failures show the fixed server_not_response string rather than the throwable's
        // own text.
        activity.showMessage(activity.getString(R.string.server_not_response));
    }
}
