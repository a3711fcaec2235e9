/*
 * Drives the task list screen at every stored task position to check which task images show as
 * complete, which task taps open a screen, and what Back does. The stored position is written
 * before each screen is built, since the screen reads it on create.
 */
package zenrodor.spinandwin.spinmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickIniterTest {

    /**
     * Index i holds the view of task i+1, which lines up with the position stored in positionads
     * and with SCREENS.
     */
    private static final int[] TASKS = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6,
            R.id.img7, R.id.img8, R.id.img9, R.id.img10, R.id.img11, R.id.img12};
    //the ad screen of each task, as the code maps them
    private static final Class<?>[] SCREENS = {Show_Init.class, Show_Ads.class, Show_Init.class, Show_Init.class,
            Show_Init.class, Show_Ads.class, Show_Init.class, Show_Init.class, Show_Ads.class, Show_Init.class,
            Show_Init.class, Show_Ads.class};

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Each call builds a fresh activity after the commit, so the new position is what onCreate
     * sees.
     */
    private Click_Initer open(int positionads) {
        prefs.edit().putInt("positionads", positionads).commit();
        return Robolectric.buildActivity(Click_Initer.class).setup().get();
    }

    @Test
    public void earlierTasksAreCompleteAndTheCurrentOneOpensItsAd() {
        // At position 3, for example, img1 to img3 must show the complete drawable and img4 to
        // img12 must not.
        for (int position = 0; position < 12; position++) {
            Click_Initer tasks = open(position);
            for (int task = 0; task < 12; task++) {
                int shown = shadowOf(((ImageView) tasks.findViewById(TASKS[task])).getDrawable()).getCreatedFromResId();
                assertEquals("task " + task + " at " + position, task < position, shown == R.drawable.complete);
            }
            // The next, unreached task must start nothing. Position 11 has no next task, so the
            // check is skipped there.
            if (position < 11) {
                tasks.findViewById(TASKS[position + 1]).performClick();
                assertNull(shadowOf(tasks).getNextStartedActivity());
            }
            // Only the current task opens its ad screen, and SCREENS gives the class expected for
            // each position.
            tasks.findViewById(TASKS[position]).performClick();
            assertEquals(SCREENS[position].getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backResetsAfterTheTwelfthAndReturnsToTheBook() {
        // Back at a middle position leaves the stored position as it was, 7 here.
        Click_Initer tasks = open(7);
        tasks.onBackPressed();
        assertEquals(7, prefs.getInt("positionads", 0));

        // At 12, after all twelve tasks, Back resets the position to 0 and opens the book screen.
        // The -1 default proves that a 0 was really written.
        tasks = open(12);
        tasks.onBackPressed();
        assertEquals(0, prefs.getInt("positionads", -1));
        assertEquals(Earn_Book.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
    }
}
