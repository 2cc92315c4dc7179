package app.actions;

import apps.janshakti.allactivities.SplashActivity;
import apps.janshakti.model.profile_model.ProfileResponse;
import apps.janshakti.model.profile_model.ResultItem;
import apps.janshakti.model.user_detail.Obj;

import app.callbacks.ProfileCallback;
import app.db.entity.OfficeLocation;

/**
 * Where startup goes after the version check: without a session to login (or the tablet punch
 * screen); with one, the profile is loaded, its office locations stored, and the nodal screen or
 * the photo step follows. A profile that fails to load ends the session.
 */
public class SplashNavigator implements ProfileCallback {
    public SplashActivity activity;

    public void proceed(SplashActivity activity, boolean loggedIn) {
        this.activity = activity;
        if (loggedIn) {
            activity.webApiCalls.loadProfile(this, activity.prefManager.getToken());
        } else {
            activity.handler.post(new SplashNavigationTask(activity));
            activity.handler.post(activity::finish);
        }
    }

    @Override
    public void onProfileLoaded(ProfileResponse response) {
        if (!response.isStatus()) {
            onNetworkError(0, response.getMessage());
            return;
        }
        if (response.getData().getLatLongList() != null && response.getData().getLatLongList().getResult() != null) {
            for (ResultItem item : response.getData().getLatLongList().getResult()) {
                activity.executor.execute(new SplashDatabaseTask(activity,
                        new OfficeLocation(Integer.parseInt(item.getLatLongId()), item.getLatitude(), item.getLongitude())));
            }
        }
        Obj obj = response.getData().getObj();
        activity.prefManager.setPhotoUrl(obj.getPhotoUrl());
        activity.prefManager.setUserName(obj.getName());
        activity.prefManager.setMobile(obj.getMobile());
        if ("1".equals(obj.getEditPermission())) {
            activity.handler.post(new SplashNodalRunnable(activity));
        } else {
            activity.executor.execute(new ProfilePhotoTask(activity, response));
        }
    }

    @Override
    public void onNetworkError(int code, String message) {
        activity.prefManager.setLoggedIn(false);
        proceed(activity, false);
    }

    @Override
    public void onApiError(int code, String message) {
        onNetworkError(code, message);
    }
}
