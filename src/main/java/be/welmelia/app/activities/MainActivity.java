/*
 * Hosts the main screen: a five-tab bottom bar whose listener swaps lazily created fragments into
 * the container under one tag. It also holds handlers that open a profile, a question or a chat
 * thread. Those handlers share one flow: show a loading dialog, fetch the item by id through
 * RestClient, upsert the JSON into Realm, then start the detail activity with the id as an extra.
 * onCreate binds the views and takes the Realm before seeding user types and building the bar. The
 * listener is in place before the first setCurrentItem, so the search fragment appears.
 */
package be.welmelia.app.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import be.welmelia.app.App;
import be.welmelia.app.Fragments.IncubatorFragment;
import be.welmelia.app.Fragments.NotificationFragment;
import be.welmelia.app.Fragments.ProfileFragment;
import be.welmelia.app.Fragments.QuestionsFragment;
import be.welmelia.app.Fragments.SearchFragment;
import be.welmelia.app.Fragments.ThreadFragment;
import be.welmelia.app.Models.ApiError;
import be.welmelia.app.Models.Question;
import be.welmelia.app.Models.User;
import be.welmelia.app.Models.UserType;
import be.welmelia.app.R;
import be.welmelia.app.event.OpenChatEvent;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.helpers.Helper_Fragments;
import be.welmelia.app.managers.DialogManager;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.otto.Subscribe;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {

    private static final String MAINMENUTAG = "mainactivity";
    /**
     * Tab positions must match the order in which fixBottomBar adds the items, because the
     * listener compares the selected position with these values. For example, the third item
     * added, index 2, is my questions.
     */
    public static final int IDENTIFIER_SEARCH = 0;
    public static final int IDENTIFIER_BOOKING = 1;
    public static final int IDENTIFIER_MY_QUESTIONS = 2;
    public static final int IDENTIFIER_MESSAGES = 3;
    public static final int IDENTIFIER_NOTIFICATIONS = 4;

    public static final int REQUEST_CHECK_SETTINGS = 1;

    /**
     * Each fragment is created on the first selection of its tab and reused afterwards, so
     * switching away and back shows the same instance.
     */
    private SearchFragment searchFragment;
    private NotificationFragment notificationFragment;
    private IncubatorFragment incubatorFragment;
    private QuestionsFragment questionsFragment;
    private ThreadFragment threadFragment;
    private ProfileFragment profileFragment;

    @BindView(R.id.bottomBar)
    public AHBottomNavigation bottomBar;

    /**
     * Assigned in onCreate from getRealm(). Every Realm write in this class goes through it,
     * including the writes in network callbacks.
     */
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        mRealm = getRealm();
        // User types are seeded only when none are stored. On first launch the count is 0, so
        // makeUserTypes writes one row per entry of R.array.usertypes; later launches skip the
        // step.
        long usertypes = mRealm.where(UserType.class).count();
        if (usertypes == 0)
            makeUserTypes();
        fixBottomBar();

        // Selecting the search tab here triggers the listener, which shows the search fragment. This runs
        // only on a fresh start, so a restored state keeps its own fragments.
        if (savedInstanceState == null) {
            bottomBar.setCurrentItem(IDENTIFIER_SEARCH);
        }

        // The flag is set again on every creation, recreation included, not only on first install.
        Prefs.putBoolean("showtooltip", true);
    }


    private void fixBottomBar() {

        // Create items
        AHBottomNavigationItem search = new AHBottomNavigationItem(getString(R.string.search), R.drawable.ic_nav_search_disabled);
        AHBottomNavigationItem booking = new AHBottomNavigationItem(getString(R.string.booking), R.drawable.ic_nav_booking_disabled);
        AHBottomNavigationItem questions = new AHBottomNavigationItem(getString(R.string.my_questions), R.drawable.ic_nav_question_disabled);
        AHBottomNavigationItem messages = new AHBottomNavigationItem(getString(R.string.messages), R.drawable.ic_nav_messaging_disabled);
        AHBottomNavigationItem notification = new AHBottomNavigationItem(getString(R.string.notifications), R.drawable.ic_nav_notification_disabled);

        // The add order fixes each item's position: search 0, booking 1, questions 2, messages 3,
        // notifications 4.
        bottomBar.addItem(search);
        bottomBar.addItem(booking);
        bottomBar.addItem(questions);
        bottomBar.addItem(messages);
        bottomBar.addItem(notification);

        bottomBar.setDefaultBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.colorPrimaryDark));
        bottomBar.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomBar.setAccentColor(ContextCompat.getColor(App.getContext(), R.color.colorAccent));
        bottomBar.setInactiveColor(ContextCompat.getColor(App.getContext(), R.color.colorGray));

        // Set listeners
        bottomBar.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // wasSelected is ignored, so tapping the current tab calls replaceFragment again
                // with the same cached instance.
                if (position == IDENTIFIER_SEARCH) {
                    if (searchFragment == null) {
                        // newInstance is static, so calling it through the still-null field does
                        // not throw. The result is stored for later selections; the other four
                        // branches work the same way.
                        searchFragment = searchFragment.newInstance("", "");
                    }
                    Helper_Fragments.replaceFragment(MainActivity.this, searchFragment, false, MAINMENUTAG);
                } else if (position == IDENTIFIER_MY_QUESTIONS) {
                    if (questionsFragment == null) {
                        questionsFragment = questionsFragment.newInstance("", "");
                    }
                    Helper_Fragments.replaceFragment(MainActivity.this, questionsFragment, false, MAINMENUTAG);
                } else if (position == IDENTIFIER_NOTIFICATIONS) {
                    if (notificationFragment == null) {
                        notificationFragment = notificationFragment.newInstance("", "");
                    }
                    Helper_Fragments.replaceFragment(MainActivity.this, notificationFragment, false, MAINMENUTAG);
                } else if (position == IDENTIFIER_MESSAGES) {
                    if (threadFragment == null) {
                        threadFragment = threadFragment.newInstance("", "");
                    }
                    Helper_Fragments.replaceFragment(MainActivity.this, threadFragment, false, MAINMENUTAG);
                } else if (position == IDENTIFIER_BOOKING) {
                    if (incubatorFragment == null) {
                        incubatorFragment = incubatorFragment.newInstance("", "");
                    }
                    Helper_Fragments.replaceFragment(MainActivity.this, incubatorFragment, false, MAINMENUTAG);
                }

                return true;
            }
        });

    }

    /**
     * The action string is compared with string resources. Any action not matched, including an
     * unknown one, switches to the messages tab and treats the id as a thread id.
     */
    public void doNotificationAction(String action, int id) {
        Logger.d("do action " + action);
        // The action must be non-null, since equals is called on it. For example,
        // intent_questiondetail with id 12 fetches question 12, while any unmatched action with id
        // 12 fetches thread 12.
        if (action.equals(getString(R.string.intent_openuserprofile))) {
            openProfile(id);
        } else if (action.equals(getString(R.string.intent_questiondetail))) {
            openQuestionDetail(id);
        } else {
            // Selecting the messages tab fires the tab listener first. The thread list is
            // therefore shown underneath the chat that getThread opens on success.
            bottomBar.setCurrentItem(IDENTIFIER_MESSAGES);
            getThread(id);
        }
    }

    /**
     * Butter Knife binds this to the profile icon's click. It starts MyProfileActivity directly,
     * without a network call, unlike the overload below.
     */
    @OnClick(R.id.ivOpenProfile)
    public void openProfile() {
        startActivity(new Intent(this, MyProfileActivity.class));
    }

    /**
     * The loading dialog is dismissed first on every outcome. Only code 200 counts as success: a
     * 201 or 204 takes the error branch, which shows the parsed ApiError message in a long
     * Snackbar. Transport failures go to ErrorHelper.processError instead. On success the User row
     * is written synchronously inside executeTransaction, so it is stored before ProfileActivity
     * starts with the extra userid.
     */
    public void openProfile(final int userId) {
        final MaterialDialog loadingProfile = DialogManager.getLoading(this, App.getContext().getString(R.string.loading_profile));
        loadingProfile.show();
        RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getUserById(userId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                loadingProfile.dismiss();
                if (response.code() == 200) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Realm matches on the class's primary key, so fetching the same user
                            // again overwrites the stored row instead of adding a second one.
                            realm.createOrUpdateObjectFromJson(User.class, response.body().toString());
                        }
                    });
                    Intent goToProfile = new Intent(MainActivity.this, ProfileActivity.class);
                    goToProfile.putExtra("userid", userId);
                    startActivity(goToProfile);
                } else {
                    ApiError error = ErrorHelper.parseError(response);
                    Snackbar.make(findViewById(android.R.id.content), error.getMessage(), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                loadingProfile.dismiss();
                ErrorHelper.processError(t, MainActivity.this);
            }
        });

    }

    /**
     * Follows the same flow as openProfile(int), but stores a Question and starts
     * QuestionDetailActivity with the extra questionid.
     */
    public void openQuestionDetail(final int questionId) {
        final MaterialDialog loadingQuestionDialog = DialogManager.getLoading(this, App.getContext().getString(R.string.loading_question));
        loadingQuestionDialog.show();
        RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getQuestionById(questionId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                loadingQuestionDialog.dismiss();
                if (response.code() == 200) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.createOrUpdateObjectFromJson(Question.class, response.body().toString());
                        }
                    });
                    Intent goToQuestion = new Intent(MainActivity.this, QuestionDetailActivity.class);
                    goToQuestion.putExtra("questionid", questionId);
                    startActivity(goToQuestion);
                } else {
                    ApiError error = ErrorHelper.parseError(response);
                    Snackbar.make(findViewById(android.R.id.content), error.getMessage(), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                loadingQuestionDialog.dismiss();
                ErrorHelper.processError(t, MainActivity.this);
            }
        });
    }

    /**
     * Otto calls this for each posted OpenChatEvent while the activity is registered on the bus.
     * Unlike doNotificationAction's fallback, it opens the chat without switching tabs.
     */
    @Subscribe
    public void openThreadAction(final OpenChatEvent openChatEvent) {
        getThread(openChatEvent.getThreadId());
    }

    /**
     * Follows the same flow as openProfile(int) for a chat thread. It stores the thread and starts
     * ChatActivity with the extra threadid.
     */
    public void getThread(final int threadId) {
        final MaterialDialog loadingChat = DialogManager.getLoading(this, App.getContext().getString(R.string.loading_chat));
        loadingChat.show();
        RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getThreadById(threadId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                loadingChat.dismiss();
                if (response.code() == 200) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // The fully qualified name is needed, because Thread alone would
                            // resolve to java.lang.Thread.
                            realm.createOrUpdateObjectFromJson(be.welmelia.app.Models.Thread.class, response.body().toString());
                        }
                    });
                    Intent goToChat = new Intent(MainActivity.this, ChatActivity.class);
                    goToChat.putExtra("threadid", threadId);
                    startActivity(goToChat);
                } else {
                    ApiError error = ErrorHelper.parseError(response);
                    Snackbar.make(findViewById(android.R.id.content), error.getMessage(), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                loadingChat.dismiss();
                ErrorHelper.processError(t, MainActivity.this);
            }
        });
    }

    /**
     * Ids follow array order, so a two-entry array gives ids 0 and 1. copyToRealmOrUpdate
     * overwrites rows with the same id, so a repeated call leaves the count unchanged.
     */
    private void makeUserTypes() {
        String[] usertypes = getResources().getStringArray(R.array.usertypes);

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
