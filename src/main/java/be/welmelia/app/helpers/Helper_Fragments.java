/*
 * Puts a fragment into R.id.fragment_container in one call, replacing what is shown there.
 */
package be.welmelia.app.helpers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import be.welmelia.app.R;

public class Helper_Fragments {

    /**
     * Shows the fragment in the activity's {@code R.id.fragment_container}, optionally on the back stack.
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag);
        if (addToBackStack) {
            // The tag also names the back stack entry, so popping by that name can return to this
            // state.
            transaction.addToBackStack(tag);
        }
        // commit runs later rather than at once, and it throws if the activity's state has already
        // been saved.
        transaction.commit();
    }
}
