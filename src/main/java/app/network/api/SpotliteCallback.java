package app.network.api;

import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.model.spotlite_model.SpotliteResponse;

import app.callbacks.SpotliteView;

import l.d_2;
import l.f_2;
import l.z;

public class SpotliteCallback implements f_2<SpotliteResponse> {
    public final SpotliteView view;

    public SpotliteCallback(WebApiCalls webApiCalls, SpotliteView view) {
        this.view = view;
    }

    @Override
    public void a(d_2<SpotliteResponse> call, z<SpotliteResponse> response) {
        try {
            // Only a true response.a() updates the marquee; other outcomes are printed or ignored.
            // The view must be a MainActivity.
            if (response.a()) {
                ((MainActivity) this.view).showMarquee(response.b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(d_2<SpotliteResponse> call, Throwable t) {
        t.printStackTrace();
    }
}
