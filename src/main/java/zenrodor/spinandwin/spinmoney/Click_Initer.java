/*
 * Shows a grid of twelve task images that track progress through a sequence stored under the
 * preference key "positionads". On creation the activity binds the twelve ImageViews, then
 * updateImages reads the stored position. It paints every earlier task with the complete drawable
 * and attaches a click handler only to the image at that position. Tapping that image opens
 * Show_Init or Show_Ads and closes this screen, so progress is redrawn from preferences the next
 * time the grid opens. Pressing back resets the position to 0 once it has reached 12, then goes to
 * Earn_Book.
 */
package zenrodor.spinandwin.spinmoney;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import unnamed.BaseActivity;

public class Click_Initer extends BaseActivity {

    /**
     * Default shared preferences. This class reads "positionads" and writes it only to reset it to
     * 0 on back press.
     */
    SharedPreferences preferences;
    /**
     * Editor for preferences, created once in onCreate and reused. Its changes take effect only on
     * commit.
     */
    SharedPreferences.Editor editor;
    /**
     * Task images in order: imageN is the task at position N-1, so image1 is position 0 and
     * image12 is position 11.
     */
    ImageView image1, image2, image3, image4, image5, image6, image7, image8, image9, image10, image11, image12;

    /**
     * Maps the stored position (0 to 11) to the image at index position + 1. Every image before it
     * gets the complete drawable, and only that image gets a click listener. Positions 1, 5, 8 and
     * 11 open Show_Ads and the rest open Show_Init. For example, position 5 marks image1 to image5
     * complete and makes image6 open Show_Ads. Any other value, including 12 and negatives,
     * matches no branch, so no image changes and none can be tapped. Images at later positions
     * keep the layout's drawable.
     */
    public void updateImages(){
        //current task position stored in preferences
        int position = preferences.getInt("positionads", 0);
        //mark earlier tasks complete and enable the task at the current position
        if (position == 0) {
            // Position 0 has no earlier tasks to mark, so only the first image is made tappable.
            image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Calling finish after starting the task removes this screen, so the grid is
                    // rebuilt from the stored position when it is next opened.
                    Intent intent = new Intent(Click_Initer.this, Show_Init.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (position == 1) {
            //setting the image of previous ordered task
            image1.setImageResource(R.drawable.complete);
            // The second task, like the sixth, ninth and twelfth, opens Show_Ads instead of
            // Show_Init.
            image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Click_Initer.this, Show_Ads.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (position == 2) {
            image1.setImageResource(R.drawable.complete);
            image2.setImageResource(R.drawable.complete);
            image3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Click_Initer.this, Show_Init.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (position == 3) {
            image1.setImageResource(R.drawable.complete);
            image2.setImageResource(R.drawable.complete);
            image3.setImageResource(R.drawable.complete);
            image4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Click_Initer.this, Show_Init.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (position == 4) {
            image1.setImageResource(R.drawable.complete);
            image2.setImageResource(R.drawable.complete);
            image3.setImageResource(R.drawable.complete);
            image4.setImageResource(R.drawable.complete);
            image5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Click_Initer.this, Show_Init.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (position == 5) {
            image1.setImageResource(R.drawable.complete);
            image2.setImageResource(R.drawable.complete);
            image3.setImageResource(R.drawable.complete);
            image4.setImageResource(R.drawable.complete);
            image5.setImageResource(R.drawable.complete);
            // Position 5 enables image6, which opens Show_Ads.
            image6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Click_Initer.this, Show_Ads.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (position == 6) {
            image1.setImageResource(R.drawable.complete);
            image2.setImageResource(R.drawable.complete);
            image3.setImageResource(R.drawable.complete);
            image4.setImageResource(R.drawable.complete);
            image5.setImageResource(R.drawable.complete);
            image6.setImageResource(R.drawable.complete);
            image7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Click_Initer.this, Show_Init.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (position == 7) {
            image1.setImageResource(R.drawable.complete);
            image2.setImageResource(R.drawable.complete);
            image3.setImageResource(R.drawable.complete);
            image4.setImageResource(R.drawable.complete);
            image5.setImageResource(R.drawable.complete);
            image6.setImageResource(R.drawable.complete);
            image7.setImageResource(R.drawable.complete);
            image8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Click_Initer.this, Show_Init.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (position == 8) {
            image1.setImageResource(R.drawable.complete);
            image2.setImageResource(R.drawable.complete);
            image3.setImageResource(R.drawable.complete);
            image4.setImageResource(R.drawable.complete);
            image5.setImageResource(R.drawable.complete);
            image6.setImageResource(R.drawable.complete);
            image7.setImageResource(R.drawable.complete);
            image8.setImageResource(R.drawable.complete);
            // Position 8 enables image9, which also opens Show_Ads.
            image9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Click_Initer.this, Show_Ads.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (position == 9) {
            image1.setImageResource(R.drawable.complete);
            image2.setImageResource(R.drawable.complete);
            image3.setImageResource(R.drawable.complete);
            image4.setImageResource(R.drawable.complete);
            image5.setImageResource(R.drawable.complete);
            image6.setImageResource(R.drawable.complete);
            image7.setImageResource(R.drawable.complete);
            image8.setImageResource(R.drawable.complete);
            image9.setImageResource(R.drawable.complete);
            image10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Click_Initer.this, Show_Init.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (position == 10) {
            image1.setImageResource(R.drawable.complete);
            image2.setImageResource(R.drawable.complete);
            image3.setImageResource(R.drawable.complete);
            image4.setImageResource(R.drawable.complete);
            image5.setImageResource(R.drawable.complete);
            image6.setImageResource(R.drawable.complete);
            image7.setImageResource(R.drawable.complete);
            image8.setImageResource(R.drawable.complete);
            image9.setImageResource(R.drawable.complete);
            image10.setImageResource(R.drawable.complete);
            image11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Click_Initer.this, Show_Init.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (position == 11) {
            image1.setImageResource(R.drawable.complete);
            image2.setImageResource(R.drawable.complete);
            image3.setImageResource(R.drawable.complete);
            image4.setImageResource(R.drawable.complete);
            image5.setImageResource(R.drawable.complete);
            image6.setImageResource(R.drawable.complete);
            image7.setImageResource(R.drawable.complete);
            image8.setImageResource(R.drawable.complete);
            image9.setImageResource(R.drawable.complete);
            image10.setImageResource(R.drawable.complete);
            image11.setImageResource(R.drawable.complete);
            // Position 11 is the last branch. A stored value of 12 matches nothing here, and
            // onBackPressed resets it to 0.
            image12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Click_Initer.this, Show_Ads.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    /**
     * Back navigation always ends on Earn_Book. The position is first reset to 0 only when it
     * equals 12, so a partly finished sequence keeps its place.
     */
    @Override
    public void onBackPressed() {
        //if all positions are completed then reset to the first one
        if (preferences.getInt("positionads", 0) == 12) {
            // commit writes synchronously, so the reset is stored before Earn_Book starts and
            // before this activity finishes.
            editor.putInt("positionads", 0);
            editor.commit();
        }
        //redirect to the book task
        Intent intent = new Intent(Click_Initer.this, Earn_Book.class);
        startActivity(intent);
        // finish keeps this grid out of the back stack, so pressing back from Earn_Book does not
        // return to this instance.
        finish();
    }

    /**
     * preferences and editor are set, and the views are bound, before updateImages runs, because
     * it reads the position and dereferences the image fields in the matching branch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.click_initer);
        // This is the same default preferences file that Dashboard uses, so keys stored there are
        // visible here.
        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        editor = preferences.edit();

        // The ids img1 to img12 map in order onto image1 to image12, matching positions 0 to 11.
        image1 = findViewById(R.id.img1);
        image2 = findViewById(R.id.img2);
        image3 = findViewById(R.id.img3);
        image4 = findViewById(R.id.img4);
        image5 = findViewById(R.id.img5);
        image6 = findViewById(R.id.img6);
        image7 = findViewById(R.id.img7);
        image8 = findViewById(R.id.img8);
        image9 = findViewById(R.id.img9);
        image10 = findViewById(R.id.img10);
        image11 = findViewById(R.id.img11);
        image12 = findViewById(R.id.img12);

        //show progress and enable the current task
        updateImages();
    }
}
