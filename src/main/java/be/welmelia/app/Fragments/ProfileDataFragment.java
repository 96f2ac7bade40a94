/*
 * Collects the first name, last name, phone number and profile picture during the setup flow and
 * stores them on the hosting SetupActivity's container user. The fields can be pre-filled in three
 * ways: from the container user when the activity is in its main flow, from a LinkedIn profile, or
 * from the camera or gallery. For LinkedIn, the button opens the sign-in page, and each onResume
 * checks the activity intent for a returning URI. A returned code is exchanged for an access
 * token, the profile is fetched, and the widest picture is downloaded in a background task. The
 * activity's next button runs the Saripaar validator, and only a successful validation advances to
 * ProfileJobFragment. getUser stores the token and user in Realm and restarts SetupActivity.
 */
package be.welmelia.app.Fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import be.welmelia.app.App;
import be.welmelia.app.Models.AccesToken;
import be.welmelia.app.Models.ApiError;
import be.welmelia.app.Models.UploadUser;
import be.welmelia.app.Models.User;
import be.welmelia.app.R;
import be.welmelia.app.activities.SetupActivity;
import be.welmelia.app.activities.WebDeeplinkActivity;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.helpers.Helper_Fragments;
import be.welmelia.app.managers.ConstantManager;
import be.welmelia.app.managers.DialogManager;
import be.welmelia.app.managers.GlideManager;
import be.welmelia.app.managers.LinkedInRestClient;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.canelmas.let.AskPermission;
import com.canelmas.let.DeniedPermission;
import com.canelmas.let.Let;
import com.canelmas.let.RuntimePermissionListener;
import com.canelmas.let.RuntimePermissionRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import in.selrania.libsocialbuttons.BtnSocial;

import io.realm.Realm;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileDataFragment extends BaseFragment implements Validator.ValidationListener, RuntimePermissionListener {
    /**
     * Argument keys shared by newInstance and onCreate; the first carries the email, the second is
     * stored in mParam2.
     */
    private static final String ARG_EMAIL = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.iv_setup_profile_picture)
    ImageView ivProfilePicture;
    @BindView(R.id.et_first_name)
    @NotEmpty
    EditText etFirstName;
    @BindView(R.id.et_last_name)
    @NotEmpty
    EditText etLastName;
    @BindView(R.id.et_phonenumber)
    EditText etPhoneNumber;
    @BindView(R.id.loginLinkedIn_button)
    BtnSocial btnLoginLinkedIn;

    /**
     * Built in setUpValidation on every onCreateView; validate() reports back through
     * onValidationSucceeded or onValidationFailed.
     */
    private Validator validator;

    private String email;
    private String mParam2;
    /**
     * Set in onAttach by casting the host, so this fragment can only live in a SetupActivity; any
     * other host throws ClassCastException.
     */
    private SetupActivity mActivity;
    /**
     * Recreated on each onActivityResult and dismissed by the image picker's pick and error
     * callbacks.
     */
    private MaterialDialog processingImage;

    /**
     * The activity's Realm instance, used by getUser to store the token and user in one
     * transaction.
     */
    private Realm mRealm;

    @OnClick(R.id.tv_setup_profile_changeProfilePicture)
    public void choosePicture() {
        openChooser();
    }

    /**
     * The Let library requests camera and storage permission before the body runs; results come
     * back through onRequestPermissionsResult, and the chosen image arrives in onActivityResult.
     */
    @AskPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void openChooser() {
        EasyImage.openChooserWithGallery(this, getString(R.string.choose_picture), 0);
    }

    public static ProfileDataFragment newInstance(String param1, String param2) {
        ProfileDataFragment fragment = new ProfileDataFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ProfileDataFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            email = getArguments().getString(ARG_EMAIL);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SetupActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back controls are hidden on every resume because this is a first step with nothing to
        // return to.
        mActivity.ivBack.setVisibility(View.GONE);
        mActivity.tvBack.setVisibility(View.GONE);

        // Checked on each resume because the LinkedIn redirect brings the activity back with the
        // callback URI as its intent data.
        processIntent(mActivity.getIntent());
    }

    public void processIntent(Intent intent) {
        // The intent is cleared once the LinkedIn link has been handled
        if (intent == null) {
            return;
        }

        Uri uri = intent.getData();

        // A null URI means a normal resume rather than a LinkedIn return, so nothing is fetched.
        if (uri != null) {
            Logger.d("link from linkedin " + uri.toString());
            String code = uri.getQueryParameter("code");
            Logger.d(code);
            getLinkedInAccesToken(code);
            // Without this, the next onResume would find the same URI and send the used code to
            // the token exchange again; after this, getIntent returns null and processIntent
            // returns early.
            mActivity.setIntent(null);
        }
    }

    /**
     * First of two chained async calls: the token from the "access_token" field is passed straight
     * to getProfile, and any failure only shows the throwable's message in a Snackbar.
     */
    private void getLinkedInAccesToken(String code) {
        LinkedInRestClient.getAccessToken(mActivity, code).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                String access_token = response.body().get("access_token").getAsString();

                getProfile(access_token);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Snackbar.make(mActivity.findViewById(android.R.id.content), t.getMessage(), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads the localized names and LinkedIn id, picks the widest picture, starts its download,
     * and then writes the names into the fields, replacing whatever the user had typed.
     */
    private void getProfile(String access_token) {
        LinkedInRestClient.getProfile(mActivity, access_token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                String firstname = response.body().get("localizedFirstName").getAsString();
                String lastname = response.body().get("localizedLastName").getAsString();
                JsonArray elements = response.body().getAsJsonObject("profilePicture").getAsJsonObject("displayImage~").getAsJsonArray("elements");
                // The LinkedIn id is stored on the container user right away, before validation,
                // so it travels with the setup data.
                mActivity.getContainerUser().setLinked_in_id(response.body().get("id").getAsString());

                // Starts empty, so the first element counts against a width of 0 until a candidate
                // holding "data" has been chosen.
                JsonObject biggestImage = new JsonObject();

                for (JsonElement element : elements) {
                    if (element instanceof JsonObject) {
                        JsonObject current = (JsonObject) element;
                        double currentWidth = 0.0;

                        if (biggestImage.has("data")) {
                            currentWidth = getWidthForImage(biggestImage);
                        }

                        double nextWidth = getWidthForImage(current);

                        // The strict comparison keeps the earlier element on a tie; for widths
                        // 100, 400 and 400, the first 400 entry is chosen.
                        if (currentWidth < nextWidth) {
                            biggestImage = current.getAsJsonObject();
                        }
                    }
                }

                if (biggestImage != null) {
                    // The download URL is the first identifier of the chosen element.
                    String url = biggestImage.getAsJsonObject().getAsJsonArray("identifiers").get(0).getAsJsonObject().get("identifier").getAsString();
                    loadImage(url);
                }

                etFirstName.setText(firstname);
                etLastName.setText(lastname);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Snackbar.make(mActivity.findViewById(android.R.id.content), t.getMessage(), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Walks data, the still-image artifact, displaySize and width to get the pixel width used to
     * rank pictures.
     */
    private Double getWidthForImage(JsonObject object) {
        return object.get("data").getAsJsonObject().get("com.linkedin.digitalmedia.mediaartifact.StillImage").getAsJsonObject().get("displaySize").getAsJsonObject().get("width").getAsDouble();
    }

    public void setUpValidation() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_data, container, false);
        // Views must be bound before setup and fillInUserData touch them.
        ButterKnife.bind(this, view);
        mRealm = mActivity.getRealm();

        setUpValidation();
        setup();

        // In the main flow, existing data from the container user is shown instead of empty
        // fields.
        if (mActivity.isInMainFlow()) {
            fillInUserData();
        }

        return view;
    }

    public void fillInUserData() {
        UploadUser u = mActivity.getContainerUser();

        etFirstName.setText(u.getFirst_name());
        etLastName.setText(u.getLast_name());
        etPhoneNumber.setText(u.getPhone_number());

        // The default drawable is shown when the stored picture URL does not load.
        GlideManager.loadCircularImage(ivProfilePicture, u.getProfile_picture_url(), R.drawable.ic_profile_default);
    }

    private void setup() {
        mActivity.setNextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next button never advances directly; it only triggers validation, which
                // decides the outcome.
                validator.validate();
            }
        });
        btnLoginLinkedIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d(LinkedInRestClient.getLinkedInUrl());
                // Opens the LinkedIn authorization URL in WebDeeplinkActivity; the return is
                // picked up in processIntent from a URI carrying a "code" parameter.
                startActivity(WebDeeplinkActivity.Companion.newIntent(mActivity, LinkedInRestClient.getLinkedInUrl().toString()));

            }
        });
    }

    private void loadImage(final String url) {
        // Posting runs the runnable on the UI thread, where AsyncTask.execute is expected to be
        // called.
        ivProfilePicture.post(new Runnable() {
            @Override
            public void run() {
                DownloadImageTask task = new DownloadImageTask();
                // DownloadImageTask casts its arguments by position, so the order must stay width,
                // height, URL; this requests a 1000 by 1000 download.
                task.execute(1000, 1000, url);
            }
        });
    }

    /**
     * Shows a loading dialog, fetches the current user with the token, and dismisses the dialog on
     * every path. A 200 response stores data and restarts setup, another status shows the parsed
     * ApiError message, and a network failure goes to ErrorHelper.
     */
    public void getUser(final AccesToken accesToken) {
        Logger.d("get your current user");
        final MaterialDialog getProfileDialog = DialogManager.getLoading(mActivity, getString(R.string.finding_user_data));
        getProfileDialog.show();


        RestClient.getApiService(App.getContext(), accesToken).getCurrentUser().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                if (response.code() == 200) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // With a fixed id of 1, copyToRealmOrUpdate overwrites the same stored
                            // token on each login instead of adding another.
                            accesToken.setId(1);
                            realm.copyToRealmOrUpdate(accesToken);
                            mRealm.createOrUpdateObjectFromJson(User.class, response.body().toString());
                        }
                    });

                    // The user's id is kept in preferences under "currentuserid" as well as in
                    // Realm.
                    Prefs.putInt("currentuserid", response.body().get("id").getAsInt());

                    getProfileDialog.dismiss();
                    goToRegisterOrMain();
                } else {
                    getProfileDialog.dismiss();
                    ApiError e = ErrorHelper.parseError(response);
                    Snackbar.make(mActivity.findViewById(android.R.id.content), e.getMessage(), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                getProfileDialog.dismiss();
                ErrorHelper.processError(t, mActivity);
            }
        });
    }

    private void goToRegisterOrMain() {
        // Starts a fresh SetupActivity and finishes this one, so the user cannot navigate back to
        // it.
        startActivity(new Intent(mActivity, SetupActivity.class));
        mActivity.finish();
    }

    /**
     * Downloads the image through Glide's cache into a local file off the main thread. It returns
     * null when interrupted or when the load fails, so onPostExecute then leaves the picture
     * unchanged.
     */
    private class DownloadImageTask extends AsyncTask<Object, Void, File> {

        @Override
        protected File doInBackground(Object... objects) {
            try {
                Integer width = (Integer) objects[0];
                Integer height = (Integer) objects[1];

                String urlString = (String) objects[2];
                // get() blocks until the file is ready, which is why this runs in doInBackground.
                File f = Glide
                        .with(mActivity)
                        .load(urlString)
                        .downloadOnly(width, height)
                        .get();

                return f;
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(File imageFile) {
            if (imageFile != null) {
                // Same steps as addImage: the file goes to the activity for upload, and a circular
                // crop is shown with a cross-fade.
                mActivity.setNewProfilePicture(imageFile);
                Glide.with(mActivity)
                        .load(Uri.fromFile(imageFile))
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .circleCrop()
                        .into(ivProfilePicture);
            }
        }
    }


    @Override
    public void onValidationSucceeded() {
        // The raw text is copied unchanged, so the phone number can be an empty string.
        mActivity.getContainerUser().setFirst_name(etFirstName.getText().toString());
        mActivity.getContainerUser().setLast_name(etLastName.getText().toString());
        mActivity.getContainerUser().setPhone_number(etPhoneNumber.getText().toString());

        ProfileJobFragment f = new ProfileJobFragment();
        Helper_Fragments.replaceFragment(mActivity, f, true, "setupactivity");
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // EditText is a TextView subclass, so both text branches set an inline error; only other
        // view types fall back to a Toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(mActivity);

            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if (view instanceof TextView) {
                ((TextView) view).setError(message);
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards permission results to Let so the pending openChooser call can proceed or be
        // reported as denied.
        Let.handle(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onShowPermissionRationale(List<String> PermissionArray, final RuntimePermissionRequest runtimePermissionRequest) {
        // Rationale and denial handling are delegated to the app-wide listener from
        // ConstantManager.
        ConstantManager.getRuntimePermissionListener(mActivity).onShowPermissionRationale(PermissionArray, runtimePermissionRequest);
    }

    @Override
    public void onPermissionDenied(List<DeniedPermission> deniedPermissions) {
        ConstantManager.getRuntimePermissionListener(mActivity).onPermissionDenied(deniedPermissions);
    }


    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Created for every activity result, including request codes that EasyImage does not
        // handle.
        processingImage = DialogManager.getLoading(mActivity, getString(R.string.proccesing_picture));

        EasyImage.handleActivityResult(requestCode, resultCode, data, mActivity, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                processingImage.dismiss();
                Snackbar.make(mActivity.findViewById(android.R.id.content), e.getMessage(), Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                processingImage.dismiss();
                addImage(imageFile);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A cancelled camera capture can leave a photo file behind, so it is deleted here.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(mActivity);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
    }

    /**
     * Used for camera or gallery picks: it passes the file to the activity and shows it as a
     * circle-cropped preview.
     */
    public void addImage(File file) {
        Logger.d("add image in fragment");

        mActivity.setNewProfilePicture(file);

        Glide.with(mActivity)
                .load(Uri.fromFile(file))
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .into(ivProfilePicture);
    }
}
