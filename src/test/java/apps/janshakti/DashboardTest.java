/*
 * Drives the dashboard after login through scripted host steps and asserts on the text dump of the
 * screen. It checks first-visit content and that device details are sent only once. It walks the
 * chain of checks a punch tap goes through, and confirms that each card opens its screen and that
 * offline taps are caught.
 */
package apps.janshakti;

import static org.hamcrest.CoreMatchers.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** Job 4: the dashboard after login, its punch gates, cards and offline clicks. */
public class DashboardTest extends AppFlow {
    /**
     * A substring match against the whole screen dump.
     */
    void see(String text) {
        assertThat(screen(), containsString(text));
    }

    @Test
    public void dashboard() {
        login("asha").does("wait");
        see("No attendance marked today");
        see("[marqueeText] Mark your attendance before 10:00 AM.");
        see("[verify_btn]");
        // One device-details record after login, and still one after a relaunch, so a later start
        // sends nothing more.
        assertEquals(1, host.api().deviceDetails().size());
        host.does("relaunch", "wait");
        see("screen: MainActivity");
        assertEquals(1, host.api().deviceDetails().size());
    }

    @Test
    public void punchGates() {
        // Giving asha a profile photo from flat.png before login is what raises the face warning.
        host.does("photo asha stubs/data/flat.png");
        login("asha").does("wait");
        see("does not contain your face");
        // Each tap of the punch card stops at the first unmet condition: permissions, then the
        // rationale, then location, then the face-less profile photo.
        host.does("dialog positive", "gps off", "deny all", "tap punch_attendance_rel");
        see("permission dialog");
        host.does("deny", "tap punch_attendance_rel");
        see("permissions are needed");
        host.does("dialog positive", "grant all", "back", "tap punch_attendance_rel");
        see("Location is off");
        host.does("dialog negative", "gps on", "tap punch_attendance_rel");
        see("Agency to update your photo");
        host.does("dialog positive");
        see("screen: MainActivity");
    }

    @Test
    public void cardsAndOffline() {
        login("vikram").does("wait");
        assertThat(screen(), not(containsString("verify_btn")));
        // Pairs of view id and screen name; "Activity" is added when asserting.
        String[][] cards = {{"scan_ll", "QrScanner"}, {"view_attendance_rel", "AttendanceList"},
                {"salary_card", "SalaryList"}, {"notification_iv", "Notifications"}};
        for (var c : cards) {
            host.does("tap " + c[0]);
            see("screen: " + c[1] + "Activity");
            host.does("back");
        }
        host.does("tap iv_choose", "menu privacy_policy");
        see("external screen android.intent.action.VIEW");
        // With the network off, both the salary card and the punch card stop at the same
        // no-internet alert.
        host.does("back", "network off", "tap salary_card");
        see("No internet connection");
        host.does("dialog positive", "tap punch_attendance_rel");
        see("No internet connection");
    }
}
