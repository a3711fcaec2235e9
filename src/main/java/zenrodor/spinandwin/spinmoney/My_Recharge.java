/*
 * Collects a mobile number, a recharge amount and two gallery images, sends a recharge request,
 * then deducts the amount from the server-side wallet total for this device. Images come in
 * through pickImage and onActivityResult, which store them as compressed Base64 JPEG strings in
 * static ApiUrls fields. The request builders read those fields later. Pressing the recharge
 * button checks the inputs against the wallet balance cached in preferences, shows a progress
 * dialog, and calls readInputs and then checkEarnings. The checkEarnings reply chooses
 * submitRecharge when this device already has an entry, or saveRecharge when it does not. A
 * "success" reply from either leads to loadEarnings, which fetches this device's totalrs,
 * subtracts the recharge amount and posts the result through insertRecharge.
 */
package zenrodor.spinandwin.spinmoney;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.ByteArrayOutputStream;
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

public class My_Recharge extends Activity{
	
	/**
	 * Created in the recharge click handler just before checkEarnings runs. The network callbacks
	 * dismiss it, so it must exist before any of them fire.
	 */
	private ProgressDialog progressDialog;
	
	EditText mobileInput;
	EditText amountInput;    
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
	ImageView rechargeButton;
	ImageView paytmImage;
	ImageView reviewImage;  	
	
	
	/**
	 * Parsed amount from the last accepted recharge click. loadEarnings subtracts it from the
	 * server total after the request succeeds.
	 */
	int rechargeAmount;
	/**
	 * Balance read once in onCreate from the "totalearning" preference, which My_Wallet stores
	 * after loading the server total. It gates the recharge button and is not refreshed after a
	 * recharge here.
	 */
	float walletAmount;

	
    String mobileNumber;
    String amount;
    String username;
    /**
     * ANDROID_ID, filled by readInputs. checkEarnings and loadEarnings compare it with each server
     * entry's device_id, so readInputs has to run before them.
     */
    private String deviceId;
    TextView walletText;
    
    //Encodes a bitmap as a Base64 JPEG string
    public static String encodeBitmap(Bitmap bitmap) {	
		
		ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
		// Quality 10 on the 0–100 JPEG scale keeps the string small for embedding in the JSON
		// body. Base64.DEFAULT also inserts line breaks into the output.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 10,byteArrayBitmapStream);
		return Base64.encodeToString(byteArrayBitmapStream.toByteArray(), Base64.DEFAULT);
	}

    //Submits the recharge request to the server
    private void submitRecharge(final String name, String number,String amount,final String deviceId){
		
		JSONObject object = new JSONObject();
		
		try {
			Log.println(Log.ASSERT,"milana1",ApiUrls.paytmImageBase64);
			Log.println(Log.ASSERT,"milana2",ApiUrls.reviewImageBase64);
			// The two image strings are read from the static ApiUrls fields that onActivityResult
			// fills, not passed in as arguments.
			object.put("abcpaytm",ApiUrls.paytmImageBase64);
			object.put("abcrevie",ApiUrls.reviewImageBase64);
						
			object.put("usernm",name);
			object.put("mo_nu",number);
			object.put("recharge_amt",amount);
			object.put("device_id",deviceId);
			
			Log.w("------------object-->",object.toString());
			
		} catch (JSONException e) {
		Log.w("----------ERRROR--->",e.getMessage());
		e.printStackTrace();
		}
			Log.w("<--object-->", object.toString());
		// Posts to rechargeUrl, used when the device already has an entry. saveRecharge builds the
		// same body for saveRechargeUrl.
		JsonObjectRequest sendWithdrawl = new JsonObjectRequest(Request.Method.POST,ApiUrls.rechargeUrl, object, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				// Dismissed before parsing, so the dialog closes even when the reply lacks "msg"
				// and the catch below shows the error toast.
				progressDialog.dismiss();
				Log.w("-------response----", response.toString());
		    	String responseStatus;
		    
				try {
					responseStatus = response.getString("msg");
					Log.w("msg--->", ""+responseStatus);
		    		// Only a case-insensitive "success" moves on to deducting the wallet. Any
		    		// other msg value just closes the dialog with no message.
		    		if(responseStatus.equalsIgnoreCase("success")){
						Toast.makeText(My_Recharge.this, "Request Completed Sucessfully...Recharge Completed in  24 Hours",Toast.LENGTH_SHORT).show();
						loadEarnings();
		    		}
				} catch (Exception e) {
					 Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_LONG).show();
				}
		}
		},new Response.ErrorListener() {

			
			@Override
			public void onErrorResponse(VolleyError e) {
				Log.w("e==>", " --error-- " + e.getMessage());
				 Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_LONG).show();
				progressDialog.dismiss();
			}
		});		
		// Timeout of 500000 ms with one retry and the default backoff multiplier, so a slow image
		// upload is waited on. Every Volley request in these files uses the same policy.
		sendWithdrawl.setRetryPolicy(new DefaultRetryPolicy(500000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		  RequestQueues.getInstance(getApplicationContext()).add(sendWithdrawl);	
	}
    
	//Finds this device's earnings entry and posts the wallet total reduced by the recharge amount
    private void loadEarnings() {
	      // Fetches every earnings entry and scans for this device. When no entry matches, no
	      // deduction is posted.
	      JsonObjectRequest getall = new JsonObjectRequest(Request.Method.GET, ApiUrls.earningsUrl, (JSONObject) null,
	              new Response.Listener<JSONObject>() {
	                  @Override
	                  public void onResponse(JSONObject response) {
	                      try {
	                          JSONArray users = response.getJSONArray("earnmoney");

	                          // Looping through all users
	                          for (int i = 0; i < users.length(); i++) {
	                              JSONObject c = users.getJSONObject(i);
	                              Log.println(Log.ASSERT,"JSONArray","entry");
	                              // Storing each json item in variable
	                              String id = c.getString("device_id");
	                              
	                              
	                              
	                              if (deviceId.equals(id)) {
	                            	  // Example: totalrs "50.0" and rechargeAmount 30 give
	                            	  // rec_amount 20.0. That is posted as the new total, with
	                            	  // zero clicks, impressions and referrals.
	                            	  float rec_amount = Float.parseFloat(c.getString("totalrs"))-rechargeAmount;
	                            	  Log.println(Log.ASSERT,"rec_amount",""+rec_amount);
	                            	  insertRecharge(String.valueOf(0),String.valueOf(0),String.valueOf(0),String.valueOf(rec_amount),deviceId);
	                            	  // Stops at the first matching entry, so a repeated device_id
	                            	  // is deducted only once.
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
	                      // A failed fetch is only logged; the recharge request has already been
	                      // accepted by then.
	                      Log.i("e==>", " --error-- " + error.getMessage());
	                  }
	              });
	      getall.setRetryPolicy(new DefaultRetryPolicy(500000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	      RequestQueues.getInstance(getApplicationContext()).add(getall);
	}
	
    
    //Saves a new recharge request when this device has none on the server yet
    private void saveRecharge(final String name, String number,String amount,final String deviceId){
	
		JSONObject object = new JSONObject();
		
		try {
			Log.println(Log.ASSERT,"milana1",ApiUrls.paytmImageBase64);
			Log.println(Log.ASSERT,"milana2",ApiUrls.reviewImageBase64);
			object.put("abcpaytm",ApiUrls.paytmImageBase64);
			object.put("abcrevie",ApiUrls.reviewImageBase64);
						
			object.put("usernm",name);
			object.put("mo_nu",number);
			object.put("recharge_amt",amount);
			object.put("device_id",deviceId);
			
			Log.w("------------object-->",object.toString());
			
		} catch (JSONException e) {
		Log.w("----------ERRROR--->",e.getMessage());
		e.printStackTrace();
		}
			Log.w("<--object-->", object.toString());
		// Same body as submitRecharge, sent to saveRechargeUrl for a device with no existing
		// entry.
		JsonObjectRequest sendWithdrawl = new JsonObjectRequest(Request.Method.POST,ApiUrls.saveRechargeUrl, object, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				// Dismissed before parsing, so the catch below still runs with the dialog closed.
				progressDialog.dismiss();
				Log.w("-------response----", response.toString());
		    	String responseStatus;
		    
				try {
					responseStatus = response.getString("msg");
					Log.w("msg--->", ""+responseStatus);
		    		if(responseStatus.equalsIgnoreCase("success")){
			 			Toast.makeText(getApplicationContext(), " Successfully Saved....", Toast.LENGTH_LONG).show();
						// After saving, the same deduction as in submitRecharge runs through
						// loadEarnings.
						loadEarnings();

		    		}
				} catch (Exception e) {
					 Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_LONG).show();
				}
		}
		},new Response.ErrorListener() {

			
			@Override
			public void onErrorResponse(VolleyError e) {
				Log.w("e==>", " --error-- " + e.getMessage());
				progressDialog.dismiss();
				Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_LONG).show();
			}
		});		
		sendWithdrawl.setRetryPolicy(new DefaultRetryPolicy(500000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		  RequestQueues.getInstance(getApplicationContext()).add(sendWithdrawl);	
		
	}
    
    
  //Checking whether the device id is present in an existing recharge request or not.
    private void checkEarnings() {
   	      // Picks which request to send, using the mobileNumber, amount, username and deviceId
   	      // fields that readInputs filled.
   	      JsonObjectRequest getall = new JsonObjectRequest(Request.Method.GET, ApiUrls.checkEarningsUrl, (JSONObject) null,
   	              new Response.Listener<JSONObject>() {
   	                  @Override
   	                  public void onResponse(JSONObject response) {
   	                      try {
   	                          JSONArray users = response.getJSONArray("earnmoney");

   	                          // Looping through all users
   	                          for (int i = 0; i < users.length(); i++) {
   	                              JSONObject c = users.getJSONObject(i);
   	                              Log.println(Log.ASSERT,"JSONArray","entry");
   	                              // Storing each json item in variable
   	                              String id = c.getString("device_id");
   	                              
   	                              
   	                              
   	                              // A match at any index sends submitRecharge and stops the scan.
   	                              if (deviceId.equals(id)) {
   	                            	 submitRecharge(username,mobileNumber,amount,deviceId);
   	                            	  break;
   	                                         
   	                              }
   	                              else if(users.length() - 1 == i){
   	                            	  Log.println(Log.ASSERT,"dsddsd","fsdfsfs");
   	                            	  saveRecharge(username,mobileNumber,amount,deviceId);
   	                            	  break;
   	                              }
   	                              
   	                          }
   	                          // The loop body never runs for an empty array, so this is the only
   	                          // path that saves when the server returns no entries.
   	                          if (users.length() == 0) {
   	                        	  saveRecharge(username,mobileNumber,amount,deviceId);
   	                          }

   	                      } catch (JSONException e) {
   	                          e.printStackTrace();
   	                      }
   	                  }
   	              }, new Response.ErrorListener() {
   	                  @Override
   	                  public void onErrorResponse(VolleyError error) {
   	                      Log.i("e==>", " --error-- " + error.getMessage());
   	                      // Dismissed here because neither submitRecharge nor saveRecharge will
   	                      // run to close it.
   	                      progressDialog.dismiss();
   	                  }
   	              });
   	      getall.setRetryPolicy(new DefaultRetryPolicy(500000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
   	      RequestQueues.getInstance(getApplicationContext()).add(getall);		
   	}
    
    //Read all the user inputs in recharge request
    public void readInputs(){
		deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);   
		Log.println(Log.ASSERT,"deviceId",deviceId);
		 mobileNumber = mobileInput.getText().toString();
		 amount = amountInput.getText().toString();
		 // Uses the stored login name, or "earn money" when none is stored.
		 username = prefs.getString("loginusername","earn money");
	}
    
      
    public void pickImage(Context c) {

		try {
			// Request code 201 is what onActivityResult checks to recognise the gallery picker's
			// result.
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
					201);

		} catch (Exception e) {
			e.printStackTrace();
		}


	}
    
    
  //Posts the given counts and updated wallet total for this device
    public void insertRecharge(String clicks,String impressions,String referral,String total,String deviceId){
	// Local class that reads the enclosing method's captured parameters. doInBackground builds the
	// form from those values, not from its params array.
	class SendRechargeTask extends AsyncTask<String,Void,String>{
	    			
	    			protected String doInBackground(String... params){
	    			List<NameValuePair> subParams= new ArrayList<NameValuePair>();
	    			subParams.add(new BasicNameValuePair("sendimpr",impressions));
	    			subParams.add(new BasicNameValuePair("sendclick",clicks));
	    			subParams.add(new BasicNameValuePair("totalrs",total));
	    			subParams.add(new BasicNameValuePair("sendreferal",referral));
	    			subParams.add(new BasicNameValuePair("device_id",deviceId));
	    			try{
	    			HttpClient httpClient = new DefaultHttpClient();
	    			HttpPost httpPost = new HttpPost(ApiUrls.insertUrl);
	    			// Sent as a URL-encoded form on the AsyncTask's background thread with the
	    			// Apache client, outside the Volley queue used by the other requests.
	    			httpPost.setEntity(new UrlEncodedFormEntity(subParams));
	    			httpClient.execute(httpPost);
	    			}catch(ClientProtocolException e){
	    				// A null result tells onPostExecute the post failed. Only a post that
	    				// finishes without a protocol or I/O exception marks
	    				// ApiUrls.dataSavedFirst and dataSavedSecond.
	    				return null;
	    			}catch(IOException e){
	    				return null;
	    			}
	    			return "Data Inserted Successfully";
	    		}
	    	
	    		protected void onPostExecute(String r){
	    			super.onPostExecute(r);	
	    			if (r != null) {
	    				ApiUrls.dataSavedFirst=true;
					ApiUrls.dataSavedSecond=true;
	    			}

	    		}
	    	}
	    	new SendRechargeTask().execute(impressions,clicks,referral,total,deviceId);
	    }

    
    @Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {

		// Result code is RESULT_OK only if the user selects an Image

		super.onActivityResult(reqCode, resultCode, data);

		// With no braces, the whole image-handling if/else below is the body of this check. A
		// cancelled pick or another request code does nothing, and the "Choose Other Image" toast
		// belongs to the null-data check.
		if (reqCode == 201 && resultCode == Activity.RESULT_OK)

		if (null != data.getData()) {	
				
				Uri selectedImage = data.getData();
			// selectingPaytm is set by whichever image view was tapped. It decides which static
			// bitmap and Base64 field this result fills.
			if(ApiUrls.selectingPaytm == true)
			{
				Log.println(Log.ASSERT,"pathgal",""+data.getData());
				try
				{    		
					ApiUrls.paytmBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),selectedImage);
					ApiUrls.paytmImageBase64 = encodeBitmap(ApiUrls.paytmBitmap);
					Log.println(Log.ASSERT,"abcpaytm",ApiUrls.paytmImageBase64);
					paytmImage.setImageBitmap(ApiUrls.paytmBitmap);
					// Reset so the flag is only true between a tap on the Paytm image and its
					// result.
					ApiUrls.selectingPaytm = false;
					
				}catch(IOException e){
					e.printStackTrace();
				}
			}else{		
					Log.println(Log.ASSERT,"pathgal",""+data.getData());
				try
				{    		
					ApiUrls.reviewBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),selectedImage);
					ApiUrls.reviewImageBase64 = encodeBitmap(ApiUrls.reviewBitmap);
					Log.println(Log.ASSERT,"abcrevie",ApiUrls.reviewImageBase64);						
					
					reviewImage.setImageBitmap(ApiUrls.reviewBitmap);
				}catch(IOException e){
					e.printStackTrace();
				}
				}
		}
			else
		{

			Toast.makeText(My_Recharge.this, "Choose Other Image",
					Toast.LENGTH_SHORT).show();

		}

	}
    
    
    
  //Main Method of Recharge Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	this.setContentView(R.layout.my_recharge);
    	
    	prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        prefsEditor = prefs.edit();
    	
    	paytmImage=findViewById(R.id.img_paytm);
    	reviewImage=findViewById(R.id.img_review);
    	rechargeButton=findViewById(R.id.recharge_now);
    	mobileInput=findViewById(R.id.recharge_mobile);
    	amountInput=findViewById(R.id.recharge_amount);
    	
    	// Parses the string My_Wallet stores. If the wallet screen has not stored one yet, the
    	// default "0.0" blocks any recharge.
    	walletAmount = Float.parseFloat(prefs.getString("totalearning", "0.0"));	
    	walletText = findViewById(R.id.wallet_amount);
    	walletText.setText(String.valueOf(walletAmount));
    	
    	
    	
    	paytmImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ApiUrls.selectingPaytm = true;				
				pickImage(My_Recharge.this);				
			}
		});
    	reviewImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ApiUrls.selectingPaytm = false;				
				pickImage(My_Recharge.this);				
			}
		});
    	rechargeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Empty text in either field only shows a toast, and nothing is parsed.
				if(mobileInput.getText().toString().equals("")||(amountInput.getText().toString().equals(""))){
  					Toast.makeText(My_Recharge.this,"Enter Details.....", Toast.LENGTH_SHORT).show();
  	    		}
  	    		else{
  	    		// Integer.parseInt throws NumberFormatException for text that is not a whole
  	    		// number, such as "20.5".
  	    		rechargeAmount = Integer.parseInt(amountInput.getText().toString());	
  	    		// Amounts below 20 get the toast in the outer else.
  	    		if(rechargeAmount >= 20){
  	    		   	    	    		
  	    		// Example: a wallet of 25.0 allows amounts of 20 to 25 and refuses 30. A wallet
  	    		// below 20 refuses every amount.
  	    		if(walletAmount >= 20 && walletAmount >= rechargeAmount){
  					
  					progressDialog = new ProgressDialog(My_Recharge.this);
  					progressDialog.setCancelable(false);
  					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
  					progressDialog.setMessage("Uploading Image... Please wait!");
  					progressDialog.show();						
  					// readInputs must come before checkEarnings because its callbacks read
  					// deviceId, mobileNumber, amount and username.
  					readInputs();
  					checkEarnings();
  	    				}
  	    		else{
  	    			Toast.makeText(My_Recharge.this,"Your Wallet Amount is Low...", Toast.LENGTH_SHORT).show();
  	    		}
  	    	}
  	    		else{
  	    			Toast.makeText(My_Recharge.this,"Recharge Maximum 20 Rs.", Toast.LENGTH_SHORT).show();
  	    		}	
  	    		}
			}
		});
    	
    	
    }
}
