/*
 * Checks that My_Wallet, opened for a device whose backend row holds 2 clicks, 3 impressions, 1
 * referral and a total of "1.5", shows each part of the earnings and writes the total back to the
 * row as "1.50", leaving the click count at "2".
 */
package zenrodor.spinandwin.spinmoney;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {

    private static String text(My_Wallet wallet, int id) {
        return ((TextView) wallet.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheEarningsAndPostsTheSummaryBack() throws Exception {
        Backend.putRow("wallet-1", 2, 3, 1, "1.5");
        // The screen finds its row by the ANDROID_ID, so setting it here ties the activity to
        // "wallet-1".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "wallet-1");
        My_Wallet wallet = Robolectric.buildActivity(My_Wallet.class).setup().get();
        // The asserts wait until the total has been posted back, so they do not race that write.
        Backend.waitFor(() -> "1.50".equals(Backend.row("wallet-1").getString("totalrs")));

        // The parts come to 0.2 per click (2 → 0.4), 0.05 per impression (3 → 0.15) and 0.3 per
        // referral; myearning shows the stored total, not their 0.85 sum.
        assertEquals("0.4", text(wallet, R.id.totalclick));
        assertEquals("0.15", text(wallet, R.id.totalimpr));
        assertEquals("0.3", text(wallet, R.id.totalreferal));
        assertEquals("1.50", text(wallet, R.id.myearning));
        assertEquals("2", Backend.row("wallet-1").getString("click"));
    }
}
