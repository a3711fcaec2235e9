package zenrodor.spinandwin.spinmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private SharedPreferences prefs;
    private Dashboard dashboard;

    @Before
    public void setUp() throws Exception {
        Backend.putRow("dashboard-1", 3, 4, 1, "1.456");
        // The dashboard looks its row up by ANDROID_ID, so the id set here has to match the row's
        // device_id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dashboard-1");
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The name and the referral code saved here are what the invite text is expected to
        // contain.
        prefs.edit().putString("mobile", "9876543210").putString("loginusername", "Asha").putString("loginreferalcode", "R42").commit();
        dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
    }

    private Intent click(int button) {
        dashboard.findViewById(button).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void loadsTheEarningsShowsTheBannerAndStartsTheService() throws Exception {
        // The earnings come back asynchronously, so the test waits for the key to appear. The
        // backend's "1.456" is stored as "1.46", rounded to two decimals.
        Backend.waitFor(() -> prefs.contains("totalearning"));
        assertEquals("1.46", prefs.getString("totalearning", null));

        // The banner starts hidden. Advancing the main looper clock by one second runs the delayed
        // step that shows it.
        assertEquals(View.GONE, dashboard.findViewById(R.id.adView).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.adView).getVisibility());

        assertEquals(LockService.class.getName(), shadowOf(dashboard).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        assertEquals(Earn_Book.class.getName(), click(R.id.taskbook).getComponent().getClassName());
        assertEquals(My_Wallet.class.getName(), click(R.id.mywallet).getComponent().getClassName());
        assertEquals(My_Recharge.class.getName(), click(R.id.recharge).getComponent().getClassName());

        Intent invite = click(R.id.invite);
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        String text = invite.getStringExtra(Intent.EXTRA_TEXT);
        // The message is passed as the assertion text, so a failure prints the whole invite.
        assertTrue(text, text.contains("I am Asha.") && text.contains("Code : R42"));

        Intent rate = click(R.id.rateus);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rating link has to end with the app's package id as its id query parameter.
        assertTrue(rate.getDataString().endsWith("?id=zenrodor.spinandwin.spinmoney"));

        // Log-out writes an empty mobile number rather than removing the key. MainActivity treats
        // the empty string as logged out.
        assertEquals(MainActivity.class.getName(), click(R.id.logout).getComponent().getClassName());
        assertEquals("", prefs.getString("mobile", null));
        assertTrue(dashboard.isFinishing());
    }
}
