/*
 * Runs the profile-description step of setup: it pre-fills the text from the setup activity's
 * shared user, and the activity's Next button copies the text back and uploads the profile. The
 * upload first resizes a new profile picture on a background task if one exists, then posts the
 * picture and the user as JSON in one multipart request from the UI thread. A 200 reply is stored
 * in Realm as the User. The app then either enters MainActivity, tagging the user id in OneSignal,
 * or closes setup when already in the main flow.
 */
package be.welmelia.app.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import be.welmelia.app.App;
import be.welmelia.app.Models.AccesToken;
import be.welmelia.app.Models.ApiError;
import be.welmelia.app.Models.UploadUser;
import be.welmelia.app.Models.User;
import be.welmelia.app.R;
import be.welmelia.app.activities.MainActivity;
import be.welmelia.app.activities.SetupActivity;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.helpers.Helper_Utils;
import be.welmelia.app.managers.DialogManager;
import be.welmelia.app.managers.RestClient;

import bolts.Continuation;
import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DescriptionSetupFragment extends Fragment {
    @BindView(R.id.et_setup_description)
    EditText etSetupDescription;
    @BindView(R.id.et_dummy)
    EditText etDummy;
    /**
     * Set in onAttach, where the host must be SetupActivity. The activity owns the shared user,
     * the new picture, the Realm and the Next button.
     */
    private SetupActivity mActivity;
    private Realm mRealm;
    private MaterialDialog updateUserDialog;

    public DescriptionSetupFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SetupActivity) getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_description_setup, container, false);
        ButterKnife.bind(this, root);
        // The Realm instance comes from the activity; this fragment writes through it but does not
        // close it.
        mRealm = mActivity.getRealm();

        setup();
        // Created after setup, which only registers the Next listener, so the dialog exists before
        // any upload can start.
        updateUserDialog = DialogManager.getLoading(mActivity, getString(R.string.saving_profile));

        return root;
    }

    private void setup() {
        etSetupDescription.setText(mActivity.getContainerUser().getAbout_me());
        mActivity.setNextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text goes into the container user first, because that object is what gets
                // serialized into the request.
                mActivity.getContainerUser().setAbout_me(etSetupDescription.getText().toString());
                // withImage is true only when the activity holds a new profile picture.
                upLoadUser(mActivity.getNewProfilePicture() != null);
            }
        });
        openKeyboard();
    }

    public void goToMainFlow() {
        Intent intent = new Intent(mActivity, MainActivity.class);
        // Finishing the setup activity keeps back navigation from returning to it.
        startActivity(intent);
        mActivity.finish();
    }

    public void upLoadUser(final boolean withImage) {
        updateUserDialog.show();
        // Resizing runs on a background thread. The result, or null when there is no image, feeds
        // the continuation.
        Task.callInBackground(new Callable<File>() {
            @Override
            public File call() throws Exception {
                if (withImage) {
                    return RestClient.resizeFileTo720P(mActivity.getNewProfilePicture());
                } else {
                    return null;
                }
            }
        }).continueWith(new Continuation<File, Object>() {
            // The continuation runs on the UI thread through Task.UI_THREAD_EXECUTOR, since it
            // touches views, dialogs and the snackbar.
            @Override
            public Object then(Task<File> task) throws Exception {
                // A failed resize is reported and the dialog is closed; no request is sent.
                if (task.isFaulted()) {
                    ErrorHelper.processError(task.getError(), mActivity);
                    updateUserDialog.dismiss();
                    return null;
                }

                List<MultipartBody.Part> parts = new ArrayList<>();
                AccesToken accesToken = RestClient.getAccesToken();

                // The image part is added only when resizing produced a file. Its form field name
                // and file name are fixed.
                if (task.getResult() != null) {
                    MultipartBody.Part image = MultipartBody.Part.createFormData("profile_picture", "lsu_android_profile.jpg",
                            RequestBody.create(MediaType.parse("image/jpeg"), (task
                                    .getResult())));
                    parts.add(image);
                }

                UploadUser uploadUser = mActivity.getContainerUser();
                // The whole UploadUser goes as one JSON form field named content, serialized with
                // RestClient's Gson.
                MultipartBody.Part content = MultipartBody.Part.createFormData("content", RestClient.getGson().toJson(uploadUser));
                parts.add(content);

                etSetupDescription.clearFocus();

                Call<JsonObject> call = RestClient.getApiService(App.getContext(), accesToken).updateUser(parts);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                        if (response.code() == 200) {
                            // Inside a transaction, the returned JSON is written into Realm as a
                            // User, creating it or updating the stored one.
                            mRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.createOrUpdateObjectFromJson(User.class, response
                                            .body().toString());
                                }
                            });
                            Snackbar.make(mActivity.findViewById(android.R.id.content), getString(R.string.profile_data_saved), Snackbar.LENGTH_LONG).show();
                            Helper_Utils.hideKeyboard(DescriptionSetupFragment.this);
                            // mInMainFlow is false on first setup. In that case the user id from
                            // the reply is sent as a OneSignal tag and MainActivity starts;
                            // otherwise setup was opened from the main flow and simply closes.
                            if (!mActivity.mInMainFlow) {
                                //send tags
                                OneSignal.sendTag("user_id", response
                                            .body().get("id").getAsString());
                                goToMainFlow();

                            } else {
                                mActivity.finish();
                            }
                        } else {
                            // Replies other than 200 are parsed into an ApiError whose message is
                            // shown in a snackbar, and the user stays on this screen.
                            ApiError apiError = ErrorHelper.parseError(response);
                            Snackbar.make(mActivity.findViewById(android.R.id.content),
                                    apiError.getMessage(), Snackbar.LENGTH_LONG).show();
                        }
                        updateUserDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        ErrorHelper.processError(t, mActivity);
                        updateUserDialog.dismiss();
                    }
                });

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void openKeyboard() {
        // Focus is requested first so the keyboard opens for the description field.
        etSetupDescription.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
