/*
 * Covers the tablet kiosk, where staff punch in by mobile number plus a camera shot, and the nodal
 * officer's photo replacement. Assertions read both the screen dump and the records kept by the
 * test's API server.
 */
package apps.janshakti;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.Arrays;

import org.junit.Test;

import apps.janshakti.allactivities.PunchOnTabActivity;

/** Jobs 10-11: the tablet punch kiosk and the nodal officer's photo update. */
public class KioskNodalTest extends AppFlow {
    /**
     * Each missing text fails with the whole screen in the message.
     */
    void sees(String... t) {
        var s = screen();
        for (var x : t) assertTrue(x + " in " + s, s.contains(x));
    }

    /**
     * Switches the host to tablet mode with all permissions and the same office location the phone
     * login uses.
     */
    void tab(String... steps) {
        host.does("tablet", "grant all", "location 21.2514 81.6296").does(steps);
    }

    /**
     * The user name on the newest recorded punch; throws if none has been recorded yet.
     */
    String lastPuncher() {
        var p = host.api().punches();
        return p.get(p.size() - 1).userName;
    }

    @Test
    public void kioskPunchesEach() {
        tab("type tab_mobile_et 9000000001", "tap tab_punch_btn", "camera stubs/data/asha.png");
        assertEquals("asha", lastPuncher());
        // After a punch the mobile field is emptied for the next person.
        sees("Attendance marked", "[tab_mobile_et] edit \"\"");
        host.does("type tab_mobile_et 9000000002", "tap tab_punch_btn", "camera stubs/data/vikram.png");
        assertEquals("vikram", lastPuncher());
    }

    @Test
    public void kioskRefuses() {
        // The punch count taken first shows that no refusal below records a punch.
        int n = host.api().punches().size();
        tab("tap tab_punch_btn");
        sees("enter the employee's mobile");
        host.does("type tab_mobile_et 9999999999", "tap tab_punch_btn");
        sees("User Id does not exist");
        host.does("dialog positive", "type tab_mobile_et 9000000001", "tap tab_punch_btn", "camera stubs/data/stranger.png");
        // On a face mismatch the kiosk shows the employee's name and mobile, and both the profile
        // and the captured image views hold a picture.
        sees("Face not matched", "[name_tv] Asha Verma", "[mobile_tv] 9000000001");
        var a = (PunchOnTabActivity) host.activity();
        assertTrue(a.profileImage.getDrawable() != null && a.photoImage.getDrawable() != null);
        assertEquals(n, host.api().punches().size());
        host.does("tap ok_btn", "server off", "tap tab_punch_btn");
        sees("Failed to connect");
        // Giving asha a photo from seed.json leads to the photo-not-updated message, with no
        // progress text left over.
        host.does("dialog positive", "server on", "photo asha stubs/data/seed.json", "tap tab_punch_btn");
        sees("Your photo is not updated");
        assertFalse(screen().contains("Please wait"));
    }

    @Test
    public void nodalUpdatesPhoto() throws Exception {
        // The bytes of vikram's original photo, kept to confirm the server copy changed.
        var old = Files.readAllBytes(Paths.get("stubs/data/vikram.png"));
        login("meena").does("type nodal_mobile_et 9000000002", "tap nodal_search_btn", "tap nodal_camera_iv",
                "camera stubs/data/stranger.png", "tap nodal_submit_btn");
        // After success the submit button is disabled and the photo view is gone.
        sees("NodalActivity", "Photo updated for Vikram Singh", "Submit (disabled)");
        assertFalse(screen().contains("nodal_photo_iv"));
        var e = host.api().employee("vikram");
        assertFalse(Arrays.equals(old, e.photo));
        // The server's profile record shows a photo update count of 2.
        assertEquals("2", e.profile.get("photoUpdateCount").getAsString());
    }
}
