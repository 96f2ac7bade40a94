/*
 * Shows a profile screen by placing a fresh ProfileFragment, tagged "Profile", into
 * activity_my_profile on each onCreate. MainActivity starts this screen from its profile icon.
 */
package be.welmelia.app.activities;

import android.os.Bundle;

import be.welmelia.app.Fragments.ProfileFragment;
import be.welmelia.app.R;
import be.welmelia.app.helpers.Helper_Fragments;

public class MyProfileActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        Helper_Fragments.replaceFragment(this, ProfileFragment.newInstance("", ""), false, "Profile");
    }

}
