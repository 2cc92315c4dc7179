/*
 * Punches asha in and out with a matching selfie and checks the server's record of each punch. It
 * also checks that a stranger's face is refused without a punch and that a server outage shows on
 * the status line.
 */
package apps.janshakti;

import static org.hamcrest.CoreMatchers.*;
import static org.junit.Assert.*;

import org.junit.Test;

import apps.janshakti.host.ApiServer;

/** Job 5: punching with a selfie checked against the profile photo. */
public class PunchTest extends AppFlow {
    void see(String text) {
        assertThat(screen(), containsString(text));
    }

    /**
     * The newest punch the server recorded.
     */
    ApiServer.Punch last() {
        var p = host.api().punches();
        return p.get(p.size() - 1);
    }

    @Test
    public void punch() {
        login("asha").does("wait", "tap punch_attendance_rel", "camera stubs/data/asha.png", "wait");
        see("[type_tv] In");
        assertEquals("In", last().type);
        assertNotNull(last().photo);
        // A second punch on the same day is recorded as Out.
        host.does("tap punch_attendance_rel", "camera stubs/data/asha.png", "wait");
        see("[type_tv] Out");
        assertEquals("Out", last().type);
    }

    @Test
    public void refusedAndServerError() {
        int n = host.api().punches().size();
        login("asha").does("wait", "tap punch_attendance_rel", "camera stubs/data/stranger.png");
        see("Face not matched");
        // After a refusal the camera capture intent is open again, so the next camera step needs
        // no further tap.
        see("IMAGE_CAPTURE");
        assertEquals(n, host.api().punches().size());
        // The retry reaches the server while it is off, and the failure appears in the punch
        // status line.
        host.does("server off", "camera stubs/data/asha.png", "wait");
        see("[punch_status_tv] Failed to connect");
    }
}
