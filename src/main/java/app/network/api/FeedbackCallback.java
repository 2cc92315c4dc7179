package app.network.api;

import apps.janshakti.R;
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
            // A true response.a() reaches onFeedbackSubmitted; other outcomes and b show a message
            // and keep the screen. The view must be a FeedbackActivity.
            if (response.a()) {
                ((FeedbackActivity) view).onFeedbackSubmitted(response.b);
            } else {
                ((FeedbackActivity) view).showMessage(response.a.d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(d_2<OtpResponse> call, Throwable t) {
        FeedbackActivity activity = (FeedbackActivity) view;
        activity.showMessage(activity.getString(R.string.server_not_response));
    }
}
