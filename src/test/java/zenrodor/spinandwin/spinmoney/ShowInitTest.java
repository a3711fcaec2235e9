/*
 * Starts Show_Init for a chosen device id and positionads value and idles the main looper through
 * its count. The tests then check the backend row, the positionads, impr_today and positionbook
 * preferences, and which screen the dialog's positive button opens. They cover an existing row, a
 * new row next to others, the first row on an empty backend, and leaving during the count.
 */
package zenrodor.spinandwin.spinmoney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowInitTest {

    /**
     * Sets the device id, positionads and positionbook 2, starts the activity and idles 17
     * seconds, enough for the count to end and its dialog to show; callers read the returned
     * preferences.
     */
    private SharedPreferences viewAds(String deviceId, int positionads) throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putInt("positionads", positionads).putInt("positionbook", 2).commit();
        Robolectric.buildActivity(Show_Init.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17));
        return prefs;
    }

    @Test
    public void viewedAdsCountAnImpressionOnTheBackend() throws Exception {
        Backend.putRow("impression-1", 2, 3, 1, "1.5");
        SharedPreferences prefs = viewAds("impression-1", 4);
        Backend.waitFor(() -> "4".equals(Backend.row("impression-1").getString("impr")));

        JSONObject row = Backend.row("impression-1");
        // Impressions go 3 → 4 and the total 1.5 + 0.05 = 1.55. The total is compared as a number
        // within 0.001, so the test does not depend on how many decimals are written.
        assertEquals(1.55, Double.parseDouble(row.getString("totalrs")), 0.001);
        assertEquals("2", row.getString("click"));
        // positionads goes 4 → 5 and impr_today 0 → 1, while positionbook stays at 2.
        assertEquals(5, prefs.getInt("positionads", 0));
        assertEquals(1, prefs.getInt("impr_today", 0));
        assertEquals(2, prefs.getInt("positionbook", 0));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ad Successfully Viewed", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() runs the work posted by the click before the started intent is read; for a count
        // below the twelfth the button opens Click_Initer.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Click_Initer.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twelfthTaskRaisesTheBookAndANewDeviceGetsARow() throws Exception {
        Backend.putRow("impression-other", 0, 0, 0, "0");
        // Starting at 11, this view is the twelfth: positionbook goes 2 → 3, and the button sets
        // positionads to 0 and opens Earn_Book instead of Click_Initer.
        SharedPreferences prefs = viewAds("impression-new", 11);
        Backend.waitFor(() -> Backend.row("impression-new") != null);

        JSONObject row = Backend.row("impression-new");
        assertEquals("1", row.getString("impr"));
        // A new row starts from one impression, worth 0.05.
        assertEquals("0.05", row.getString("totalrs"));
        assertEquals(3, prefs.getInt("positionbook", 0));

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs.getInt("positionads", -1));
        assertEquals(Earn_Book.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstDeviceOnAnEmptyBackendGetsARow() throws Exception {
        // Restarting gives the empty backend named in the test, so the activity finds no rows at
        // all.
        Backend.restart();
        viewAds("impression-first", 0);
        Backend.waitFor(() -> Backend.row("impression-first") != null);
        assertEquals("0.05", Backend.row("impression-first").getString("totalrs"));
    }

    @Test
    public void leavingDuringTheCountStartsItAgainOnReturn() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "impression-back");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putInt("positionads", 3).commit();
        ActivityController<Show_Init> controller = Robolectric.buildActivity(Show_Init.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        controller.pause().resume();
        // The activity pauses and resumes 5 seconds into the count; 17 seconds later positionads
        // is 4, one step from 3, so the count started over and was counted once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17));
        assertEquals(4, prefs.getInt("positionads", 0));
        assertEquals("Ad Successfully Viewed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        //a finished count is not run again
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17));
        // impr_today stays 1 after the second wait.
        assertEquals(1, prefs.getInt("impr_today", 0));
    }
}
