/*
 * Implements a callback whose a method takes a task object and stores that task's string result
 * under fcmToken through PrefManager's static editor.
 */
package app.actions;

import apps.janshakti.allactivities.BaseActivity;

import app.utils.PrefManager;

public final class FcmTokenListener implements f.c.a.b.o.c_2 {

    public final BaseActivity activity;

    public FcmTokenListener(BaseActivity activity) {
        this.activity = activity;
    }

    // Stores the FCM token once the token task has succeeded.
    @Override
    public final void a(f.c.a.b.o.g_2 task) {
        // j() is read only when n() returns true, and the cast assumes its result is a String.
        if (task.n()) {
            String token = (String) task.j();
            PrefManager.editor.putString("fcmToken", token).apply();
        }
    }
}
