package app.actions;

import android.util.Log;

import apps.janshakti.allactivities.NodalActivity;

import app.network.api.ApiClient;
import app.network.api.UpdatePhotoCallback;
import app.network.api.WebApiCalls;

public final class NodalSubmitTask implements Runnable {

    public final NodalActivity activity;

    public NodalSubmitTask(NodalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Log.d("NodalActivity", "run: " + this.activity.photoBase64);
        f.c.c.p jsonObject = new f.c.c.p();
        jsonObject.b("SelfieEmpPhoto", this.activity.photoBase64);
        jsonObject.b("SelfieEmpCIP", this.activity.getIpAddress());
        Log.d("NodalActivity", "run: " + jsonObject);
        WebApiCalls webApiCalls = this.activity.webApiCalls;
        String token = this.activity.authToken;
        ApiClient.getInstance().apiService.updatePhoto("Bearer " + token, jsonObject)
                .n(new UpdatePhotoCallback(webApiCalls, this.activity));
    }
}
