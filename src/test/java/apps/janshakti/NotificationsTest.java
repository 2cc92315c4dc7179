/*
 * Pushes two messages to a logged-in asha, then checks the dashboard dot, the list order, deletion
 * across a relaunch and the empty state.
 */
package apps.janshakti;

import static org.junit.Assert.*;

import org.junit.Test;

/** Job 9: pushed messages, the dashboard's dot and the notifications list. */
public class NotificationsTest extends AppFlow {
    static final String A = "[title_tv] Holiday", B = "[title_tv] Meeting", DOT = "notification_dot_iv";

    void sees(String... t) {
        var s = screen();
        for (var x : t) assertTrue(x + " in " + s, s.contains(x));
    }

    void pushTwo() {
        // Each push step is "title | body"; Holiday is sent first, then Meeting.
        login("asha").does("push Holiday | Closed on Friday", "push Meeting | Staff meeting at 4");
    }

    @Test
    public void pushedAndListed() {
        pushTwo();
        sees(DOT);
        host.does("tap notification_iv");
        var s = screen();
        // Meeting appears before Holiday, so the newer message is listed first.
        assertTrue(s, s.indexOf(B) > 0 && s.indexOf(A) > s.indexOf(B) && s.contains("Closed on Friday"));
        host.does("back");
        // Viewing the list and coming back clears the dot.
        assertFalse(screen().contains(DOT));
    }

    @Test
    public void tapDeleteEmpty() {
        pushTwo();
        // Opens the list through the posted system notification rather than the bell icon.
        host.does("notification");
        sees("NotificationsActivity", A, B);
        host.does("tap close_iv 1");
        assertFalse(screen().contains(B));
        // The deletion survives a relaunch, so it reached the stored table.
        host.does("relaunch", "tap notification_iv");
        sees(A);
        assertFalse(screen().contains(B));
        host.does("tap close_iv", "back", "tap notification_iv");
        sees("No notifications");
    }
}
