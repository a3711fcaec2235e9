/*
 * Tests the log-in screen in three cases: a filled form saves the three strings and opens the
 * dashboard, a form with an empty required field gives a toast and saves nothing, and a saved
 * mobile number skips the form. Robolectric starts each test with empty preferences, so nothing
 * from one test leaks into the next.
 */
package zenrodor.spinandwin.spinmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a fresh screen on each call, fills all three fields and taps log-in, so two calls in
     * one test act as two separate attempts.
     */
    private MainActivity logIn(String name, String mobile, String code) {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_referal)).setText(code);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void aFilledFormSavesTheUserAndOpensTheDashboard() {
        MainActivity login = logIn("Asha", "9876543210", "R42");
        assertEquals("Asha", prefs.getString("loginusername", null));
        assertEquals("9876543210", prefs.getString("mobile", null));
        assertEquals("R42", prefs.getString("loginreferalcode", null));
        // After a good log-in the dashboard must be started and the log-in screen must be
        // finishing.
        assertEquals(Dashboard.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void anEmptyFieldGivesAToastAndSavesNothing() {
        // An empty mobile number must give the toast, save not even the name, and start no screen.
        MainActivity login = logIn("Asha", "", "R42");
        assertEquals("Enter Details.....", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("loginusername"));
        assertNull(shadowOf(login).getNextStartedActivity());

        // A second attempt with an empty name shows that the mobile number alone is not saved
        // either.
        logIn("", "9876543210", "R42");
        assertFalse(prefs.contains("mobile"));
    }

    @Test
    public void aSavedMobileGoesStraightToTheDashboard() {
        // With a mobile number already saved, the launcher must go on to the dashboard and finish
        // without the user touching the form.
        prefs.edit().putString("mobile", "9876543210").commit();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Dashboard.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
