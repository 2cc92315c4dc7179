package apps.janshakti;

import static org.hamcrest.CoreMatchers.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** Job 6: scanning the office's QR code to punch. */
public class QrPunchTest extends AppFlow {
    void see(String text) {
        assertThat(screen(), containsString(text));
    }

    @Test
    public void qrPunch() {
        // Counted before login, so the check after the selfie sees exactly one new punch.
        int n = host.api().punches().size();
        login("asha").does("wait", "tap scan_ll", "qr stubs/data/qr_office.png");
        see("IMAGE_CAPTURE");
        host.does("camera stubs/data/asha.png", "wait");
        see("screen: MainActivity");
        assertEquals(n + 1, host.api().punches().size());
        host.does("tap punch_attendance_rel", "camera stubs/data/asha.png", "wait");
        var p = host.api().punches();
        assertEquals("Out", p.get(p.size() - 1).type);
    }

    @Test
    public void farAndInvalid() {
        login("asha").does("wait", "tap scan_ll", "qr stubs/data/qr_far.png");
        see("out of office");
        host.does("tap qr_rescan_btn");
        see("Point the camera");
        host.does("qr stubs/data/qr_invalid.png");
        see("Invalid QR code");
        see("[qr_rescan_btn]");
    }

    @Test
    public void cameraPermission() {
        login("asha").does("wait", "deny CAMERA", "tap scan_ll");
        see("permission dialog android.permission.CAMERA");
        host.does("deny");
        see("Camera permission is needed");
        host.does("tap qr_rescan_btn");
        see("permission dialog android.permission.CAMERA");
    }
}
