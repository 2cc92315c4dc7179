/*
 * Builds the employee selfie update request from NodalActivity's base64 photo and IP address. It
 * sends the request asynchronously with the activity's token as a Bearer header, and
 * UpdatePhotoCallback handles the reply.
 */
package app.actions;

import android.util.Log;

import apps.janshakti.allactivities.NodalActivity;

import app.network.api.ApiClient;
import app.network.api.UpdatePhotoCallback;
import app.network.api.WebApiCalls;

import com.google.gson.JsonObject;

public final class NodalSubmitTask implements Runnable {

    public final NodalActivity activity;

    public NodalSubmitTask(NodalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Log.d("NodalActivity", "run: " + this.activity.photoBase64);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("SelfieEmpPhoto", this.activity.photoBase64);
        jsonObject.addProperty("SelfieEmpCIP", this.activity.getIpAddress());
        Log.d("NodalActivity", "run: " + jsonObject);
        WebApiCalls webApiCalls = this.activity.webApiCalls;
        String token = this.activity.authToken;
        // enqueue returns at once, so this task does not wait for the reply; authToken is read
        // when the task runs, not when it was created.
        ApiClient.getInstance().apiService.updatePhoto("Bearer " + token, jsonObject)
                .enqueue(new UpdatePhotoCallback(webApiCalls, this.activity));
    }
}
