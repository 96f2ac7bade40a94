package be.welmelia.app.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import be.welmelia.app.App;

import io.realm.Realm;

/**
 * Base of the app's screens: gives each one its own Realm for its lifetime and registers it with
 * the event bus while it is in the foreground, so its @Subscribe methods receive events.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Opened in onCreate, so it is ready once a subclass's super.onCreate returns; closed in
     * onDestroy.
     */
    protected Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = Realm.getDefaultInstance();
    }

    public Realm getRealm() {
        return mRealm;
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.getBus().register(this);
    }

    @Override
    protected void onPause() {
        App.getBus().unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }
}
