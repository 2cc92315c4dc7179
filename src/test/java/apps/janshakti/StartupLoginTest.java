/*
 * Checks startup, login and logout through the app host: which screen each start path opens, what
 * login leaves on the device, and what the login form says. The checked device state is the
 * profile photo file, the office row in the local database and the stored preferences. The profile
 * photo is rewritten on a later start only after the agency sets a new one.
 */
package apps.janshakti;

import static android.database.DatabaseUtils.stringForQuery;
import static android.database.sqlite.SQLiteDatabase.openDatabase;
import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

import app.utils.PrefManager;

/** Jobs 1, 2, 12: startup, login, logout. */
public class StartupLoginTest extends AppFlow {
    File photo() {
        return new File(host.activity().getFilesDir(), "profile_101.jpg");
    }

    boolean on(String screen) {
        return screen().startsWith("screen: " + screen);
    }

    @Test
    public void loginToDashboard() {
        login("asha");
        assertTrue(on("MainActivity") && screen().contains("[tv_userName] Asha Verma"));
        assertTrue(photo().exists());
        // Flag 1 is SQLiteDatabase.OPEN_READONLY; stringForQuery returns the first column of the
        // first row, so this checks the first office row, joined as "lat,lng".
        assertEquals("21.2514,81.6296", stringForQuery(openDatabase(host.activity().getDatabasePath("janshakti_dbs").getPath(),
                null, 1), "SELECT lat||','||lng FROM office_location", null));
    }

    @Test
    public void loginRules() {
        host.does("tap login_btn");
        assertTrue(screen().contains("toast: Please enter your user name"));
        host.does("type login_user_name_et asha", "tap login_btn");
        assertTrue(screen().contains("toast: Please enter your password"));
        host.does("type login_password_et bad", "tap login_btn");
        assertTrue(on("LoginActivity") && screen().contains("toast: Invalid user name or password"));
        assertFalse(screen().contains("dialog"));
    }

    @Test
    public void tabletOpensKiosk() {
        host.does("tablet", "grant all", "launch");
        assertTrue(on("PunchOnTabActivity"));
    }

    @Test
    public void nodalOfficerOpensNodal() {
        login("meena");
        assertTrue(on("NodalActivity"));
    }

    @Test
    public void versionCheckFails() {
        host.does("server off", "launch");
        assertTrue(on("SplashActivity") && screen().contains("Could not check the app version"));
        host.does("dialog positive", "wait");
        assertTrue(on("SplashActivity"));
    }

    @Test
    public void nextStartPhotoByCount() {
        login("asha");
        // An old timestamp marks the file: it survives a relaunch while the photo is unchanged,
        // and changes once the photo step raises photoUpdateCount on the server.
        photo().setLastModified(1000);
        host.does("relaunch", "wait");
        assertTrue(on("MainActivity") && photo().lastModified() == 1000);
        host.does("photo asha stubs/data/vikram.png", "relaunch", "wait");
        assertTrue(on("MainActivity") && photo().lastModified() != 1000);
    }

    @Test
    public void notificationStartOpensList() {
        login("asha").does("push Hi | Staff meeting", "notification");
        assertTrue(on("NotificationsActivity"));
    }

    @Test
    public void logout() {
        login("asha").does("tap iv_choose", "menu profile", "tap profile_logout_btn", "dialog negative");
        // The default false passes only when deviceUpdate is stored true; the check after the
        // positive answer uses default true, so that one needs the key cleared or set false.
        assertTrue(on("ProfileActivity") && PrefManager.preferences.getBoolean("deviceUpdate", false));
        host.does("tap profile_logout_btn", "dialog positive");
        assertTrue(on("LoginActivity") && !PrefManager.preferences.getBoolean("deviceUpdate", true));
        host.does("relaunch");
        assertTrue(on("LoginActivity"));
    }
}
