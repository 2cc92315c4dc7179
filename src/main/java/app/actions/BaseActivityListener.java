/*
 * Implements ActivityListener and keeps the BaseActivity passed to its constructor in a public
 * final field.
 */
package app.actions;

import apps.janshakti.allactivities.BaseActivity;

import app.utils.ActivityListener;

public final class BaseActivityListener implements ActivityListener {

    public final BaseActivity activity;

    public BaseActivityListener(BaseActivity activity) {
        this.activity = activity;
    }
}
