/*
 * Passes the spotlight data to MainActivity's marquee when the request succeeds, and otherwise
 * only prints errors. On any failure showMarquee is not called.
 */
package app.network.api;

import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.model.spotlite_model.SpotliteResponse;

import app.callbacks.SpotliteView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpotliteCallback implements Callback<SpotliteResponse> {
    public final SpotliteView view;

    public SpotliteCallback(WebApiCalls webApiCalls, SpotliteView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<SpotliteResponse> call, Response<SpotliteResponse> response) {
        try {
            // Only a true response.isSuccessful() updates the marquee; other outcomes are printed or ignored.
            // The view must be a MainActivity.
            if (response.isSuccessful()) {
                ((MainActivity) this.view).showMarquee(response.body());
            }
        } catch (Exception e) {
            // A ClassCastException for a view that is not a MainActivity, or an exception from
            // showMarquee, ends here.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<SpotliteResponse> call, Throwable t) {
        // Transport failures go to the stack trace only; the user sees no message.
        t.printStackTrace();
    }
}
