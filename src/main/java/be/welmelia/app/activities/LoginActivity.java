/*
 * Hosts the login screen: onCreate inflates activity_login, binds the logo view and places a fresh
 * LoginEmailFragment under LOGIN_TAG. manageButton switches a button between a disabled and an
 * enabled vector background depending on a progress value. onNewIntent stores the newest intent
 * for later getIntent calls.
 */
package be.welmelia.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import be.welmelia.app.App;
import be.welmelia.app.Fragments.LoginEmailFragment;
import be.welmelia.app.Models.UserType;
import be.welmelia.app.R;
import be.welmelia.app.helpers.Helper_Fragments;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.iv_lsu_logo)
    ImageView lsuBackground;

    public static final String LOGIN_TAG = "logintag";

    /**
     * The color is resolved through the application context when the activity object is
     * constructed, before onCreate runs.
     */
    public int doneColor = ContextCompat.getColor(App.getContext(), R.color.colorPrimary);

    /**
     * Only progress 0 disables the button; any other value, including a negative one, shows the
     * enabled drawable and enables it.
     */
    public void manageButton(ImageView button, int progress) {
        if (progress == 0) {
            button.setBackground(VectorDrawableCompat.create(App.getContext().getResources(), R.drawable.ic_login_disabled, App.getContext().getTheme()));
            button.setEnabled(false);
        } else {
            button.setBackground(VectorDrawableCompat.create(App.getContext().getResources(), R.drawable.ic_login_enabled, App.getContext().getTheme()));
            button.setEnabled(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent would keep returning the intent that first created the activity.
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        Helper_Fragments.replaceFragment(this, LoginEmailFragment.newInstance("", ""), false, LOGIN_TAG);
    }

    /**
     * Writes the two hard-coded types with ids 0 and 1, in array order, through the inherited
     * mRealm. copyToRealmOrUpdate overwrites rows that share an id, so a repeat call adds nothing.
     */
    private void makeUserTypes() {
        String[] usertypes = new String[]{"Ondernemer", "Coach"};

        final ArrayList<UserType> data = new ArrayList<>();
        int i = 0;
        for (String usertype : usertypes) {
            UserType user = new UserType(usertype);
            user.setId(i);
            data.add(user);
            i++;
        }

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                mRealm.copyToRealmOrUpdate(data);
            }
        });
    }
}
