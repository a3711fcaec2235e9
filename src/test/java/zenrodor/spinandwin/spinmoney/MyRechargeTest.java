package zenrodor.spinandwin.spinmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiUrls;

@RunWith(RobolectricTestRunner.class)
public class MyRechargeTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Backend.start();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The saved user name is sent as usernm with a request.
        prefs.edit().putString("loginusername", "Asha").commit();
    }

    /**
     * The wallet is committed before the screen is built, so the screen shows this value. The
     * helper then fills the mobile number and the amount and taps recharge, and returns the screen
     * so callers can inspect it.
     */
    private My_Recharge ask(String wallet, String mobile, String amount) {
        prefs.edit().putString("totalearning", wallet).commit();
        My_Recharge recharge = Robolectric.buildActivity(My_Recharge.class).setup().get();
        ((EditText) recharge.findViewById(R.id.recharge_mobile)).setText(mobile);
        ((EditText) recharge.findViewById(R.id.recharge_amount)).setText(amount);
        recharge.findViewById(R.id.recharge_now).performClick();
        return recharge;
    }

    @Test
    public void eachCheckGivesItsToast() {
        // An empty mobile number is turned down first, with the generic toast.
        ask("30.00", "", "25");
        assertEquals("Enter Details.....", ShadowToast.getTextOfLatestToast());
        // An amount of 10 is turned down with this toast, while 25 and 20 get through in the
        // backend test.
        ask("30.00", "9876543210", "10");
        assertEquals("Recharge Maximum 20 Rs.", ShadowToast.getTextOfLatestToast());
        // A wallet of 19.95 against 25 is too low, and the screen shows the wallet exactly as it
        // was stored.
        My_Recharge recharge = ask("19.95", "9876543210", "25");
        assertEquals("Your Wallet Amount is Low...", ShadowToast.getTextOfLatestToast());
        assertEquals("19.95", ((TextView) recharge.findViewById(R.id.wallet_amount)).getText().toString());
        // The reset keeps the next assertion from passing on the identical earlier toast.
        ShadowToast.reset();
        // A wallet of 25.00 against 100 is also too low.
        ask("25.00", "9876543210", "100");
        assertEquals("Your Wallet Amount is Low...", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps an image button, checks that it asked for a picked image for a result, and returns that
     * intent so receiveResult can answer it.
     */
    private static Intent pickImage(My_Recharge recharge, int button) {
        recharge.findViewById(button).performClick();
        Intent pick = shadowOf(recharge).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        return pick;
    }

    @Test
    public void pickedImagesAreShownAndEncoded() throws Exception {
        // Builds a small solid PNG in memory for the content resolver to serve as the picked
        // image.
        Bitmap picked = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picked.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Empty fields are enough here. The toast from the tap does not matter, and only the built
        // screen is used.
        My_Recharge recharge = ask("30.00", "", "");

        // Registers the PNG under the URI for the first pick. The second pick registers a new
        // stream of its own.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(recharge).receiveResult(pickImage(recharge, R.id.img_paytm), Activity.RESULT_OK, new Intent().setData(uri));
        ImageView paytm = recharge.findViewById(R.id.img_paytm);
        // The view must show the very bitmap kept in ApiUrls, and the base64 kept there must equal
        // encodeBitmap of that bitmap.
        assertEquals(ApiUrls.paytmBitmap, ((BitmapDrawable) paytm.getDrawable()).getBitmap());
        assertEquals(My_Recharge.encodeBitmap(ApiUrls.paytmBitmap), ApiUrls.paytmImageBase64);

        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(recharge).receiveResult(pickImage(recharge, R.id.img_review), Activity.RESULT_OK, new Intent().setData(uri));
        ImageView review = recharge.findViewById(R.id.img_review);
        assertEquals(ApiUrls.reviewBitmap, ((BitmapDrawable) review.getDrawable()).getBitmap());
        assertFalse(ApiUrls.reviewImageBase64.isEmpty());

        // A result with no data URI must be refused with the "Choose Other Image" toast.
        shadowOf(recharge).receiveResult(pickImage(recharge, R.id.img_review), Activity.RESULT_OK, new Intent());
        assertEquals("Choose Other Image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoodRequestReachesTheBackendAndReducesTheWallet() throws Exception {
        // Saves a request for another device, so the check below also shows that requests of other
        // devices do not count as this device's.
        Backend.post(ApiUrls.saveRechargeUrl, "application/json", "{\"device_id\":\"recharge-other\",\"recharge_amt\":\"20\"}");
        Backend.putRow("recharge-1", 4, 100, 2, "30.00");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "recharge-1");
        // Before the tap this device must have no saved request.
        assertNull(Backend.find(ApiUrls.checkEarningsUrl, "recharge-1"));

        ask("30.00", "9876543210", "25");
        // The wallet of 30.00 less the 25 asked for comes to 5.0, and the test waits for the
        // backend row to reach it.
        Backend.waitFor(() -> "5.0".equals(Backend.row("recharge-1").getString("totalrs")));
        assertEquals("5.0", Backend.row("recharge-1").getString("totalrs"));
        JSONObject request = Backend.find(ApiUrls.checkEarningsUrl, "recharge-1");
        assertEquals("Asha", request.getString("usernm"));
        assertEquals("9876543210", request.getString("mo_nu"));
        assertEquals("25", request.getString("recharge_amt"));
        // The saved request must have no abcpaytm field.
        assertFalse(request.has("abcpaytm"));
        assertEquals(" Successfully Saved....", ShadowToast.getTextOfLatestToast());

        //the same requester again, who has earned since the screen read the wallet: the backend keeps the new
        //request in place of the old one, and the amount comes off the wallet it holds
        Backend.putRow("recharge-1", 4, 550, 2, "27.50");
        // The screen shows 25.00, but the result 7.5 is 27.50 less 20, so the deduction uses the
        // backend's wallet. The new mobile number replaces the old one in the single request kept.
        ask("25.00", "9876543211", "20");
        Backend.waitFor(() -> "7.5".equals(Backend.row("recharge-1").getString("totalrs")));
        assertEquals("7.5", Backend.row("recharge-1").getString("totalrs"));
        assertEquals("9876543211", Backend.find(ApiUrls.checkEarningsUrl, "recharge-1").getString("mo_nu"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Request Completed Sucessfully"));
    }

    /**
     * Resets first, so a toast with the same text from an earlier step cannot end the wait at
     * once.
     */
    private static void waitForToast(String text) throws Exception {
        ShadowToast.reset();
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedStepIsNotShownAsDone() throws Exception {
        // Every step below runs for device recharge-2, so it needs its own row and requests.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "recharge-2");
        try {
            //the check for an earlier request fails: the wait ends
            Backend.restart("/checkearnings");
            ask("30.00", "9876543210", "25");
            Dialog waiting = ShadowDialog.getLatestDialog();
            // Waits on the dialog itself, because the dropped check gives no toast to wait for.
            Backend.waitFor(() -> !waiting.isShowing());
            assertFalse(waiting.isShowing());

            //a first request, then a later one, fails: each says so and the wallet keeps its amount
            Backend.restart("/saverecharge");
            Backend.putRow("recharge-2", 0, 0, 0, "30.00");
            ask("30.00", "9876543210", "25");
            waitForToast("Error..");
            Backend.restart("/recharge");
            Backend.putRow("recharge-2", 0, 0, 0, "30.00");
            // An earlier request saved for this device sends the next tap down the later-request
            // path, which goes through /recharge.
            Backend.post(ApiUrls.saveRechargeUrl, "application/json", "{\"device_id\":\"recharge-2\",\"recharge_amt\":\"20\"}");
            ask("30.00", "9876543210", "25");
            waitForToast("Error..");
            // The failed step must leave the wallet at its starting amount.
            assertEquals("30.00", Backend.row("recharge-2").getString("totalrs"));

            //the request is kept but the wallet update fails: it is not marked saved
            Backend.restart("/insert");
            Backend.putRow("recharge-2", 0, 0, 0, "30.00");
            // dataSavedFirst is static and may be true from an earlier test, so it is cleared
            // first.
            ApiUrls.dataSavedFirst = false;
            ask("30.00", "9876543210", "25");
            Backend.waitFor(() -> Backend.dropped.get() > 0);
            // Queues an empty task on AsyncTask's serial executor and waits for it. Every task
            // queued before it has then run, and idling the main looper next delivers what those
            // tasks posted.
            CountDownLatch tasksDone = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(tasksDone::countDown);
            tasksDone.await(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ApiUrls.dataSavedFirst);
        } finally {
            Backend.restart();
        }
    }
}
