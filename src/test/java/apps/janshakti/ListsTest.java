/*
 * Checks the attendance history over date ranges and the salary list, including empty results,
 * refresh, server and network failures, and the close icon.
 */
package apps.janshakti;

import static org.junit.Assert.*;

import org.junit.Test;

/** Jobs 7-8: attendance history and salary. */
public class ListsTest extends AppFlow {
    /**
     * The expected in and out times for asha's one seeded day, and the empty-list text.
     */
    static final String IN = "06/01/2025 09:04:12", OUT = "06/01/2025 17:31:45", NONE = "No attendance found";

    void sees(String... t) {
        var s = screen();
        for (var x : t) assertTrue(x + " in " + s, s.contains(x));
    }

    /**
     * Sets both ends of the range through the date pickers, confirming each one.
     */
    void range(String from, String to) {
        host.does("tap attendance_from_date_tv", "date " + from, "dialog positive", "tap attendance_to_date_tv", "date " + to, "dialog positive");
    }

    @Test
    public void attendance() {
        login("asha").does("tap view_attendance_rel");
        range("6/1/2025", "6/1/2025");
        sees(IN, OUT);
        assertFalse(screen().contains(NONE));
    }

    @Test
    public void attendanceEmptyRefreshOffline() {
        login("asha").does("tap view_attendance_rel");
        range("1/1/2025", "5/1/2025");
        sees(NONE);
        // With the server off, a refresh after widening the range still shows the empty text;
        // after the server is back, the same refresh lists the day.
        host.does("tap attendance_to_date_tv", "date 6/1/2025", "dialog positive", "server off", "refresh attendance_swipe_refresh");
        sees(NONE);
        host.does("server on", "refresh attendance_swipe_refresh");
        sees(IN, OUT);
        host.does("network off", "refresh attendance_swipe_refresh");
        sees("No internet connection");
    }

    @Test
    public void salary() {
        login("asha").does("tap salary_card");
        // The amounts must appear as rupee values with thousands separators and two decimals,
        // together with the EPF TRRN and ESI challan numbers.
        sees("Nov 2024", "Dec 2024", "Jan 2025", "₹15,200.00", "₹1,824.00", "₹114.00", "TRRN2501101", "ESIC2411101");
    }

    @Test
    public void salaryFailsAndCloses() {
        login("asha").does("server off", "tap salary_card");
        // A failed load shows the generic failure text and the empty view together, as
        // SalaryListActivity.onMessage arranges.
        sees("Could not load salary details", "No salary details found");
        host.does("tap salary_close_iv");
        assertEquals("MainActivity", host.activity().getClass().getSimpleName());
    }
}
