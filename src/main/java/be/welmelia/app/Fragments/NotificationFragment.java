/*
 * Shows the user's notifications from the local Realm store, newest first, and syncs that store
 * with the server when the view is created and on pull-to-refresh. Each sync writes the server
 * list into Realm with a shared sync stamp and deletes rows without it, so the store mirrors the
 * last reply. The adapter holds a live RealmResults, and updateLayout switches between the list
 * and the empty message by its size. Tapping a notification fetches the related thread, question
 * or user by its notifiable id, stores the reply in Realm, then opens the matching activity with
 * that id as an extra.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.welmelia.app.App;
import be.welmelia.app.Models.ApiError;
import be.welmelia.app.Models.Notification;
import be.welmelia.app.Models.Question;
import be.welmelia.app.Models.User;
import be.welmelia.app.R;
import be.welmelia.app.activities.BaseActivity;
import be.welmelia.app.activities.ChatActivity;
import be.welmelia.app.activities.ProfileActivity;
import be.welmelia.app.activities.QuestionDetailActivity;
import be.welmelia.app.adapters.NotificationAdapter;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.managers.DialogManager;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends BaseFragment {

  /**
   * Argument keys written by newInstance and read back in onCreate.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  @BindView(R.id.rv_notifications)
  RecyclerView rvNotifications;

  @BindView(R.id.srl_notifications)
  SwipeRefreshLayout srlNotifications;

  @BindView(R.id.ll_empty_message)
  LinearLayout llEmptyMessage;

  @BindView(R.id.tv_empty_message)
  TextView tvEmptyMessage;

  @BindView(R.id.iv_empty_image)
  ImageView ivEmptyImage;
  private String mParam1;
  private String mParam2;
  /**
   * Assigned in onAttach; onCreateView takes the Realm from it, and the callbacks use it for
   * dialogs, snackbars and error handling.
   */
  private BaseActivity mActivity;
  private Realm mRealm;
  private NotificationAdapter notificationAdapter;

  public NotificationFragment() {
    // Required empty public constructor
  }

  /**
   * Depends on init having created the adapter. With 0 rows the list is hidden and the empty panel
   * shown; with 1 or more it is the other way round.
   */
  public void updateLayout(){
    if(notificationAdapter.getData().size()>0){
      rvNotifications.setVisibility(View.VISIBLE);
      llEmptyMessage.setVisibility(View.GONE);
    }else{
      rvNotifications.setVisibility(View.GONE);
      llEmptyMessage.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param param1
   * @param param2
   * @return A new instance of fragment NotificationFragment.
   */
  public static NotificationFragment newInstance(String param1, String param2) {
    NotificationFragment fragment = new NotificationFragment();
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
  public void onResume() {
    super.onResume();
   // Runs after onCreateView, so the adapter exists; it brings visibility up to date with whatever
   // the Realm holds on return to this screen.
   updateLayout();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_notification, container, false);
    ButterKnife.bind(this, rootView);

    // The Realm belongs to the activity; this fragment reads and writes through it but never
    // closes it.
    mRealm = mActivity.getRealm();

    // init must run before getNotifications, whose callback calls updateLayout and so reads the
    // adapter.
    init();
    getNotifications();
    return rootView;
  }

  private void init() {
    srlNotifications.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getNotifications();
      }
    });

    rvNotifications.setLayoutManager(new LinearLayoutManager(App.getContext()));


    RealmResults<Notification> notifications = mRealm.where(Notification.class).findAll();
    // Sorting returns new results, which are reassigned here. Both stay live, so rows written or
    // deleted by getNotifications reach the adapter without a new query.
    notifications = notifications.sort("created_at", Sort.DESCENDING);
    notificationAdapter = new NotificationAdapter(notifications, true);
    rvNotifications.setAdapter(notificationAdapter);

    notificationAdapter.setOnNotificationClickListener(new NotificationAdapter.NotificationOnClickListener() {
      @Override
      public void onNotificationClick(Notification notification) {
        // Checked in this order. A notification matching none of these types does nothing when
        // tapped, and its notifiable id is read as a thread, question or user id depending on the
        // branch taken.
        if(notification.isNewMessageOrThreadNotification()){
          getThread(notification.getNotifiable_id());
        }else if(notification.isMarkedAnswerNotification() || notification.isNewQuestionNotification()|| notification.isNewAnswerNotification()){
          openQuestionDetail(notification.getNotifiable_id());
        }else if(notification.isContactMeNotification()){
          openProfile(notification.getNotifiable_id());
        }
      }
    });
  }

  public void openProfile(final int userid){
    // The loading dialog is dismissed at the start of both callbacks, so it closes whether the
    // call succeeds, returns an error status or fails.
    final MaterialDialog materialDialog = DialogManager.getLoading(mActivity, App.getContext().getString(R.string.loading_profile));
    materialDialog.show();
    RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getUserById(userid).enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {

        materialDialog.dismiss();

        if(response.code() == 200){

          // The transaction completes before startActivity, so the fetched user is already stored
          // when the profile screen is launched.
          mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
              // Inserts the user or replaces the stored copy with the same primary key, built from
              // the raw JSON body.
              realm.createOrUpdateObjectFromJson(User.class, response.body().toString());
            }
          });

          Intent profileIntent = new Intent(mActivity, ProfileActivity.class);
          // Only the id is passed to the new activity, not the user object.
          profileIntent.putExtra("userid", userid);
          startActivity(profileIntent);


        }else {
          ApiError apiError = ErrorHelper.parseError(response);
          Snackbar.make(mActivity.findViewById(android.R.id.content), apiError.getMessage(), Snackbar.LENGTH_LONG).show();
        }
      }

      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        materialDialog.dismiss();
        ErrorHelper.processError(t, mActivity);

      }
    });
  }

  public void openQuestionDetail(final int questionid){
    final MaterialDialog materialDialog = DialogManager.getLoading(mActivity, getString(R.string.loading_question));
    materialDialog.show();
    RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getQuestionById(questionid).enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {

        materialDialog.dismiss();

        if(response.code() == 200){

          mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Same upsert-then-open pattern as openProfile, here for a question keyed by its
                // id.
                realm.createOrUpdateObjectFromJson(Question.class, response.body().toString());
            }
          });

          Intent questionIntent = new Intent(mActivity, QuestionDetailActivity.class);
          questionIntent.putExtra("questionid", questionid);
          startActivity(questionIntent);

        }else {
          ApiError apiError = ErrorHelper.parseError(response);
          Snackbar.make(mActivity.findViewById(android.R.id.content), apiError.getMessage(), Snackbar.LENGTH_LONG).show();
        }
      }

      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        materialDialog.dismiss();
        ErrorHelper.processError(t, mActivity);

      }
    });

  }

  public void getThread(final int threadid){
    final MaterialDialog materialDialog = DialogManager.getLoading(mActivity, getString(R.string.loading_chat));
    materialDialog.show();
    RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getThreadById(threadid).enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {

        materialDialog.dismiss();

        if(response.code() == 200){

          mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {


              // The fully qualified name is needed because the simple name Thread would resolve to
              // java.lang.Thread.
              realm.createOrUpdateObjectFromJson(be.welmelia.app.Models.Thread.class, response.body().toString());
            }
          });

          Intent threadIntent = new Intent(mActivity, ChatActivity.class);
          // The chat screen receives the thread id under the extra key "threadid".
          threadIntent.putExtra("threadid", threadid);
          startActivity(threadIntent);

        }else {
          ApiError apiError = ErrorHelper.parseError(response);
          Snackbar.make(mActivity.findViewById(android.R.id.content), apiError.getMessage(), Snackbar.LENGTH_LONG).show();
        }
      }

      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        materialDialog.dismiss();
        ErrorHelper.processError(t, mActivity);

      }
    });
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mActivity = ((BaseActivity) getActivity());
  }

  public void getNotifications() {

    RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getNotifications().enqueue(new Callback<JsonArray>() {
      @Override
      public void onResponse(Call<JsonArray> call, final Response<JsonArray> response) {

        // Stops the refresh spinner on every reply; onFailure does the same, so a pull never
        // leaves it spinning.
        srlNotifications.setRefreshing(false);
        if (response.code() == 200) {

          // The callback can arrive after the activity has closed its Realm; the write and the
          // layout update, which reads the adapter's results, are skipped then.
          if(!mRealm.isClosed()){
            mRealm.executeTransaction(new Realm.Transaction() {
              @Override
              public void execute(Realm realm) {

                // One stamp is shared by the whole batch. If a sync at time T returns ids 1 and 2,
                // both are stored with syncTime T. A stored id 3 still has an older stamp, so the
                // delete below removes it.
                long timestamp = System.currentTimeMillis();
                // The stamp is added to the reply's own JSON objects before toString serialises
                // them, so Realm reads syncTime together with the other fields. The cast assumes
                // every array element is an object.
                for (JsonElement item : response.body()) {
                  ((JsonObject) item).addProperty("syncTime", timestamp);
                }

                // Upserts every notification by primary key, updating existing rows in place
                // instead of duplicating them.
                realm.createOrUpdateAllFromJson(Notification.class, response.body().toString());
                // Remove notifications that were not part of this sync
                RealmResults<Notification> realmResults = realm.where(Notification.class).notEqualTo("syncTime", timestamp).findAll();
                realmResults.deleteAllFromRealm();
              }
            });
            // Runs after the transaction has committed, so the adapter's size already reflects
            // both the inserted and the deleted rows.
            updateLayout();
          }

        } else {

          // Non-200 replies leave the stored notifications unchanged and only show the parsed
          // error message.
          ApiError apiError = ErrorHelper.parseError(response);

          Snackbar.make(mActivity.findViewById(android.R.id.content), apiError.getMessage(), Snackbar.LENGTH_LONG).show();

        }
      }

      @Override
      public void onFailure(Call<JsonArray> call, Throwable t) {

        srlNotifications.setRefreshing(false);
        ErrorHelper.processError(t, mActivity);

      }
    });
  }
}
