/*
 * Hides the soft keyboard when given an Activity, through the input method service and the window
 * of the focused view. Any other context does nothing.
 */
package sg.talbenia.components.smartmaterialspinner.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtil {
    public static void hideSoftKeyboard(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // With no focused view there is no window token to pass, so the call is skipped.
            if(inputManager != null && activity.getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }
}
