/*
 * Shows three banner ads and pays for a banner that the user opens and then stays away from for a
 * twenty-second countdown. Opening any banner sets adLoaded and starts the timer. If the activity
 * resumes while adLoaded is still true, the countdown is cancelled and the not-viewed dialog
 * appears. When the countdown finishes, the ad and click counters in default shared preferences
 * advance, and the earnings list is fetched with Volley. The device's row is then updated or
 * inserted by a form POST on an AsyncTask, an interstitial is shown if ready, and the viewed
 * dialog's OK routes onward through onBackPressed.
 */
package zenrodor.spinandwin.spinmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiUrls;
import unnamed.RequestQueues;

public class Show_Ads extends Activity{
	private AdView firstAdView,secondAdView,thirdAdView;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	/**
	 * adPosition and bookPosition are read once in onCreate, so onFinish increments from those
	 * snapshots; clicks, impressions, referrals and totalAmount are filled only from the device's
	 * row in the fetched earnings list.
	 */
	int adPosition,clicks,impressions,referrals,bookPosition;
	private String deviceId,clickTodayText;
	float totalAmount;
	CountDownTimer timer;
	DonutProgress progressBar ;
	TextView counter;
	/**
	 * True from the moment a banner is opened until the countdown finishes; onResume uses it to
	 * tell an early return from a completed view.
	 */
	boolean adLoaded=false;
	InterstitialAd interstitial;
	@Override
	public void onBackPressed() {
		// A positionads value of 12 appears after onFinish runs with adPosition 11 (11 + 1). That
		// value closes a set: it is reset to 0 and the user goes to Earn_Book. Any other value
		// returns the user to Click_Initer.
		int position= prefs.getInt("positionads", 0);
		if(position==12){
			editor.putInt("positionads",0);
			editor.commit();
			Intent in= new Intent(Show_Ads.this,Earn_Book.class);
			startActivity(in);
			Show_Ads.this.finish();
		}else{
			Intent in= new Intent(Show_Ads.this,Click_Initer.class);
			startActivity(in);
			Show_Ads.this.finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.show_ads);
		counter=findViewById(R.id.counter);
		loadInterstitial();
		progressBar = findViewById(R.id.progressBar);
		// The maximum matches the 20-second countdown, so each one-second tick lowers the ring by
		// one step.
		progressBar.setMax(20);
		progressBar.setProgress(20);
		progressBar.setSuffixText("");

		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		editor=prefs.edit();
		adPosition= (prefs.getInt("positionads", 0));
		bookPosition= (prefs.getInt("positionbook", 0));
		firstAdView = findViewById(R.id.adView1);
		secondAdView = findViewById(R.id.adView2);
		thirdAdView = findViewById(R.id.adView3);
		// One request object is reused to load all three banners.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		firstAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}
			@Override
			public void onAdOpened() {
				// Every banner has the same handler, so opening any one of the three starts the
				// same single countdown.
				adLoaded=true;
				timer.start();
				super.onAdOpened();
			}
		});
		firstAdView.loadAd(adRequest);

		secondAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}
			@Override
			public void onAdOpened() {
				adLoaded=true;
				timer.start();
				super.onAdOpened();
			}
		});
		secondAdView.loadAd(adRequest);


		thirdAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}
			@Override
			public void onAdOpened() {
				adLoaded=true;
				timer.start();
				super.onAdOpened();
			}
		});
		thirdAdView.loadAd(adRequest);

		// Runs 20000 ms with 1000 ms ticks; onTick shows whole seconds left, for example l = 14500
		// gives 14.
		timer=new CountDownTimer(20000,1000) {
			@Override
			public void onTick(long l) {
				progressBar.setProgress((int) (l / 1000));
				progressBar.setSuffixText("");
				Log.println(Log.ASSERT,"posss",""+l/1000);
			}

			@Override
			public void onFinish() {
				adLoaded=false;
				Log.println(Log.ASSERT,"checkfinish","false");
				// Must run before fetchEarnings, because the response handler compares against
				// deviceId and uses clickTodayText. That text is computed before the commit below,
				// so it equals the stored click_today plus one, the same value being written.
				loadDeviceInfo();
				fetchEarnings();
				Log.println(Log.ASSERT,"positionads",""+(adPosition+1));
				editor.putInt("positionads", adPosition + 1);
				editor.putInt("click_today", prefs.getInt("click_today", 0) + 1);
				// Moving from position 11 to 12 completes a set of ads, so the book position
				// advances once per set.
				if (adPosition == 11) {
					editor.putInt("positionbook", bookPosition + 1);
				}
				editor.commit();
				progressBar.setProgress(0);
				Log.println(Log.ASSERT, "posss", "Done");
				// An interstitial is shown only if it has already loaded; once it closes, a fresh
				// one starts loading.
				if (interstitial.isLoaded()) {
					interstitial.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							super.onAdClosed();
							loadInterstitial();
						}
					});
					interstitial.show();
				}
				// The viewed dialog appears whether or not an interstitial was shown.
				showViewedDialog();
			}
		};


	}
	/**
	 * Replaces the interstitial field with a new instance, sets its unit id from resources and
	 * starts loading it; the request registers one test device.
	 */
	private void loadInterstitial(){
		interstitial = new InterstitialAd (Show_Ads.this);
		interstitial.setAdUnitId(getString(R.string.admob_full));
		AdRequest adRequest1 = new AdRequest.Builder()
				.addTestDevice("7C0C1D9981A4240BF48AEA6884AE763F")
				.build();
		interstitial.loadAd(adRequest1);
	}
	public void loadDeviceInfo(){
		deviceId= Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
		Log.println(Log.ASSERT, "deviceId", deviceId);
		// Stored click_today plus one. This matches the value onFinish commits, and it serves as
		// the click count when a new earnings row is inserted.
		clickTodayText= String.valueOf(prefs.getInt("click_today", 0 )+1);
		Log.println(Log.ASSERT, "imprstr", clickTodayText);
	}
	/**
	 * Posts the click count, total, device id and stored referral code (or a default when none is
	 * saved) to ApiUrls.insertUrl off the main thread. A protocol or I/O failure makes
	 * doInBackground return null, and the result is not used.
	 */
	public void insertEarnings(String clicks,String total,String deviceId){
		class InsertEarningsTask extends AsyncTask<String, String, String> {
			protected String doInBackground(String... strings) {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("sendclick", clicks));
				nameValuePairs.add(new BasicNameValuePair("totalrs", total));
				nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));
				// The referral code is read from preferences on the background thread, not passed
				// in through the parameters.
				nameValuePairs.add(new BasicNameValuePair("refercode", prefs.getString("loginreferalcode", "12345")));
				try {
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httppost = new HttpPost(ApiUrls.insertUrl);
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					// Only the request is sent; the response entity is fetched but never read.
					httpclient.execute(httppost).getEntity();
				} catch (ClientProtocolException ignored) {
					return null;
				} catch (IOException ignored) {
					return null;
				}
				return "Data Inserted Successfully";
			}

			protected void onPostExecute(String result) {
				super.onPostExecute(result);
			}
		}new InsertEarningsTask().execute(clicks, total, deviceId);
	}
	/**
	 * Posts all four earnings fields and the device id to ApiUrls.updateUrl in the background. The
	 * values come from the captured method parameters, not from the execute arguments.
	 */
	public void updateEarnings(String clicks,String impressions,String referrals,String total,String deviceId){
		class UpdateEarningsTask extends AsyncTask<String, String, String> {
			protected String doInBackground(String... strings) {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("sendimpr", impressions));
				nameValuePairs.add(new BasicNameValuePair("sendclick", clicks));
				nameValuePairs.add(new BasicNameValuePair("sendreferal", referrals));
				nameValuePairs.add(new BasicNameValuePair("totalrs", total));
				nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));
				try {
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httppost = new HttpPost(ApiUrls.updateUrl);
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					httpclient.execute(httppost).getEntity();
				} catch (ClientProtocolException ignored) {
					return null;
				} catch (IOException ignored) {
					return null;
				}
				return "Data Inserted Successfully";
			}

			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// onPostExecute runs on the main thread. It sets the shared
				// ApiUrls.earningsUpdated flag only when the POST completed without an exception.
				if (result != null) {
					ApiUrls.earningsUpdated=true;
				}
			}
		}new UpdateEarningsTask().execute(impressions, clicks, referrals, total, deviceId);

	}
	/**
	 * Downloads the whole "earnmoney" array and looks for the row whose device_id equals deviceId.
	 * A match is updated with one more click and 0.2 added to its total; for example, totalrs
	 * "3.40" becomes "3.60". If the last row is reached without a match, a new row is inserted
	 * with clickTodayText clicks and clickTodayText × 0.2 as the total, so 3 clicks give "0.60".
	 */
	private void fetchEarnings(){

		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET,
				ApiUrls.earningsUrl, (JSONObject) null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					JSONArray users = response.getJSONArray("earnmoney");
					for (int i = 0; i < users.length(); i++) {
						JSONObject user = users.getJSONObject(i);
						Log.println(Log.ASSERT,"JSONArray","entry");
						if (deviceId.equals(user.getString("device_id"))) {
							clicks=Integer.parseInt(user.getString("click"));
							impressions=Integer.parseInt(user.getString("impr"));
							referrals=Integer.parseInt(user.getString("referal"));
							totalAmount = Float.parseFloat(user.getString("totalrs"));
							Log.println(Log.ASSERT, "totalclick", clicks +"");
							Log.println(Log.ASSERT, "totalclick", impressions +"");
							Log.println(Log.ASSERT, "totalreferal", referrals +"");
							Log.println(Log.ASSERT, "totalamt", referrals+"");
							totalAmount = (float) (totalAmount + 0.2);
							Log.println(Log.ASSERT, "inserttotal", totalAmount+"");
							String total =  String.format("%.02f", totalAmount);
							updateEarnings(String.valueOf(clicks + 1), String.valueOf(impressions), String.valueOf(referrals), total, deviceId);
							break;
						} else if (users.length() - 1 == i) {
							float totalAmount1 = (float) (Float.parseFloat(clickTodayText) * 0.2);
							String total =  String.format("%.02f", totalAmount1);
							Log.println(Log.ASSERT,"aaaaaa",totalAmount1+"");
							insertEarnings(clickTodayText, total, deviceId);
							break;
						}
					}
					// An empty array skips the loop entirely, so this branch does the insert with
					// the same click count and total as the no-match case.
					if (users.length() == 0) {
						insertEarnings(clickTodayText, String.format("%.02f", (float) (Float.parseFloat(clickTodayText) * 0.2)), deviceId);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.i("e==>", " --error-- " + error.getMessage());

			}
		});
		// Allows a 500000 ms timeout and one retry before the error listener only logs the
		// failure.
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		RequestQueues.getInstance(getApplicationContext()).add(jsObjRequest);
	}
	/**
	 * The dialog cannot be cancelled, so its OK button is the only way out, and it sends the user
	 * onward through the same routing as the back button.
	 */
	private void showViewedDialog() {
		AlertDialog.Builder alertDialogBuilder;
		// The Material light alert theme is applied only from Lollipop on; older versions use the
		// default builder theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			alertDialogBuilder = new AlertDialog.Builder(Show_Ads.this,
					android.R.style.Theme_Material_Light_Dialog_Alert);
		} else {
			alertDialogBuilder = new AlertDialog.Builder(Show_Ads.this);
		}

		alertDialogBuilder.setTitle("Ad View");
		alertDialogBuilder.setMessage("Ad Successfully Viewed");
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setIcon(getResources().getDrawable(
				R.drawable.logo_128));
		alertDialogBuilder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
										int id) {
						onBackPressed();

					}


				});


		alertDialogBuilder.show();

	}
	/**
	 * Shown when the user comes back before the countdown finishes; OK leaves through
	 * onBackPressed without any counters having changed.
	 */
	private void showNotViewedDialog(){
		AlertDialog.Builder alertDialogBuilder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			alertDialogBuilder = new AlertDialog.Builder(Show_Ads.this,
					android.R.style.Theme_Material_Light_Dialog_Alert);
		} else {
			alertDialogBuilder = new AlertDialog.Builder(Show_Ads.this);
		}
		alertDialogBuilder.setTitle("Ad View");
		alertDialogBuilder.setMessage("Ad not Viewed Completly");
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setIcon(getResources().getDrawable(
				R.drawable.logo_128));
		alertDialogBuilder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
										int id) {
						onBackPressed();

					}


				});


		alertDialogBuilder.show();
	}
	/** Called when leaving the activity */
	@Override
	public void onPause() {
		// Each banner is null-checked before it is paused, then the superclass is paused last.
		if (firstAdView != null) {
			firstAdView.pause();
		}
		if (secondAdView != null) {
			secondAdView.pause();
		}
		if (thirdAdView != null) {
			thirdAdView.pause();
		}


		super.onPause();
	}
	/** Called when returning to the activity */
	@Override
	public void onResume() {
		// Still true means no onFinish has run since a banner was opened, so the user returned
		// early.
		if(adLoaded){
			showNotViewedDialog();
		}
		// Stops any running countdown, which is why an early return earns nothing. On the first
		// resume, after onCreate, the timer exists but has not been started.
		timer.cancel();
		counter.setText("Seconds remaining: "+"20");
		super.onResume();

		if (firstAdView != null) {
			firstAdView.resume();
		}
		if (secondAdView != null) {
			secondAdView.resume();
		}
		if (thirdAdView != null) {
			thirdAdView.resume();
		}

	}
	@Override
	public void onDestroy() {
		// Releases all three banners before the superclass is destroyed.
		if (firstAdView != null) {
			firstAdView.destroy();
		}
		if (secondAdView != null) {
			secondAdView.destroy();
		}
		if (thirdAdView != null) {
			thirdAdView.destroy();
		}
		super.onDestroy();

	}

}
