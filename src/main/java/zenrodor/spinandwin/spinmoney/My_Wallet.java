/*
 * Fetches every earnings entry from the server on creation and finds the one whose device_id
 * matches this device's ANDROID_ID. It shows earnings per source and the wallet total. Click,
 * impression and referral counts are converted to money at fixed rates, while the shown total is
 * the server's totalrs as stored. The formatted total goes into the "totalearning" preference,
 * where My_Recharge reads its balance. The counts and total are also posted back through
 * saveWalletSummary.
 */
package zenrodor.spinandwin.spinmoney;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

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

import unnamed.BaseActivity;
import unnamed.ApiUrls;
import unnamed.RequestQueues;

public class My_Wallet extends BaseActivity {
	//Shows the click, impression and referral earnings and the wallet total.
	
	TextView earningText,clickText, impressionText, referralText;
	
	/**
	 * Counts arrive as integer strings but are held as floats for the rate multiplication.
	 */
	float totalRs,clickCount,impressionCount,referralCount;
	
	/**
	 * These fields default to 0, and each earning is only computed when its count is non-zero, so
	 * a zero count shows 0.0.
	 */
	float clickEarning,impressionEarning,referralEarning,totalAmount;
	
    String totalText;
    
    private String deviceId;
    
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
	
    /**
	 * Loads this device's earnings from the server and shows them
	 */
	
	private void loadWalletData() {
		
	      JsonObjectRequest sendEarn = new JsonObjectRequest(Request.Method.GET, ApiUrls.earningsUrl, (JSONObject) null,
	              new Response.Listener<JSONObject>() {
	                  @Override
	                  public void onResponse(JSONObject response) {

	                      try {
	                          JSONArray users = response.getJSONArray("earnmoney");

	     
	                          // Looping through all users
	                          for (int i = 0; i < users.length(); i++) {
	                              JSONObject user = users.getJSONObject(i);
	                              Log.println(Log.ASSERT,"JSONArray","entry");
	                              // Storing each json item in variable
	                              String device_id = user.getString("device_id");
	                              // Only the first matching entry is used. If none matches, the
	                              // views keep their layout text and no preference is written.
	                              if (deviceId.equals(device_id)) {
	                            	  clickCount=Integer.parseInt(user.getString("click"));		
	                            	  impressionCount=Integer.parseInt(user.getString("impr"));
	                            	  totalRs=Float.parseFloat(user.getString("totalrs"));
	                            	  referralCount=Integer.parseInt(user.getString("referal"));
	                            	  
	                            	  if(clickCount!=0){
									// Rates are 0.20 per click, 0.05 per impression and 0.30 per
									// referral. For example, 10 clicks give 2.0, 40 impressions
									// give 2.0 and 3 referrals give 0.9.
									clickEarning = (float) (clickCount * 0.20);
	                            	  }
									if(impressionCount!=0){
									impressionEarning = (float) (impressionCount * 0.05);
									}
									if(referralCount!=0){
									referralEarning = (float) (referralCount * 0.30);
									}
									
									// The total is the server's totalrs, not the sum of the three
									// earnings above.
									totalAmount = totalRs;
								    // Formats to two decimals, so 12.5 becomes "12.50"; this
								    // string is both shown and stored.
								    totalText = String.format("%.02f",totalAmount);
								    
								    clickText.setText(String.valueOf(clickEarning));
                                    impressionText.setText(String.valueOf(impressionEarning));
                                    referralText.setText(String.valueOf(referralEarning));
                                    earningText.setText(totalText);
                                    prefsEditor.putString("totalearning", totalText);
                                    // commit writes the preference synchronously, before the
                                    // summary post starts.
                                    prefsEditor.commit();
                                    // Counts are cast back to whole numbers for the form, so 10.0
                                    // is sent as "10".
                                    saveWalletSummary(String.valueOf((int)clickCount),String.valueOf((int)impressionCount),
                                    		          String.valueOf((int)referralCount),totalText,deviceId);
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
	                      Log.i("e==>", " --error-- " + error.getMessage());
	                  }
	              });
	      sendEarn.setRetryPolicy(new DefaultRetryPolicy(500000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	      RequestQueues.getInstance(getApplicationContext()).add(sendEarn);
	      
	}
	
	
	public void saveWalletSummary(String clicks,String impressions,String referral,String total,String deviceId){
	// Local class that reads the enclosing method's captured parameters. The values passed to
	// execute are not read by doInBackground.
	class SaveWalletTask extends AsyncTask<String,Void,String>{
		
		protected String doInBackground(String... params){
		List<NameValuePair> subParams= new ArrayList<NameValuePair>();
		subParams.add(new BasicNameValuePair("sendimpr",impressions));
		subParams.add(new BasicNameValuePair("sendclick",clicks));
		subParams.add(new BasicNameValuePair("sendreferal",referral));
		subParams.add(new BasicNameValuePair("totalrs",total));
		subParams.add(new BasicNameValuePair("device_id",deviceId));
		// Protocol and I/O exceptions are caught with no action, and doInBackground returns the
		// same string in every case.
		try{
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(ApiUrls.insertUrl);
		httpPost.setEntity(new UrlEncodedFormEntity(subParams));
		httpClient.execute(httpPost);
		}catch(ClientProtocolException e){
			
		}catch(IOException e){
			
		}
		return "Data Inserted Successfully";
	}
	
	protected void onPostExecute(String r){
		super.onPostExecute(r);	
	}
}
new SaveWalletTask().execute(total,deviceId);
}	
	
	
	/*
	 * Main Activity Method for wallet Menu
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.my_wallet);
		
		// Read before loadWalletData because its response callback compares each entry against
		// this id.
		deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		 prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	     prefsEditor = prefs.edit();
	     
	     referralText=findViewById(R.id.totalreferal);
	     earningText=findViewById(R.id.myearning);
	     clickText=findViewById(R.id.totalclick);
	     impressionText=findViewById(R.id.totalimpr);
		 loadWalletData();
		
	}


}
