/*
 * Shows the signed-in user's questions as a list backed by the local Realm store, and refreshes
 * that store from the server. onCreateView binds the views, takes the Realm from the host
 * activity, builds a query of the user's questions sorted newest first, starts the network request
 * and sets whether the list or the empty message is visible. When the request returns 200, the
 * JSON array is written to Realm inside a transaction and updateLayout runs again to switch views.
 * Tapping a row opens the detail screen with that question's id.
 */
package be.welmelia.app.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.App;
import be.welmelia.app.Models.ApiError;
import be.welmelia.app.Models.Question;
import be.welmelia.app.Models.User;
import be.welmelia.app.R;
import be.welmelia.app.activities.BaseActivity;
import be.welmelia.app.activities.QuestionDetailActivity;
import be.welmelia.app.adapters.QuestionListAdapter;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;

import io.realm.Realm;
import io.realm.Sort;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionsFragment extends BaseFragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Host activity, set in onAttach; onCreateView needs it for the Realm, and the fragment
     * lifecycle runs onAttach before onCreateView.
     */
    private BaseActivity mActivity;
    @BindView(R.id.rv_questions)
    RecyclerView rvQuestions;
    @BindView(R.id.ll_empty_message)
    LinearLayout llEmptyMessage;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyMessage;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    private QuestionListAdapter questionAdapter;
    /**
     * Realm-managed user fetched in onCreateView; its id filters both the local query and the
     * network request.
     */
    private User currentUser;
    /**
     * Realm taken from the host activity; this class only reads and writes through it and never
     * closes it.
     */
    private Realm mRealm;

    public QuestionsFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the two strings in the arguments bundle so they are still there when the system
     * re-creates the fragment through the empty constructor.
     */
    public static QuestionsFragment newInstance(String param1, String param2) {
        QuestionsFragment fragment = new QuestionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_questions, container, false);
        // Binding must come first, because setup and updateLayout dereference rvQuestions and
        // llEmptyMessage.
        ButterKnife.bind(this, view);
        mRealm = mActivity.getRealm();
        currentUser = RestClient.getCurrentUserManaged(mRealm);
        // Order matters: setup needs currentUser from the line above, and it creates
        // questionAdapter, which updateLayout reads.
        setup();
        getUserQuestions();
        // This first pass reflects whatever Realm already holds, before the network call answers.
        updateLayout();
        return view;
    }

    /**
     * Chooses the view from the adapter's item count: zero stored questions hides the list and
     * shows the empty message, and one or more does the reverse.
     */
    public void updateLayout() {
        if (questionAdapter.getData().size() > 0) {
            rvQuestions.setVisibility(View.VISIBLE);
            llEmptyMessage.setVisibility(View.GONE);
        } else {
            rvQuestions.setVisibility(View.GONE);
            llEmptyMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes BaseActivity a precondition for the host; any other activity throws
        // ClassCastException here.
        mActivity = (BaseActivity) getActivity();
    }

    public void getUserQuestions() {
        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callback on the main thread, which the Realm write and view changes below rely on.
        Call<JsonArray> userQuestionCall = RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getUserQuestions(currentUser.getId());
        userQuestionCall.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, final Response<JsonArray> response) {
                // Only exactly 200 counts as success; every other status, other 2xx codes
                // included, goes to the snackbar.
                if (response.code() == 200) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // createOrUpdate merges on the primary key, so stored questions are
                            // updated rather than duplicated, and questions missing from the
                            // response stay in place.
                            realm.createOrUpdateAllFromJson(Question.class, response.body().toString());
                        }
                    });
                    // Runs after the commit so the visibility reflects the newly stored questions.
                    updateLayout();
                } else {
                    ApiError error = ErrorHelper.parseError(response);
                    Snackbar.make(mActivity.findViewById(android.R.id.content), error.getMessage(), Snackbar.LENGTH_LONG)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                // Network and conversion failures arrive here instead of in onResponse.
                ErrorHelper.processError(t, mActivity);
            }
        });
    }


    private void setup() {
        // Limits results to questions whose user id is the current user's, ordered by created_at
        // descending.
        questionAdapter = new QuestionListAdapter(mRealm.where(Question.class).equalTo("user.id",currentUser.getId()).findAll().sort("created_at", Sort.DESCENDING), true);
        rvQuestions.setLayoutManager(new LinearLayoutManager(App.getContext()));
        rvQuestions.setAdapter(questionAdapter);
        questionAdapter.setOnQuestionClickListener(new QuestionListAdapter.QuestionOnClickListener() {
            @Override
            public void onQuestionClick(final Question question) {
                Intent intent = new Intent(mActivity, QuestionDetailActivity.class);
                intent.putExtra("questionid", question.getId());
                startActivity(intent);

            }
        });
    }


}
