package app.network.api;

import apps.janshakti.allactivities.FeedbackActivity;
import apps.janshakti.model.OtpResponse;

import app.callbacks.SimpleCallback;

import l.d_2;
import l.f_2;
import l.z;

public class FeedbackCallback implements f_2<OtpResponse> {
    public final SimpleCallback view;

    public FeedbackCallback(WebApiCalls webApiCalls, SimpleCallback view) {
        this.view = view;
    }

    @Override
    public void a(d_2<OtpResponse> call, z<OtpResponse> response) {
        try {
            // Only a true response.a() reaches the activity; other outcomes and b report nothing.
            // The view must be a FeedbackActivity.
            if (response.a()) {
                ((FeedbackActivity) view).onFeedbackSubmitted(response.b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(d_2<OtpResponse> call, Throwable t) {
    }
}
