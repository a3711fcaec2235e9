/*
 * Shows three banner ads under a cancel-proof loading dialog and credits one impression after a
 * fifteen-second countdown. The first banner to load starts the timer, and each tick sets adLoaded
 * so that later loads no longer restart it. At the finish, an interstitial is shown if ready and
 * the loading dialog is dismissed. Then positionads and impr_today advance in default shared
 * preferences, and the device's earnings row is updated by one impression and 0.05 or inserted
 * with one impression. The viewed dialog's OK then routes onward through onBackPressed.
 */
package zenrodor.spinandwin.spinmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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

public class Show_Init extends Activity{
	CountDownTimer timer;
	int adPosition,bookPosition;
	/**
	 * Becomes true only on the first countdown tick; the banner listeners and onResume read it to
	 * decide whether to start the timer.
	 */
	boolean adLoaded=false;
	DonutProgress progressBar;
	SharedPreferences prefs;
	TextView counter;
	/**
	 * Covers the screen from onCreate until the countdown ends, or until the interstitial shown at
	 * that point is closed.
	 */
	Dialog loadingDialog;
	SharedPreferences.Editor editor;
	private String deviceId;
	private AdView firstAdView,secondAdView,thirdAdView;
	private int clicks,impressions,referrals;
	private float totalAmount;
	InterstitialAd interstitial ;

	@Override
	public void onBackPressed() {
		// Uses the same routing as the click screen: position 12 resets to 0 and opens Earn_Book,
		// and anything else returns to Click_Initer.
		int position= prefs.getInt("positionads", 0);
		if(position==12){
			editor.putInt("positionads",0);
			editor.commit();
			Intent in= new Intent(Show_Init.this,Earn_Book.class);
			startActivity(in);
			finish();
		}else{
			Intent in= new Intent(Show_Init.this,Click_Initer.class);
			startActivity(in);
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.show_init);
		counter=findViewById(R.id.counter);
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		editor=prefs.edit();
		progressBar = findViewById(R.id.progressBar);
		// The maximum matches the 15-second countdown below, one step per tick.
		progressBar.setMax(15);
		progressBar.setProgress(15);
		progressBar.setSuffixText("");

		adPosition= (prefs.getInt("positionads", 0));
		bookPosition= (prefs.getInt("positionbook", 0));
		loadInterstitial();
		firstAdView = findViewById(R.id.adView1);
		secondAdView = findViewById(R.id.adView2);
		thirdAdView = findViewById(R.id.adView3);
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		firstAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// A second banner that loads before the first tick restarts the countdown from 15
				// seconds. After the first tick has set adLoaded, later loads leave the timer
				// alone.
				if(!adLoaded){
					timer.start();
				}
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}
		});
		firstAdView.loadAd(adRequest);

		secondAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if(!adLoaded){
					timer.start();
				}
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}
		});
		secondAdView.loadAd(adRequest);

		thirdAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if(!adLoaded){
					timer.start();
				}
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}
		});
		thirdAdView.loadAd(adRequest);
		loadingDialog = new Dialog(Show_Init.this,
				R.style.NewDialog);
		loadingDialog.setCancelable(false);
		loadingDialog.show();

		// Runs 15000 ms with 1000 ms ticks; setting adLoaded here is what blocks further restarts
		// from banner loads.
		timer=new CountDownTimer(15000,1000) {
			@Override
			public void onTick(long l) {
				progressBar.setProgress((int) (l / 1000));
				progressBar.setSuffixText("");
				adLoaded=true;
				Log.println(Log.ASSERT,"posss",""+l/1000);
			}

			@Override
			public void onFinish() {

				// With a loaded interstitial, the loading dialog stays up until that ad closes;
				// otherwise it is dismissed at once.
				if(interstitial.isLoaded() ) {
					interstitial.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							super.onAdClosed();
							loadInterstitial();
							loadingDialog.dismiss();
						}


					});
					interstitial.show();
				}else{
					loadingDialog.dismiss();
				}
				Log.println(Log.ASSERT,"positionads",""+adPosition);
				// adPosition is the snapshot read in onCreate, so this writes that value plus one.
				// onResume relies on the change to see that the countdown has finished.
				editor.putInt("positionads", adPosition+1);
				editor.putInt("impr_today", prefs.getInt("impr_today", 0) + 1);
				if (adPosition==11) {
					editor.putInt("positionbook", bookPosition + 1);
				}
				editor.commit();
				// Runs after the commit but before the fetch, because the response handler
				// compares rows against deviceId.
				loadDeviceInfo();
				fetchEarnings();
				progressBar.setProgress(0);
				Log.println(Log.ASSERT,"posss","Done");
				showViewedDialog();

			}
		};

	}
	private void loadInterstitial() {
		interstitial = new InterstitialAd(Show_Init.this);
		interstitial.setAdUnitId( getString(R.string.admob_full));
		AdRequest adRequest1= new AdRequest.Builder()
				.addTestDevice("7C0C1D9981A4240BF48AEA6884AE763F")
				.build();
		interstitial.loadAd(adRequest1);
	}
	public void loadDeviceInfo(){
		deviceId= Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
		Log.println(Log.ASSERT, "deviceId", deviceId);
	}
	/**
	 * Like the click version, but sends the count as "sendimpr" and has no click field.
	 */
	public void insertEarnings(String impressions,String total,String deviceId) {
		class InsertEarningsTask extends AsyncTask<String, String, String> {
			protected String doInBackground(String... strings) {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("sendimpr", impressions));
				nameValuePairs.add(new BasicNameValuePair("totalrs", total));
				nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));
				nameValuePairs.add(new BasicNameValuePair("refercode", prefs.getString("loginreferalcode", "12345")));
				try {
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httppost = new HttpPost(ApiUrls.insertUrl);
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
			}
		}new InsertEarningsTask().execute(impressions, total, deviceId);
	}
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
				if (result != null) {
					ApiUrls.earningsUpdated=true;
				}
			}
		}new UpdateEarningsTask().execute(impressions, clicks, referrals, total, deviceId);

	}
	private void showViewedDialog() {
		AlertDialog.Builder alertDialogBuilder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			alertDialogBuilder = new AlertDialog.Builder(Show_Init.this,
					android.R.style.Theme_Material_Light_Dialog_Alert);
		} else {
			alertDialogBuilder = new AlertDialog.Builder(Show_Init.this);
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
	 * Scans the downloaded "earnmoney" rows for this device. A match gets one more impression and
	 * 0.05 added to its total; for example, "1.00" becomes "1.05". No match by the last row, or an
	 * empty array, inserts a row with one impression and a total of "0.05".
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
							referrals = Integer.parseInt(user.getString("referal"));
							totalAmount = Float.parseFloat(user.getString("totalrs"));
							Log.println(Log.ASSERT, "totalclick", clicks +"");
							Log.println(Log.ASSERT, "totalclick", impressions +"");
							Log.println(Log.ASSERT, "totalreferal", referrals+"");
							totalAmount = (float) (totalAmount + 0.05);
							String total = String.format("%.02f", totalAmount);
							// Clicks and referrals are sent back unchanged, so only impressions
							// and the total move.
							updateEarnings(String.valueOf(clicks), String.valueOf(impressions + 1), String.valueOf(referrals), total, deviceId);
							break;
						} else if (users.length() - 1 == i) {
							insertEarnings(String.valueOf(1), String.format("%.02f", 0.05f), deviceId);
							break;
						}
					}
					if (users.length() == 0) {
						insertEarnings(String.valueOf(1), String.format("%.02f", 0.05f), deviceId);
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
		// Allows a 500000 ms timeout with one retry; failures are only logged, and nothing is
		// credited to the server.
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		RequestQueues.getInstance(getApplicationContext()).add(jsObjRequest);
	}
	/** Called when leaving the activity */
	@Override
	public void onPause() {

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
		// Cancels, then restarts from the full 15 seconds only when the countdown had ticked and
		// positionads still equals the onCreate snapshot, meaning onFinish has not committed yet.
		// For example, leaving with 7 seconds left restarts the count at 15 on return. After a
		// finish, positionads is adPosition + 1, so the timer is not started again.
		timer.cancel();
		if(adLoaded && prefs.getInt("positionads", 0) == adPosition){
			timer.start();
		}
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
