/*
 * Second login step: the Next button sends the address and the typed code to get a token, then a
 * second call fetches the current user with that token. On success both are written in one Realm
 * transaction, the user id goes to preferences and OneSignal, and the flow moves on to setup or
 * the main screen and finishes the login activity. The button shows a loading drawable and a
 * spinner from the tap until the last call returns, and stopLoading restores it on every path.
 */
package be.welmelia.app.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import be.welmelia.app.App;
import be.welmelia.app.Models.AccesToken;
import be.welmelia.app.Models.ApiError;
import be.welmelia.app.Models.UploadUser;
import be.welmelia.app.Models.User;
import be.welmelia.app.R;
import be.welmelia.app.activities.LoginActivity;
import be.welmelia.app.activities.MainActivity;
import be.welmelia.app.activities.SetupActivity;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;
import com.pixplicity.easyprefs.library.Prefs;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login step that takes the code mailed to the address of the first step. A right code gives the
 * token; the token and the current user are stored, then the profile setup (profile not complete)
 * or the main screen opens.
 */
public class LoginCodeFragment extends BaseFragment {

    /**
     * Argument keys; the address is stored under "param1".
     */
    private static final String ARG_EMAIL = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Address from the first step, read from the arguments in onCreate; stays null when the
     * fragment was created without arguments.
     */
    private String email;
    private String mParam2;

    @BindView(R.id.et_code)
    AppCompatEditText etCode;

    @BindView(R.id.btn_next)
    ImageView btnNext;

    @BindView(R.id.pb_login)
    ProgressBar pbLogin;

    /**
     * Set in onAttach; the cast requires a LoginActivity host, whose manageButton, Realm and
     * finish are used here.
     */
    private LoginActivity mActivity;
    private Realm mRealm;

    /**
     * Runs after every edit; the activity decides the button's state from the code length alone.
     */
    @OnTextChanged(value = R.id.et_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void codeTextChanged(Editable editable) {
        mActivity.manageButton(btnNext, editable.length());
    }

    /**
     * Switches the button to its loading drawable and shows the spinner before the request starts;
     * stopLoading undoes both.
     */
    @OnClick(R.id.btn_next)
    public void onNextClick(View view) {
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(App.getContext().getResources(), R.drawable.ic_login_enabled_loading, App.getContext().getTheme());
        btnNext.setBackground(vectorDrawableCompat);
        pbLogin.setVisibility(View.VISIBLE);
        checkCode();
    }

    public LoginCodeFragment() {
        // Required empty public constructor
    }

    /**
     * The email goes into the arguments so it survives the fragment being recreated by the system.
     */
    public static LoginCodeFragment newInstance(String email, String param2) {
        LoginCodeFragment fragment = new LoginCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, email);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (LoginActivity) getActivity();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login_code, container, false);
        ButterKnife.bind(this, rootView);
        // The activity owns the Realm; the fragment keeps a reference for the transaction in
        // getUser and the lookup in goToSetupOrMain.
        mRealm = mActivity.getRealm();
        // Sets the button state for the starting text, since codeTextChanged only runs on later
        // edits.
        mActivity.manageButton(btnNext, etCode.getText().length());
        return rootView;
    }

    /**
     * Reverses onNextClick's loading look: the spinner is hidden and the enabled drawable is put
     * back.
     */
    private void stopLoading() {
        pbLogin.setVisibility(View.GONE);
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(App.getContext().getResources(), R.drawable.ic_login_enabled, App.getContext().getTheme());
        btnNext.setBackground(vectorDrawableCompat);
    }

    /**
     * Sends the address and the typed code; the answer is the token.
     */
    public void checkCode() {
        // The code is read when the request starts; edits made while it runs are not sent.
        String code = etCode.getText().toString();
        // No token is passed, because this call is the one that obtains it.
        RestClient.getApiService(App.getContext()).checkLoginCode(email, code).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only 200 means the code was accepted; the spinner keeps running because getUser
                // continues the login.
                if (response.code() == 200) {
                    // The JSON body is mapped onto an unmanaged AccesToken with the shared Gson
                    // instance.
                    getUser(RestClient.getGson().fromJson(response.body(), AccesToken.class));
                } else {
                    stopLoading();
                    ApiError apiError = ErrorHelper.parseError(response);
                    Snackbar.make(mActivity.findViewById(android.R.id.content), apiError.getMessage(), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                stopLoading();
                ErrorHelper.processError(t, mActivity);
            }
        });
    }

    /**
     * Stores the token (id 1) and the current user it belongs to, as the rest of the app expects.
     */
    public void getUser(final AccesToken accesToken) {
        // The new token is handed straight to the API service because it is not stored yet; it is
        // saved only after this call succeeds.
        RestClient.getApiService(App.getContext(), accesToken).getCurrentUser().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                // Called before branching, so the loading look ends on both success and error.
                stopLoading();
                if (response.code() == 200) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // The fixed id 1 makes copyToRealmOrUpdate replace the one stored
                            // token instead of adding a row per login.
                            accesToken.setId(1);
                            realm.copyToRealmOrUpdate(accesToken);
                            // The user JSON is imported by primary key in the same transaction, so
                            // token and user are stored together or not at all.
                            realm.createOrUpdateObjectFromJson(User.class, response.body().toString());
                        }
                    });
                    // Written after the transaction commits and before goToSetupOrMain reads the
                    // current user back from Realm; get("id") returns null for a missing key, so
                    // the body must carry an id.
                    Prefs.putInt("currentuserid", response.body().get("id").getAsInt());
                    // Tags this device in OneSignal with the same user id, as text.
                    OneSignal.sendTag("user_id", response.body().get("id").getAsString());
                    goToSetupOrMain();
                } else {
                    ApiError apiError = ErrorHelper.parseError(response);
                    Snackbar.make(mActivity.findViewById(android.R.id.content), apiError.getMessage(), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                stopLoading();
                ErrorHelper.processError(t, mActivity);
            }
        });
    }

    /**
     * A profile is complete once the setup has filled its names, phone number and description.
     */
    private void goToSetupOrMain() {
        // The managed current user is copied into an UploadUser, whose isComplete picks the next
        // screen.
        UploadUser user = UploadUser.createFromUser(RestClient.getCurrentUserManaged(mRealm));
        Class<?> next = user.isComplete() ? MainActivity.class : SetupActivity.class;
        startActivity(new Intent(mActivity, next));
        // Finishing the login activity keeps Back from returning to the login steps.
        mActivity.finish();
    }
}
