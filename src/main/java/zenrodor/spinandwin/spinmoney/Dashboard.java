/*
 * Main hub screen. On creation it starts LockService, loads a banner and an interstitial ad, reads
 * the device's ANDROID_ID and requests earnings data for that id. The matching entry's total is
 * formatted to two decimals and saved under "totalearning" in default preferences. Buttons lead to
 * the book task, wallet, recharge, invite-sharing and store-rating screens. The book-task and
 * wallet buttons show a loaded interstitial first and open their target when it closes. Logout
 * blanks the stored "mobile" value and returns to MainActivity.
 */
package zenrodor.spinandwin.spinmoney;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiUrls;
import unnamed.RequestQueues;

public class Dashboard extends Activity {

    //declaration of all used variables
    InterstitialAd interstitialAd;
    ImageView taskBookButton, logoutButton, rechargeButton, inviteButton, walletButton, rateUsButton;
    /**
     * Holds the counts parsed from the earnings response and the values derived from them.
     * totalEarnings is taken directly from totalrs, not summed from the per-source earnings.
     */
    float clicks, impressions, referrals, totalRupees, clickEarnings, impressionEarnings, referralEarnings, totalEarnings;
    /**
     * Two-decimal text of totalEarnings, for example 12.5 becomes "12.50". This is the value that
     * gets stored.
     */
    String formattedTotal;//variables to hold calculated values
    private AdView adView;

    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * Builds a fresh InterstitialAd and starts loading it. Because it replaces the field, any
     * listener set on the previous instance is dropped. It is called at creation and again after
     * each shown ad closes, since an interstitial is shown only once.
     */
    private void loadInterstitial() {
        //creating object of interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_full));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("7C0C1D9981A4240BF48AEA6884AE763F")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * ANDROID_ID of this device, set in onCreate before loadEarnings runs. The response handler
     * compares it with each entry's "device_id".
     */
    String deviceId;

    //function to load earnings of users
    private void loadEarnings() {
        //http call to the following url, gets the json and parses the entry matching the device id of user
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, ApiUrls.earningsUrl,
                (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Scans the "earnmoney" array in order and stops at the first entry whose
                    // device_id equals deviceId, so later duplicates are ignored. If no entry
                    // matches, nothing is stored. A missing key throws JSONException, which is
                    // caught below, so nothing is stored.
                    JSONArray jsonArray = response.getJSONArray("earnmoney");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Log.println(Log.ASSERT, "JSONArray", "entry");

                        if (deviceId.equals(jsonObject.getString("device_id"))) {//comparing the device id to the device id from json
                            // Counts arrive as strings and are parsed to int, then widened to
                            // float. totalrs is parsed as a float directly.
                            clicks = Integer.parseInt(jsonObject.getString("click"));
                            impressions = Integer.parseInt(jsonObject.getString("impr"));
                            totalRupees = Float.parseFloat(jsonObject.getString("totalrs"));
                            referrals = Integer.parseInt(jsonObject.getString("referal"));

                            //calculating the value of earnings of user based on the clicks, impressions and referals
                            if (clicks != 0) {
                                // Rates per unit are 0.20 per click, 0.05 per impression and 0.30
                                // per referral, so 10 clicks give 2.00. A zero count skips its
                                // branch and leaves the field at its prior value, which is 0 on a
                                // fresh activity.
                                clickEarnings = (float) (clicks * 0.20);
                                Log.println(Log.ASSERT, "getclick", clicks + "");
                            }
                            if (impressions != 0) {
                                impressionEarnings = (float) (impressions * 0.05);
                                Log.println(Log.ASSERT, "getimpr", impressions + "");
                            }
                            if (referrals != 0) {
                                referralEarnings = (float) (referrals * 0.30);
                                Log.println(Log.ASSERT, "getreferal", referrals + "");
                            }
                            // The saved total comes only from the server's totalrs. The per-source
                            // earnings above do not feed into it.
                            totalEarnings = totalRupees;
                            formattedTotal = String.format("%.02f", totalEarnings);
                            Log.println(Log.ASSERT, "gettotal", totalRupees + "");
                            Log.println(Log.ASSERT, "totalrs", totalEarnings + "");

                            // Volley delivers the response on the main thread after onCreate
                            // returns, by which time editor has been assigned.
                            editor.putString("totalearning", formattedTotal);
                            editor.commit();
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged, and the stored "totalearning" keeps whatever value it
                // had before.
                Log.i("e==>", " --error-- " + error.getMessage());
            }
        });
        // Timeout is 500000 ms per attempt, with one retry and the default backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueues.getInstance(getApplicationContext()).add(jsonObjectRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        startService(new Intent(this, LockService.class));

        // The interstitial starts loading now so it may be ready when a button is tapped. Until it
        // is loaded, taps go straight to the target screen.
        loadInterstitial();
        adView = findViewById(R.id.adView);

        //creating object of ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is made visible only after an ad has loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(adRequest);

        //getting identifier of registered android id
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // deviceId is assigned just above, before the request is sent, so the response handler can
        // compare against it.
        loadEarnings();

        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        editor = preferences.edit();

        taskBookButton = findViewById(R.id.taskbook);
        taskBookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //show the ad first if it is loaded, otherwise start the book task activity directly
                if (interstitialAd.isLoaded()) {
                    // The listener is set on each tap so that closing the ad opens this button's
                    // target. loadInterstitial then replaces the used ad.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            loadInterstitial();
                            Intent intent = new Intent(Dashboard.this, Earn_Book.class);
                            startActivity(intent);
                        }
                    });
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(Dashboard.this, Earn_Book.class);
                    startActivity(intent);
                }
            }
        });

        logoutButton = findViewById(R.id.logout);
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout only blanks "mobile". Other stored keys, such as "totalearning",
                // "loginusername" and "loginreferalcode", are kept.
                editor.putString("mobile", "");
                editor.commit();
                //back to the main screen
                Intent intent = new Intent(Dashboard.this, MainActivity.class);
                startActivity(intent);
                // finish removes the dashboard, so pressing back from MainActivity does not return
                // to it.
                finish();
            }
        });

        inviteButton = findViewById(R.id.invite);
        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //sharing the referal code saved in preferences with a friend
                Intent inviteintent = new Intent(Intent.ACTION_SEND);
                inviteintent.setType("text/plain");
                // The name and referral code fall back to "earn money" and "12345" when they are
                // not stored. The store link is built from this app's package name.
                inviteintent.putExtra(Intent.EXTRA_TEXT, "Hello, I am " + preferences.getString("loginusername", "earn money") + ". I want to invite you to the app that gives unlimited rupees on completing task and by doing referals.\n\nInstall app with Referal\nCode : " + preferences.getString("loginreferalcode", "12345") + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(inviteintent);
            }
        });

        walletButton = findViewById(R.id.mywallet);
        walletButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //show the ad first if it is loaded, otherwise start the wallet activity directly
                if (interstitialAd.isLoaded()) {
                    // Same pattern as the book-task button: the wallet opens from onAdClosed, and
                    // a new interstitial then starts loading.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            loadInterstitial();
                            Intent intent = new Intent(Dashboard.this, My_Wallet.class);
                            startActivity(intent);
                        }
                    });
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(Dashboard.this, My_Wallet.class);
                    startActivity(intent);
                }
            }
        });

        rechargeButton = findViewById(R.id.recharge);
        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //open the recharge page
                Intent intent = new Intent(Dashboard.this, My_Recharge.class);
                startActivity(intent);
            }
        });

        rateUsButton = findViewById(R.id.rateus);
        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //opening the play store page of the app
                Intent rateusintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                // Opens this app's store listing, addressed by package name, through ACTION_VIEW.
                startActivity(rateusintent);
            }
        });
    }
}
