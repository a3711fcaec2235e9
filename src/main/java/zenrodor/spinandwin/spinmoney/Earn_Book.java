/*
 * Shows which task book the user has reached, read from the default shared preferences, and opens
 * that book's task list when its image is tapped. The screen only reads the book index here and
 * never writes it.
 */
package zenrodor.spinandwin.spinmoney;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The book index is read once in onCreate, so a change made while this screen stays open is not
 * shown until it is created again.
 */
public class Earn_Book extends Activity {

    SharedPreferences preferences;
    TextView bookText;
    ImageView bookButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.earn_book);
        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        //the book the user is on, raised after the 12th task of the one before
        bookText = findViewById(R.id.booknumber);
        // The stored index counts from zero but the label counts from one. A stored 2 shows "Book
        // 3", and a missing key shows "Book 1".
        bookText.setText("Book " + (preferences.getInt("positionbook", 0) + 1));

        bookButton = findViewById(R.id.book);
        bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //open the tasks of the current book
                Intent intent = new Intent(Earn_Book.this, Click_Initer.class);
                startActivity(intent);
                // Finishing leaves no book screen under the task list, so the task list has to
                // start this screen itself to come back to it.
                finish();
            }
        });
    }
}
