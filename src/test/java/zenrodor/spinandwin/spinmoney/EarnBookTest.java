/*
 * Checks that the book screen labels the stored zero-based book index counting from one, and that
 * tapping the book opens its task list.
 */
package zenrodor.spinandwin.spinmoney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EarnBookTest {

    @Test
    public void showsTheCurrentBookAndOpensItsTasks() {
        // A stored 2 must be shown as "Book 3".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("positionbook", 2).commit();
        Earn_Book book = Robolectric.buildActivity(Earn_Book.class).setup().get();
        assertEquals("Book 3", ((TextView) book.findViewById(R.id.booknumber)).getText().toString());

        // The tap has to start the task list screen.
        book.findViewById(R.id.book).performClick();
        assertEquals(Click_Initer.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
    }
}
