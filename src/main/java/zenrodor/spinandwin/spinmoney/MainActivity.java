/*
 * Works as the log-in screen. On create, a non-empty saved mobile number sends the user straight
 * on to the dashboard without inflating any layout. Otherwise the form requires a name and a
 * mobile number, leaves the referral code optional, and saves all three strings to the default
 * shared preferences before opening the dashboard. Both ways out go through openDashboard, which
 * finishes this screen.
 */
package zenrodor.spinandwin.spinmoney;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class MainActivity extends Activity {

    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    EditText nameInput, mobileInput, referalInput;
    Button loginButton;

    //open the dashboard in place of the log in
    private void openDashboard() {
        Intent intent = new Intent(MainActivity.this, Dashboard.class);
        startActivity(intent);
        // Finishing removes the log-in screen from the back stack, so Back from the dashboard does
        // not return to the form.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        editor = preferences.edit();

        //a saved mobile number means the user is logged in already
        if (!preferences.getString("mobile", "").equals("")) {
            openDashboard();
            // The early return skips setContentView, so the fields below stay null and no view of
            // the form exists on this path.
            return;
        }

        setContentView(R.layout.login);
        nameInput = findViewById(R.id.login_name);
        mobileInput = findViewById(R.id.login_mobile);
        referalInput = findViewById(R.id.login_referal);
        loginButton = findViewById(R.id.login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name and the mobile number are checked. An empty referral code is saved
                // as the empty string.
                if (nameInput.getText().toString().equals("") || mobileInput.getText().toString().equals("")) {
                    Toast.makeText(MainActivity.this, "Enter Details.....", Toast.LENGTH_SHORT).show();
                } else {
                    editor.putString("loginusername", nameInput.getText().toString());
                    editor.putString("mobile", mobileInput.getText().toString());
                    editor.putString("loginreferalcode", referalInput.getText().toString());
                    // commit writes synchronously, so the mobile number is stored before the
                    // dashboard starts and the next launch takes the early exit above.
                    editor.commit();
                    openDashboard();
                }
            }
        });
    }
}
