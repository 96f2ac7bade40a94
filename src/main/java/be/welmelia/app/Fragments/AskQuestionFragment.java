/*
 * Final step of the ask-the-community flow shown inside AskCommunityActivity. onAttach keeps the
 * host activity. onCreateView then borrows that activity's Realm, loads the stored UploadQuestion,
 * shows its text and prepares a loading dialog, so onAttach must run first. Tapping the ask button
 * calls uploadQuestion. On HTTP 200 it stores the returned Question and clears the selected
 * categories in one transaction, then moves to MainActivity. Otherwise it shows the parsed API
 * error, or hands network failures to ErrorHelper.
 */
package be.welmelia.app.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import be.welmelia.app.App;
import be.welmelia.app.Models.ApiError;
import be.welmelia.app.Models.Category;
import be.welmelia.app.Models.Question;
import be.welmelia.app.Models.UploadQuestion;
import be.welmelia.app.R;
import be.welmelia.app.activities.AskCommunityActivity;
import be.welmelia.app.activities.MainActivity;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.managers.DialogManager;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmResults;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskQuestionFragment extends Fragment {


    private String mParam1;
    private String mParam2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Taken from the host activity in onCreateView and used for both reading and writing.
     */
    Realm mRealm;
    private MaterialDialog postingQuestionDialog;
    private UploadQuestion uploadQuestion;

    @BindView(R.id.tv_question)
    TextView tvQuestion;
    private AskCommunityActivity mActivity;


    /**
     * The dialog opens before the request starts; both response branches and onFailure dismiss it.
     */
    @OnClick(R.id.btn_ask_question)
    public void askQuestionToCommunity() {
        postingQuestionDialog.show();
        uploadQuestion();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Formats the "step of" title string with 4, marking this screen as the fourth step.
        mActivity.title.setText(App.getContext().getString(R.string.step_of, 4));
        mActivity.subTitle.setText(R.string.sub_title_ask_question_community);
        // Hidden because this step submits the question instead of moving forward.
        mActivity.ivNext.setVisibility(View.INVISIBLE);
    }


    /**
     * The values go into the fragment's arguments Bundle, so onCreate can read them back after the
     * fragment is recreated.
     */
    public static AskQuestionFragment newInstance(String param1, String param2) {
        AskQuestionFragment fragment = new AskQuestionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor.
     */
    public AskQuestionFragment() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ask_question, container, false);
        ButterKnife.bind(this, rootView);
        // findFirst returns null when no UploadQuestion is stored, so one must exist before this
        // view is created.
        mRealm = mActivity.getRealm();
        uploadQuestion = mRealm.where(UploadQuestion.class).findFirst();

        tvQuestion.setText(uploadQuestion.getColoredQuestionLight());

        postingQuestionDialog = DialogManager.getLoading(mActivity, "Posting question to community");

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = (AskCommunityActivity) getActivity();

    }

    @Override
    public void onDetach() {
        super.onDetach();


    }

    public void uploadQuestion() {

        // Sends a detached copy because managed Realm objects are bound to their thread, and
        // Retrofit may serialize the body on another thread.
        UploadQuestion unmanagable = mRealm.copyFromRealm(uploadQuestion);
        RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).askQuestion(unmanagable).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {


                // Only 200 counts as success; a 201, for example, goes to the error branch.
                if (response.code() == HttpURLConnection.HTTP_OK) {

                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // The response JSON is stored as a Question, and the category unselect
                            // runs in the same transaction so both changes are saved together.
                            realm.createOrUpdateObjectFromJson(Question.class, response.body().toString());
                            RealmResults<Category> selectedCategories = mRealm.where(Category.class).equalTo("selected", true).findAll();
                            // Clears the selections so the next question starts with no categories
                            // chosen.
                            for (Category c : selectedCategories) {
                                c.setSelected(false);
                            }

                        }
                    });
                    postingQuestionDialog.dismiss();
                    Snackbar.make(mActivity.findViewById(android.R.id.content), R.string.ask_question_succeed, Snackbar.LENGTH_SHORT).show();

                    // Opens MainActivity, then finishes this activity so Back does not return to
                    // the submitted form.
                    Intent i = new Intent(mActivity,
                            MainActivity.class);
                    startActivity(i);
                    mActivity.finish();
                } else {
                    postingQuestionDialog.dismiss();
                    // ErrorHelper turns the error response into an ApiError, and its message is
                    // shown in the Snackbar.
                    ApiError apiError = ErrorHelper.parseError(response);
                    Snackbar.make(mActivity.findViewById(android.R.id.content), apiError.getMessage(), Snackbar.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                postingQuestionDialog.dismiss();

                // Covers failures where no HTTP response arrived, such as network or conversion
                // errors.
                ErrorHelper.processError(t, mActivity);
            }
        });
    }


}
