/*
 * Drives Show_Ads through a Robolectric controller: a device id is set, the banner is clicked, and
 * the tests check the backend row and the positionads and click_today preferences after the user
 * stays away past the count, stays on the screen, or comes back early. Every test starts from
 * positionads 5 and click_today 2, with an unrelated row already on the backend.
 */
package zenrodor.spinandwin.spinmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowAdsTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // The unrelated row means a device without its own row is added to a list that already has
        // rows, unlike the empty-backend case in ShowInitTest.
        Backend.putRow("click-other", 0, 0, 0, "0");
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putInt("positionads", 5).putInt("click_today", 2).commit();
    }

    private ActivityController<Show_Ads> openAd(String deviceId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        ActivityController<Show_Ads> controller = Robolectric.buildActivity(Show_Ads.class).setup();
        // The 25 seconds let the banner load before it is clicked, and the check that follows
        // shows that waiting alone counts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals(5, prefs.getInt("positionads", 0));
        controller.get().findViewById(R.id.adView2).performClick();
        return controller;
    }

    @Test
    public void anOpenedAdCountsAClickAfterTwentySeconds() throws Exception {
        Backend.putRow("click-1", 1, 4, 0, "0.4");
        //the user stays in the opened ad past the count, then comes back
        ActivityController<Show_Ads> controller = openAd("click-1").pause();
        // Idling 21 seconds while paused carries the opened ad past the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        controller.resume();
        Backend.waitFor(() -> "2".equals(Backend.row("click-1").getString("click")));

        JSONObject row = Backend.row("click-1");
        // Clicks go from 1 to 2 and the total from 0.4 to 0.60, one click's 0.2, while impressions
        // stay at 4.
        assertEquals("0.60", row.getString("totalrs"));
        assertEquals("4", row.getString("impr"));
        // Both preferences rise by one: positionads 5 → 6, click_today 2 → 3.
        assertEquals(6, prefs.getInt("positionads", 0));
        assertEquals(3, prefs.getInt("click_today", 0));
        assertEquals("Ad Successfully Viewed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aNewDeviceGetsARowWithItsClicks() throws Exception {
        openAd("click-new");
        // The screen is not paused here; idling 21 seconds with it still showing is enough for the
        // count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        Backend.waitFor(() -> Backend.row("click-new") != null);

        JSONObject row = Backend.row("click-new");
        // With no row yet, the new row takes its click count from click_today after the increment
        // (2 → 3), and its total is 3 × 0.2 = 0.60.
        assertEquals("3", row.getString("click"));
        assertEquals("0", row.getString("impr"));
        assertEquals("0.60", row.getString("totalrs"));
    }

    @Test
    public void comingBackEarlyCountsNothing() throws Exception {
        openAd("click-early").pause().resume();
        // The warning shows as soon as the activity resumes.
        assertEquals("Ad not Viewed Completly", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Idling past the count afterwards proves no delayed count still fires: positionads stays
        // 5 and no row is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(5, prefs.getInt("positionads", 0));
        assertNull(Backend.row("click-early"));
    }
}
