// Stand-in for the compat library's alert dialog builder, which can't be had here: it hands on to
// the platform's AlertDialog.Builder.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public class DialogCompat {

    public static class AlertBuilder extends AlertDialog.Builder {

        public AlertBuilder(Context context) {
            super(context);
        }

        public AlertBuilder(Context context, int theme) {
            super(context, theme);
        }
    }
}
