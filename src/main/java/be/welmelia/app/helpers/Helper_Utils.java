/*
 * Hides the soft keyboard for an activity or a fragment, with both routed to one method that takes
 * a View. It also offers a check for blank strings.
 */
package be.welmelia.app.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public class Helper_Utils {

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view still supplies a window token for the call.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    public static void hideKeyboard(Fragment fragment) {
        // Before the fragment has a view, its activity is used instead; if it has neither, nothing
        // happens.
        if (fragment.getView() != null) {
            hideKeyboard(fragment.getView());
        } else if (fragment.getActivity() != null) {
            hideKeyboard(fragment.getActivity());
        }
    }

    private static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isStringNotNullOrEmpty(String value) {
        // trim makes whitespace-only text count as empty, so "  " gives false.
        return value != null && !value.trim().isEmpty();
    }
}
