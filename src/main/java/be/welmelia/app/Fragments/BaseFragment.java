package be.welmelia.app.Fragments;

import androidx.fragment.app.Fragment;

import be.welmelia.app.App;

/**
 * Registers the fragment with the event bus while it is resumed, so its @Subscribe methods receive
 * events.
 */
public class BaseFragment extends Fragment {

    /**
     * Registered only while resumed, so a paused fragment never receives bus events.
     */
    @Override
    public void onResume() {
        super.onResume();
        App.getBus().register(this);
    }

    @Override
    public void onPause() {
        // Unregister before super.onPause() so no event reaches the fragment once it stops being
        // resumed.
        App.getBus().unregister(this);
        super.onPause();
    }
}
