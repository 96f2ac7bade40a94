/*
 * Runs the setup steps as fragments in R.id.fragment_container, starting with ProfileDataFragment.
 * The getters and setters expose the shared containerUser and a pending picture file to the step
 * fragments, and setNextClickListener lets the shown step decide what Next does. Both back
 * controls defer to onBackPressed, so leaving a step goes through the fragment back stack or
 * closes the activity. Categories are fetched into Realm in the background at start, independently
 * of the first step.
 */
package be.welmelia.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import be.welmelia.app.App;
import be.welmelia.app.Fragments.ProfileDataFragment;
import be.welmelia.app.Models.Category;
import be.welmelia.app.Models.UploadUser;
import be.welmelia.app.R;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.helpers.Helper_Fragments;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import io.realm.Realm;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile setup in steps: personal data, job, skills, description. The steps share one unmanaged
 * UploadUser, made from the current user, that the last step uploads. In the main flow (extra
 * "inmainflow") an existing profile is edited.
 */
public class SetupActivity extends BaseActivity {
    public static final String TAG = "setupactivity";

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Read once in onCreate and not changed afterwards by this class.
     */
    public boolean mInMainFlow;
    private UploadUser containerUser;
    /**
     * Null until setNewProfilePicture is called.
     */
    private File newProfilePicture;

    @OnClick({R.id.iv_back, R.id.tv_back})
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        ButterKnife.bind(this);
        // Defaults to false, so a launch without the extra counts as outside the main flow.
        mInMainFlow = getIntent().getBooleanExtra("inmainflow", false);
        // The copy is unmanaged, so changes the steps make to it don't write to Realm on their
        // own.
        containerUser = UploadUser.createFromUser(RestClient.getCurrentUserManaged(mRealm));
        // The skills step shows the root categories stored here.
        getCategories();
        // The first step gets the user's email and an empty second argument; false keeps it off
        // the back stack, so back from it finishes the activity.
        Helper_Fragments.replaceFragment(this, ProfileDataFragment.newInstance(containerUser.getEmail(), ""), false, TAG);
    }

    /**
     * The LinkedIn sign-in comes back to this activity; ProfileDataFragment reads the new intent's
     * code when it resumes.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this one instead of the
        // launch intent.
        setIntent(intent);
    }

    public boolean isInMainFlow() {
        return mInMainFlow;
    }

    public UploadUser getContainerUser() {
        return containerUser;
    }

    public File getNewProfilePicture() {
        return newProfilePicture;
    }

    public void setNewProfilePicture(File newProfilePicture) {
        this.newProfilePicture = newProfilePicture;
    }

    /**
     * Each step sets what Next does while it is shown.
     */
    public void setNextClickListener(View.OnClickListener listener) {
        tvNext.setOnClickListener(listener);
    }

    public void getCategories() {
        RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getCategory().enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, final Response<JsonArray> response) {
                // Only a 200 answer is stored; any other code is logged with the message parsed
                // from the error body.
                if (response.code() == 200) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(@NonNull Realm realm) {
                            // Every returned category gets the same stamp, so afterwards any
                            // stored category without it was not in this answer. For example, with
                            // stored ids 1, 2 and 3 and an answer of 1 and 3, id 2 keeps its old
                            // stamp and is deleted below.
                            final long syncTime = System.currentTimeMillis();
                            for (JsonElement element : response.body()) {
                                ((JsonObject) element).addProperty("syncTime", syncTime);
                            }
                            // Upsert and delete run in one transaction, so readers never see the
                            // list half replaced.
                            realm.createOrUpdateAllFromJson(Category.class, response.body().toString());
                            realm.where(Category.class).notEqualTo("syncTime", syncTime).findAll().deleteAllFromRealm();
                        }
                    });
                } else {
                    Logger.d("getcategories bij setup", ErrorHelper.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                // A failed call is only logged; the stored categories stay as they were.
                Logger.d("getcategories bij setup", t.getMessage());
            }
        });
    }
}
