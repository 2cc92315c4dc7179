/*
 * Opens each side-menu screen from asha's dashboard and checks its text, its close button, Aadhaar
 * verification from the dashboard button, feedback submission, and that a language choice survives
 * a relaunch.
 */
package apps.janshakti;

import static org.junit.Assert.*;

import android.graphics.BitmapFactory;
import android.os.Build;

import java.util.Base64;

import org.junit.Test;

/** Jobs 12-17: profile, device info, location info, Aadhaar, feedback, language. */
public class OtherScreensTest extends AppFlow {
    /**
     * Logs asha in and picks a menu item, returning the screen dump.
     */
    String open(String item) {
        login("asha").does("tap iv_choose", "menu " + item);
        return screen();
    }

    /**
     * The close icon must lead back to the dashboard.
     */
    void closesTo(String close) {
        assertTrue(host.does("tap " + close).screen().startsWith("screen: MainActivity"));
    }

    @Test
    public void profile() {
        var s = open("profile");
        assertTrue(s.contains("[profile_name_tv] Asha Verma") && s.contains("Employee ID: JS-101") && s.contains("Mobile: 9000000001"));
    }

    @Test
    public void deviceInfo() {
        var s = open("device_info");
        // Expected values come from the Build fields of the test runtime, so the check holds on
        // any machine.
        assertTrue(s.contains("Model: " + Build.MODEL) && s.contains("Manufacturer: " + Build.MANUFACTURER)
                && s.contains("Android version: " + Build.VERSION.SDK_INT) && s.contains("[device_ip_tv] IP address:"));
        closesTo("device_close_iv");
    }

    @Test
    public void locationInfo() {
        var s = login("asha").does("location 21.26 81.6296", "tap iv_choose", "menu location_info").screen();
        // Moving from 21.2514 to 21.26 is 0.0086 degrees of latitude; at about 110.7 km per degree
        // that is 952 m. The current position is printed to six decimals.
        assertTrue(s.contains("Current location: 21.260000, 81.629600") && s.contains("Office 1: 21.2514, 81.6296 / Distance: 952 m"));
        closesTo("location_close_iv");
    }

    @Test
    public void aadhaar() {
        // Backing out of verification keeps the button; completing it removes the button.
        login("asha").does("tap verify_btn", "back");
        assertTrue(screen().contains("[verify_btn]"));
        host.does("tap verify_btn", "web aadhaar=123412341234");
        assertTrue(screen().startsWith("screen: MainActivity") && !screen().contains("[verify_btn]"));
    }

    @Test
    public void feedback() {
        // The empty-message check runs with the server off, so the toast shows before any request
        // is made.
        login("asha").does("tap floating_btn", "server off", "tap feedback_submit_btn");
        assertTrue(screen().contains("toast: Please write your feedback"));
        host.does("type feedback_message_et Good", "tap feedback_submit_btn");
        assertTrue(screen().startsWith("screen: FeedbackActivity") && screen().contains("toast: Server is not responding"));
        host.does("server on", "tap feedback_image_fl", "pick stubs/data/stranger.png", "tap feedback_submit_btn");
        assertTrue(screen().startsWith("screen: MainActivity") && screen().contains("toast: Thank you"));
        var f = host.api().feedback();
        // The MIME decoder accepts Base64 that has line breaks in it.
        var b = Base64.getMimeDecoder().decode(f.get(0).get("image").getAsString());
        var stored = BitmapFactory.decodeByteArray(b, 0, b.length);
        var picked = BitmapFactory.decodeFile("stubs/data/stranger.png");
        assertTrue(f.size() == 1 && f.get(0).get("message").getAsString().equals("Good"));
        // Width and height are compared instead of bytes, so a re-compressed copy of the picked
        // image still passes.
        assertTrue(stored.getWidth() == picked.getWidth() && stored.getHeight() == picked.getHeight());
    }

    @Test
    public void hindiKept() {
        open("language");
        // The verify button's label in the chosen language, written as Unicode escapes.
        String hi = "[verify_btn] button \u0906\u0927\u093e\u0930";
        assertTrue(host.does("dialog item 2").screen().contains(hi));
        assertTrue(host.does("relaunch", "wait").screen().contains(hi));
    }
}
