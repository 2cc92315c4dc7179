package apps.janshakti;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apps.janshakti.host.AppHost;

/**
 * Each test starts the app afresh against a freshly seeded API stand-in and drives it as a user
 * would, through the start host's script steps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFlow {
    protected AppHost host;

    @Before
    public void begin() {
        host = new AppHost().begin();
    }

    @After
    public void end() {
        host.end();
    }

    /**
     * Logs a seeded user in (password: user name + "@123") at asha's office, every permission
     * granted, and lands on their first screen.
     */
    protected AppHost login(String user) {
        return host.does("grant all", "location 21.2514 81.6296", "type login_user_name_et " + user,
                "type login_password_et " + user + "@123", "tap login_btn");
    }

    protected String screen() {
        return host.screen();
    }
}
