/*
 * Collects an email address, checks its format with Saripaar, and asks the server to send a login
 * code for it. Edits to the field report the text length to the host LoginActivity so it can set
 * the next button's state. A click on that button runs the validator. On success the button
 * switches to a loading drawable, the progress bar appears and the request starts. A 200 reply
 * shows the server's message and replaces this fragment with LoginCodeFragment for the same email.
 * Every reply or failure restores the idle drawable and hides the progress bar.
 */
package be.welmelia.app.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import be.welmelia.app.App;
import be.welmelia.app.Models.ApiError;
import be.welmelia.app.R;
import be.welmelia.app.activities.LoginActivity;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.helpers.Helper_Fragments;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginEmailFragment extends BaseFragment implements Validator.ValidationListener {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the creation arguments in onCreate.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Saripaar checks this field's text against its email rule each time validate() runs. A
     * failure is reported to onValidationFailed together with this view.
     */
    @Email
    @BindView(R.id.et_email)
    AppCompatEditText etEmail;

    @BindView(R.id.btn_next)
    ImageView btnNext;

    @BindView(R.id.pb_login)
    ProgressBar pbLogin;

    private Validator validator;
    /**
     * Set in onAttach, before onCreateView and the text-change handler use it. The cast assumes
     * the host is a LoginActivity; any other host throws ClassCastException on attach.
     */
    private LoginActivity mActivity;

    @OnTextChanged(value = R.id.et_email, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void emailTextChanged(Editable editable){

        // Runs after every edit. Clearing the field, for example, passes 0, the same value
        // onCreateView passes for an empty field at start.
        mActivity.manageButton(btnNext, editable.length());

    }

    @OnClick(R.id.btn_next)
    public void onNextClick(View view){
        // Runs the annotated rules and reports to onValidationSucceeded or onValidationFailed, so
        // no request is sent unless the email check passes.
        validator.validate();
    }

    public LoginEmailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (LoginActivity) getActivity();
    }

    public void requestCodeForEmail(){

        // Read once into a final local, so the callback passes goToNextStep the address that was
        // sent, even if the field changes while the call is pending.
        final String email = etEmail.getText().toString();
        RestClient.getApiService(App.getContext()).login(email).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // Only an exact 200 counts as success; any other status, including other 2xx
                // codes, goes to ErrorHelper's parser.
                if(response.code() == 200){

                    // Expects the success body to carry a string field named "message"; this text
                    // is shown to the user as is.
                    String message = response.body().get("message").getAsString();
                    Snackbar.make(mActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
                    goToNextStep(email);

                } else {
                    ApiError apiError = ErrorHelper.parseError(response);
                    Snackbar.make(mActivity.findViewById(android.R.id.content), apiError.getMessage(), Snackbar.LENGTH_LONG).show();

                }

                // Reached after both branches, undoing the loading state that
                // onValidationSucceeded set up.
                pbLogin.setVisibility(View.GONE);
                VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(App.getContext().getResources(), R.drawable.ic_login_enabled, App.getContext().getTheme());
                btnNext.setBackground(vectorDrawableCompat);

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                pbLogin.setVisibility(View.GONE);
                VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(App.getContext().getResources(), R.drawable.ic_login_enabled, App.getContext().getTheme());
                btnNext.setBackground(vectorDrawableCompat);

                // Network and conversion failures land here rather than in onResponse; the button
                // is restored first, as on a normal reply.
                ErrorHelper.processError(t, mActivity);
            }
        });
    }

    /**
     * Stores the two strings in the fragment's arguments bundle, from which onCreate reads them
     * back when the fragment is created.
     */
    public static LoginEmailFragment newInstance(String param1, String param2) {
        LoginEmailFragment fragment = new LoginEmailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public void goToNextStep(String email){
        // The entered email becomes the code fragment's first argument; the second is an empty
        // string.
        LoginCodeFragment loginCodeFragment = LoginCodeFragment.newInstance(email, "");
        Helper_Fragments.replaceFragment(mActivity, loginCodeFragment, true, "logintag");
    }

    public void setUpValidator(){
        // The validator scans this fragment's annotated fields, so it needs etEmail to be bound
        // first; onCreateView calls it after ButterKnife.bind.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_login_email, container, false);
        ButterKnife.bind(this,rootView);
        setUpValidator();

        // Sets the button's initial state from whatever text the field holds when the view is
        // created.
        mActivity.manageButton(btnNext, etEmail.getText().length());

        return rootView;
    }

    @Override
    public void onValidationSucceeded() {

        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(App.getContext().getResources(), R.drawable.ic_login_enabled_loading, App.getContext().getTheme());
        btnNext.setBackground(vectorDrawableCompat);
        pbLogin.setVisibility(View.VISIBLE);
        requestCodeForEmail();


    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Each error pairs the failing view with its collated rule messages. EditText is itself a
        // TextView, so both branches set an inline error; a toast covers any other kind of view.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(mActivity);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else if (view instanceof TextView) {
                ((TextView) view).setError(message);
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
