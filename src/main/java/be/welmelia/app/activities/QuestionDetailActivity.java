/*
 * Shows one stored question with its answers and contacts, and lets the user answer it, mention
 * other users, mark an answer or ask to be contacted. onCreate loads the question from Realm by
 * the "questionid" extra, asks the server for a fresh copy, starts polling and then binds the
 * views in setup. Each server call follows the same path: a 200 reply's JSON is written into Realm
 * with createOrUpdateObjectFromJson, which updates the managed Question held in currentQuestion
 * when the ids match, and the visibility helpers run again. Other status codes show the parsed
 * error in a Snackbar. The poll subscription is kept in a field so that onDestroy can dispose of
 * it.
 */
package be.welmelia.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.App;
import be.welmelia.app.R;
import be.welmelia.app.Models.AccesToken;
import be.welmelia.app.Models.Answer;
import be.welmelia.app.Models.ApiError;
import be.welmelia.app.Models.Mention;
import be.welmelia.app.Models.Question;
import be.welmelia.app.Models.Tag;
import be.welmelia.app.Models.User;
import be.welmelia.app.adapters.AnswerAdapter;
import be.welmelia.app.adapters.ContactAdapter;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.helpers.Helper_Utils;
import be.welmelia.app.managers.DialogManager;
import be.welmelia.app.managers.GlideManager;
import be.welmelia.app.managers.RestClient;
import be.welmelia.app.views.CustomMessageInput;
import be.welmelia.app.views.tagview.TagAdapter;
import be.welmelia.app.views.tagview.TagPopUpWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.orhanobut.logger.Logger;
import com.stfalcon.chatkit.messages.MessageInput;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses mRealm and getRealm from BaseActivity. Retrofit delivers enqueue callbacks on the Android
 * main thread, so every Realm write and view change below happens on the UI thread.
 */
public class QuestionDetailActivity extends BaseActivity {

    @BindView(R.id.civ_question_author)
    ImageView ivAuthor;
    @BindView(R.id.tv_question_content_header)
    TextView tvHeader;
    @BindView(R.id.tv_question_moment_header)
    TextView tvHeaderMoment;
    @BindView(R.id.tv_question_author)
    TextView tvAuthor;
    @BindView(R.id.rv_questionComments)
    RecyclerView rvQuestionComments;
    @BindView(R.id.rv_question_contacts)
    RecyclerView rvQuestionContacts;
    @BindView(R.id.ll_empty_answers)
    LinearLayout llEmptyAnswers;
    @BindView(R.id.ll_contacts)
    LinearLayout llContacts;
    @BindView(R.id.ll_contact_me)
    LinearLayout llContactMe;
    @BindView(R.id.iv_contact_me)
    ImageView ivContactMe;
    @BindView(R.id.tv_contact_me)
    TextView tvContactMe;
    @BindView(R.id.mi_commenting)
    CustomMessageInput miCommenting;
    /**
     * This is a managed Realm object, so it reflects each createOrUpdate on the same id without
     * being reloaded. Every method below assumes it is non-null, which onCreate ensures by
     * finishing when the lookup fails.
     */
    private Question currentQuestion;
    /**
     * Set in onSubscribe so that onDestroy can stop the polling. It stays null if
     * startUpdateCallTask never subscribed.
     */
    private Disposable timertasksubscription;
    /**
     * Holds the mentions currently in the comment box. The mention watcher in setup adds and
     * removes entries, and addAnswer reads the list to rewrite display names before sending.
     */
    List<Mentionable> mentions = new ArrayList<>();
    /**
     * Created in setup. searchForQuery and the tag listener depend on setup having run first.
     */
    private TagPopUpWindow tagPopUpWindow;

    Realm realm;

    @OnClick({R.id.civ_question_author})
    public void openAuthorProfile() {
        // The catch covers a question whose user is missing, or any other failure while building
        // the intent. The failure is only logged and no screen opens.
        try{
            Intent profileintent = new Intent(QuestionDetailActivity.this, ProfileActivity.class);
            profileintent.putExtra("userid",currentQuestion.getUser().getId());
            startActivity(profileintent);

        }catch (Exception e){
            Logger.d("error at opening profileactivity");
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_contact_me)
    public void contactMeClick() {
        contactMe();
    }

    @OnClick(R.id.ll_back_btn)
    public void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        ButterKnife.bind(this);
        mRealm = getRealm();
        // The id falls back to 0 when the extra is missing. The lookup then finds nothing unless a
        // question with id 0 is stored.
        int questionid = getIntent().getIntExtra("questionid",0);
        currentQuestion = mRealm.where(Question.class).equalTo("id",questionid)
                .findFirst();
        // A refresh is requested only for a question already stored locally. The screen is first
        // drawn from the Realm copy, and the server copy replaces it when it arrives. With no
        // stored question there is nothing to show, and the screen closes.
        if(currentQuestion!=null){
            getQuestionDetail(currentQuestion.getId());
        } else {
            finish();
            return;
        }
        // Both calls come after the null check because they dereference currentQuestion. The early
        // return keeps them from running on a closed screen.
        startUpdateCallTask();
        setup();
    }

    /**
     * Shows a loading dialog, fetches the user by id and stores the result in Realm before opening
     * ProfileActivity, so the profile screen can find that user locally. The dialog is dismissed
     * on success, on an error status and on failure.
     */
    public void openProfile(final int userId){
        final MaterialDialog dialog = DialogManager.getLoading(QuestionDetailActivity.this, App.getContext().getString(R.string.loading_profile));
        dialog.show();
        RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getUserById(userId).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                dialog.dismiss();
                if (response.code() == 200) {
                    // The write happens before startActivity, so the stored user is already
                    // committed when the profile screen starts.
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {

                            realm.createOrUpdateObjectFromJson(User.class, response.body().toString());
                        }
                    });
                    Intent profileIntent = new Intent(QuestionDetailActivity.this,ProfileActivity.class);
                    profileIntent.putExtra("userid",userId);
                    startActivity(profileIntent);
                } else {
                    ApiError error = ErrorHelper.parseError(response);
                    Snackbar.make(findViewById(android.R.id.content), error.getMessage(), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                ErrorHelper.processError(t, QuestionDetailActivity.this);

            }
        });
    }

    private void setup() {
        User questionuser = currentQuestion.getUser();
        GlideManager.loadCircularImage(ivAuthor,questionuser.getProfile_picture_url(), R.drawable.ic_profile_default);
        tvAuthor.setText(questionuser.getFullName());
        tvHeader.setText(currentQuestion.getColoredQuestion());
        tvHeaderMoment.setText(currentQuestion.getPublicationDate());
        // The adapter is given the managed answers list of currentQuestion, so later Realm updates
        // to the question change the list it reads from.
        final AnswerAdapter adapterComments = new AnswerAdapter(currentQuestion.getAnswers(), true,currentQuestion);
        rvQuestionComments.setLayoutManager(new LinearLayoutManager(this));
        rvQuestionComments.setAdapter(adapterComments);

        adapterComments.setOnRightAnswerClickListener(new AnswerAdapter.OnRightAnswerClickListener() {
            @Override
            public void onAnswerClick(Answer answer) {
                markAnswer(answer);
            }

            @Override
            public void openProfileClick(int userId) {

                Intent profileIntent = new Intent(QuestionDetailActivity.this,ProfileActivity.class);
                profileIntent.putExtra("userid",userId);
                startActivity(profileIntent);
            }

            // Unlike openProfileClick, this path fetches and stores the user first through
            // openProfile. The id therefore does not need to be in Realm yet.
            @Override
            public void openTagClick(int userId) {
                openProfile(userId);
            }
        });
        rvQuestionContacts.setLayoutManager(new LinearLayoutManager(App.getContext(), RecyclerView.HORIZONTAL, false));
        final ContactAdapter adapterContacts = new ContactAdapter(currentQuestion.getContacts(), true);
        rvQuestionContacts.setAdapter(adapterContacts);

        adapterContacts.setOnContactClickListener(new ContactAdapter.OnSearchClickListener() {
            @Override
            public void onCoachClick(View view, User user) {
                Intent profileIntent = new Intent(QuestionDetailActivity.this,ProfileActivity.class);
                profileIntent.putExtra("userid",user.getId());
                startActivity(profileIntent);
            }
        });
        // These three helpers only toggle visibility from the current question. They run again
        // after each server update that can change what they read.
        updateContactLayout();
        updateAnswersLayout();
        manageContactMe();

        // '@' starts a mention query, and the query is limited to a single keyword.
        WordTokenizerConfig tokenizerConfig = new WordTokenizerConfig.Builder()
                .setExplicitChars("@")
                .setMaxNumKeywords(1)
                .setThreshold(1)
                .build();
        MentionsEditText mentionsEditText = (MentionsEditText) miCommenting.getInputEditText();

        mentionsEditText.setTokenizer(new WordTokenizer(tokenizerConfig));
        // The matching users are not returned here. searchForQuery shows them later in
        // tagPopUpWindow, so the returned list stays null.
        mentionsEditText.setQueryTokenReceiver(new QueryTokenReceiver() {
            @Override
            public List<String> onQueryReceived(QueryToken queryToken) {

                searchForQuery(queryToken.getKeywords());
                return null;
            }
        });
        mentionsEditText.addMentionWatcher(new MentionsEditText.MentionWatcher() {
            @Override
            public void onMentionAdded(Mentionable mention, String text, int start, int end) {
                mentions.add(mention);
            }

            @Override
            public void onMentionDeleted(Mentionable mention, String text, int start, int end) {
                mentions.remove(mention);
            }

            // A partial delete leaves the mention in the list, so its name is still rewritten in
            // addAnswer if the text is still there.
            @Override
            public void onMentionPartiallyDeleted(Mentionable mention, String text, int start, int end) {

            }
        });

        tagPopUpWindow = new TagPopUpWindow(this, miCommenting);
        tagPopUpWindow.setOnTagClickListener(new TagAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag) {
                // The popup is closed before the mention is inserted. The Mention carries the
                // tag's user id and its value as display name, and inserting it triggers
                // onMentionAdded, which records it in mentions.
                tagPopUpWindow.close();
                Mention mention = new Mention();
                mention.setUserId(tag.getUser_id());
                mention.setMentionName(tag.getValue());
                mentionsEditText.insertMention(mention);
            }
        });
        miCommenting.setInputListener(new MessageInput.InputListener() {
            @Override
            public boolean onSubmit(CharSequence input) {
                // Returning true lets the chat input treat the text as accepted and clear it. The
                // answer itself is sent asynchronously by addAnswer.
                addAnswer(input.toString());
                Helper_Utils.hideKeyboard(QuestionDetailActivity.this);
                return true;
            }
        });
    }

    /**
     * Asks the server for user tags matching the typed keyword. A non-empty result shows the popup
     * with that list, and an empty or null body closes it. Error statuses and network failures are
     * only logged, so the popup keeps its previous state.
     */
    public void searchForQuery(String query) {
        final AccesToken accesToken = RestClient.getAccesToken();
        RestClient.getApiService(App.getContext(), accesToken).getUserTags(query).enqueue(new Callback<List<Tag>>() {

            @Override
            public void onResponse(Call<List<Tag>> call, Response<List<Tag>> response) {
                if (response.code() == 200) {
                    List<Tag> tags = response.body();
                    if(tags!=null && tags.size()>0){
                        tagPopUpWindow.show();
                        tagPopUpWindow.updateTagList(tags);
                    }else{
                        tagPopUpWindow.close();
                    }
                } else {
                    Logger.d(ErrorHelper.parseError(response).getMessage());
                }

            }

            @Override
            public void onFailure(Call<List<Tag>> call, Throwable t) {
                Logger.d("failure");
            }
        });
    }

    /**
     * Sends the chosen answer as the question's marked answer and stores the returned question.
     * Unlike contactMe and addAnswer, no layout helper runs afterwards.
     */
    private void markAnswer(final Answer answer) {
        RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).markAnswer(currentQuestion.getId(),answer.getId()).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                if (response.code() == 200) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {

                            realm.createOrUpdateObjectFromJson(Question.class,response.body().toString());
                        }
                    });
                } else {
                    ApiError error = ErrorHelper.parseError(response);
                    Snackbar.make(findViewById(android.R.id.content), error.getMessage(), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ErrorHelper.processError(t, QuestionDetailActivity.this);
            }
        });
    }

    /**
     * Shows the contacts row only when the question has at least one contact. For example, zero
     * contacts hides the whole row with GONE.
     */
    public void updateContactLayout(){
        if(currentQuestion.getContacts().size()!=0){
            llContacts.setVisibility(View.VISIBLE);
        }else{
            llContacts.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles between the answer list and the empty-answers placeholder. Exactly one of the two is
     * visible after each call.
     */
    public void updateAnswersLayout(){
        if(currentQuestion.getAnswers().size()!=0){
            rvQuestionComments.setVisibility(View.VISIBLE);
            llEmptyAnswers.setVisibility(View.GONE);
        }else{
            rvQuestionComments.setVisibility(View.GONE);
            llEmptyAnswers.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the contact-me control on the user's own question. Otherwise it stays visible, and the
     * icon and text colour reflect the isContact_me flag.
     */
    public void manageContactMe(){
        // Compares the question author's id with the logged-in user read from Realm through
        // RestClient.
        if(currentQuestion.getUser().getId()== RestClient.getCurrentUserManaged(mRealm).getId()){
            llContactMe.setVisibility(View.GONE);
        }else{
            if(currentQuestion.isContact_me()){
                ivContactMe.setImageResource(R.drawable.ic_contact_me_enabled);
                tvContactMe.setTextColor(ContextCompat.getColor(this,R.color.white));
                llContactMe.setVisibility(View.VISIBLE);
            }else{
                ivContactMe.setImageResource(R.drawable.ic_contact_me_disabled);
                tvContactMe.setTextColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
                llContactMe.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends a contact request for this question with the type "Question". The returned question
     * replaces the stored one, and the contacts row and the contact-me state are then redrawn from
     * it.
     */
    private void contactMe() {
        RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).contactMe("Question",currentQuestion.getId())
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                        if (response.code() == 200) {
                            mRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.createOrUpdateObjectFromJson(Question.class,response.body().toString());
                                }
                            });
                            updateContactLayout();
                            manageContactMe();
                        } else {
                            ApiError error = ErrorHelper.parseError(response);
                            Snackbar.make(findViewById(android.R.id.content), error.getMessage(), Snackbar.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        ErrorHelper.processError(t, QuestionDetailActivity.this);
                    }
                });
    }

    /**
     * Rewrites mentions into the server's form, posts the answer and stores the returned question.
     * Afterwards the empty-answers placeholder is refreshed.
     */
    private void addAnswer(String input) {
        Logger.d("full answer "+input);
        // String.replace swaps every occurrence of each mention's display name. For example, with
        // one mention named "Ann", each "Ann" in the text becomes that mention's API form,
        // including one that only appears inside another word.
        for(Mentionable mentionable : mentions){
            Mention mention = (Mention)mentionable;
            input = input.replace(mention.getMentionName(),mention.getMentionNameForApi());
        }
        Logger.d("full answer before send "+input);
        RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).addAnswerToQuestion(currentQuestion.getId(),input)
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                        if (response.code() == 200) {
                            mRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {

                                    realm.createOrUpdateObjectFromJson(Question.class,response.body().toString());
                                }
                            });
                            updateAnswersLayout();
                        } else {
                            ApiError error = ErrorHelper.parseError(response);
                            Snackbar.make(findViewById(android.R.id.content), error.getMessage(), Snackbar.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        ErrorHelper.processError(t, QuestionDetailActivity.this);
                    }
                });
    }

    /**
     * Fetches the question once at start-up and stores the server copy over the local one.
     */
    private void getQuestionDetail(int id) {
        RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getQuestionById(id)
                .enqueue(new Callback<JsonObject>() {

                    @Override
                    public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                        if (response.code() == 200) {
                            // The reply can arrive after the activity's Realm has been closed.
                            // Writing to a closed Realm would throw, so the write and the layout
                            // refresh are skipped in that case.
                            if (mRealm != null && !mRealm.isClosed()) {
                                mRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {

                                        realm.createOrUpdateObjectFromJson(Question.class,response.body().toString());
                                    }
                                });
                                updateAnswersLayout();
                            }
                        } else {
                            ApiError error = ErrorHelper.parseError(response);
                            Snackbar.make(findViewById(android.R.id.content), error.getMessage(), Snackbar.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        ErrorHelper.processError(t, QuestionDetailActivity.this);
                    }
                });
    }

    /**
     * Polls the question from the server and stores it only when the answer count changed. Each
     * tick starts one getQuestionById call wrapped in an Observable, and flatMap merges the
     * replies into a single stream handled on the main thread.
     */
    public void startUpdateCallTask(){
        // The first tick comes after 1000 ms and then one every 5000 ms, giving requests at about
        // 1 s, 6 s, 11 s and so on. A slow reply does not delay the next tick, so replies can
        // overlap.
        Observable.interval(1000, 5000,
                TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Long, ObservableSource<JsonObject>>() {
                    @Override
                    public ObservableSource<JsonObject> apply(Long aLong) {
                        return Observable.create(new ObservableOnSubscribe<JsonObject>() {
                            @Override
                            public void subscribe(final ObservableEmitter<JsonObject> e) throws Exception {
                                RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getQuestionById(currentQuestion.getId()).enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        if(response.code()==200){

                                            // The emitter may already be disposed when the reply
                                            // arrives after onDestroy, so nothing is emitted then.
                                            if(!e.isDisposed()){
                                                e.onNext(response.body());
                                            }

                                        }else{
                                            ApiError error = ErrorHelper.parseError(response);

                                            if(!e.isDisposed()) {
                                                // An error from any single poll reaches the merged
                                                // stream's onError, which ends the subscription. No
                                                // further ticks run after it, and the failure path
                                                // also reports through ErrorHelper before the
                                                // Snackbar.
                                                e.onError(new Error(error.getMessage()));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {

                                        ErrorHelper.processError(t,QuestionDetailActivity.this);
                                        if(!e.isDisposed()) {
                                            e.onError(new Error(t.getMessage()));
                                        }
                                    }
                                });
                            }
                        });
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        timertasksubscription = d;
                    }

                    @Override
                    public void onNext(final JsonObject value) {
                        // only store the polled question when its answer count changed
                        Question question = mRealm.where(Question.class).equalTo("id",currentQuestion.getId()).findFirst();
                        if(question!=null){
                            // For example, three answers stored and four in the reply means the
                            // JSON is written and the placeholder is refreshed. With three in
                            // both, the reply is discarded even if other fields differ.
                            if(value.get("answers").getAsJsonArray().size()!= question.getAnswers().size()){
                                mRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {

                                        mRealm.createOrUpdateObjectFromJson(Question.class,value.toString());
                                    }
                                });
                                updateAnswersLayout();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the message of the Error built in the failing poll, which is the
                        // parsed API message or the network failure's message.
                        Snackbar.make(findViewById(android.R.id.content), e.getMessage(), Snackbar.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops future ticks and marks pending emitters as disposed, so late replies are
        // dropped by their isDisposed checks.
        if(timertasksubscription!=null && !timertasksubscription.isDisposed()){
            timertasksubscription.dispose();
        }
    }


}
