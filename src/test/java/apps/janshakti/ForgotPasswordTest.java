/*
 * Drives the forgot-password screen, whose one submit button moves from mobile number to OTP to
 * new password. It checks a full reset of vikram's account, the validation at each step, the
 * resend timer, and recovery when the server is down at any step.
 */
package apps.janshakti;

import static org.junit.Assert.*;

import org.junit.Test;

/** Job 3: forgot password. */
public class ForgotPasswordTest extends AppFlow {
    @Test
    public void resetPassword() {
        // The same submit tap is repeated once per step: mobile, OTP, new password.
        host.does("tap login_forgot_password_tv", "type forgot_mobile_et 9000000002", "tap forgot_submit_btn",
                "type forgot_otp_et $OTP", "tap forgot_submit_btn", "type forgot_password_et new@1", "tap forgot_submit_btn");
        assertTrue(screen().startsWith("screen: LoginActivity"));
        // After the reset the old password is refused and the new one works.
        host.does("type login_user_name_et vikram", "type login_password_et vikram@123", "tap login_btn");
        assertTrue(screen().contains("toast: Invalid user name or password"));
        host.does("type login_password_et new@1", "tap login_btn");
        assertTrue(screen().startsWith("screen: MainActivity"));
    }

    @Test
    public void stepRules() {
        host.does("tap login_forgot_password_tv", "tap forgot_submit_btn");
        assertTrue(screen().contains("toast: Please enter your mobile number"));
        // 0000 is a wrong OTP here; the OTP field must stay on screen after the error.
        host.does("type forgot_mobile_et 9000000002", "tap forgot_submit_btn", "type forgot_otp_et 0000", "tap forgot_submit_btn");
        assertTrue(screen().contains("toast: Invalid OTP") && screen().contains("[forgot_otp_et]"));
        // 61,000 ms is just over a minute, long enough for the resend link to appear; after a
        // resend the timer restarts at 59s.
        host.does("wait 61000");
        assertTrue(screen().contains("[forgot_resend_otp_tv] Resend OTP"));
        host.does("tap forgot_resend_otp_tv");
        assertTrue(screen().contains("toast: OTP sent to 9000000002") && screen().contains("[forgot_timer_tv] 59s"));
    }

    @Test
    public void serverDownAtEachStep() {
        host.does("tap login_forgot_password_tv", "type forgot_mobile_et 9000000002");
        // Each pass fails the current step with the server off, checks that the progress text is
        // gone, then retries with the server on and types the next step's input: mobile leads to
        // OTP, OTP to password, password to the final wait.
        for (String step : new String[]{"type forgot_otp_et $OTP", "type forgot_password_et new@1", "wait"}) {
            host.does("server off", "tap forgot_submit_btn");
            assertTrue(screen().contains("toast: Server is not responding") && !screen().contains("Please wait"));
            host.does("server on", "tap forgot_submit_btn", step);
        }
        assertTrue(screen().startsWith("screen: LoginActivity"));
    }
}
