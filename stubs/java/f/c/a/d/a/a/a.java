// Stand-in for Play Core's AppUpdateInfo.
package f.c.a.d.a.a;

public final class a {

    /** updateAvailability(): 1 = UPDATE_NOT_AVAILABLE, 2 = UPDATE_AVAILABLE */
    public final int a;

    public a(int updateAvailability) {
        this.a = updateAvailability;
    }

    /** isUpdateTypeAllowed(type): only the store offers an update flow, and only for an available update. */
    public boolean a(int updateType) {
        return false;
    }
}
