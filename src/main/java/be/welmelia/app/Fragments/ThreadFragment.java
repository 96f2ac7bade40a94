/*
 * Shows the user's message threads from the local Realm store, keeps that store in step with the
 * server, and lets the user open or delete a thread. onAttach captures the hosting BaseActivity,
 * and onCreateView needs it for the Realm. setup then builds the adapter over a sorted query, and
 * getThreads starts the first sync. Swipe-to-refresh repeats the sync. A successful sync or delete
 * writes to Realm and then calls updateLayout to switch between the list and the empty-state view.
 * Opening a thread posts an OpenChatEvent on the app bus instead of navigating from here.
 */
package be.welmelia.app.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.welmelia.app.App;
import be.welmelia.app.Models.ApiError;
import be.welmelia.app.Models.Participant;
import be.welmelia.app.Models.User;
import be.welmelia.app.R;
import be.welmelia.app.activities.BaseActivity;
import be.welmelia.app.adapters.ThreadAdapter;
import be.welmelia.app.event.OpenChatEvent;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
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

public class ThreadFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.rv_messages) RecyclerView rvMessages;
    @BindView(R.id.srl_threads) SwipeRefreshLayout srlThreads;
    @BindView(R.id.ll_empty_message) LinearLayout llEmptyMessage;
    @BindView(R.id.tv_empty_message) TextView tvEmptyMessage;
    @BindView(R.id.iv_empty_image) ImageView ivEmptyImage;

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView reads the Realm from
     * it.
     */
    private BaseActivity mActivity;
    private Realm mRealm;

    /**
     * Created in setup during onCreateView. updateLayout dereferences it, so updateLayout must not
     * run before the view exists.
     */
    private ThreadAdapter threadAdapter;

    /**
     * Shows the list when the adapter holds at least one thread and the empty-state layout
     * otherwise, so exactly one of the two is visible. It runs on resume and after each successful
     * sync or delete.
     */
    public void updateLayout() {
        if (threadAdapter.getData().size() > 0) {
            rvMessages.setVisibility(View.VISIBLE);
            llEmptyMessage.setVisibility(View.GONE);
        } else {
            rvMessages.setVisibility(View.GONE);
            llEmptyMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores both strings in the arguments bundle, and onCreate reads them back under the same
     * keys.
     */
    public static ThreadFragment newInstance(String param1, String param2) {
        ThreadFragment fragment = new ThreadFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ThreadFragment() { }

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

        updateLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thread, container, false);
        ButterKnife.bind(this, view);

        // Order matters here. setup needs mRealm for the adapter's query, and getThreads writes
        // through mRealm and touches srlThreads, so both calls come after binding and after the
        // Realm is fetched.
        mRealm = mActivity.getRealm();
        setup();
        getThreads();

        // Each pull reruns the full sync. Every callback path in getThreads turns the spinner off
        // again.
        srlThreads.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getThreads();
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) getActivity();
    }

    private void setup() {
        // Sorted by the posted time of each thread's latest message, newest first.
        threadAdapter = new ThreadAdapter(mRealm.where(be.welmelia.app.Models.Thread.class)
                .findAll().sort("latest_message.posted", Sort.DESCENDING), true);

        rvMessages.setLayoutManager(new LinearLayoutManager(App.getContext()));
        rvMessages.setAdapter(threadAdapter);
        threadAdapter.setOnThreadClickListener(new ThreadAdapter.ThreadOnClickListener() {
            @Override
            public void onThreadClick(be.welmelia.app.Models.Thread thread) {
                // Only the thread id travels on the bus. Whatever handles OpenChatEvent is
                // responsible for opening the chat.
                App.getBus().post(new OpenChatEvent(thread.getId()));
            }

            @Override
            public void onThreadDelete(be.welmelia.app.Models.Thread thread) {
                showDeleteDialog(thread);
            }
        });
    }

    /**
     * The title names the first participant whose user_id differs from the current user; a thread
     * with no such participant gives null for threadParticipant and an empty name.
     */
    private void showDeleteDialog(final be.welmelia.app.Models.Thread thread) {
        User currentUser = RestClient.getCurrentUserManaged(mRealm);

        Participant threadParticipant = thread.getParticipants().where()
                .not()
                .equalTo("user_id", currentUser.getId())
                .findFirst();

        // The positive button triggers deletion. The negative button only dismisses the dialog and
        // leaves the thread untouched.
        new MaterialDialog.Builder(mActivity)
                .title(App.getContext().getString(R.string.delete_thread_title,
                        threadParticipant == null ? "" : threadParticipant.getFullName()))
                .content(App.getContext().getString(R.string.delete_thread_content))
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteThread(thread.getId());
                    }
                })
                .show();
    }

    /**
     * Deletes on the server first and removes the local copy only after a 200 response, so a
     * failed request leaves the stored list unchanged.
     */
    private void deleteThread(final int threadId) {
        RestClient.getApiService(App.getContext(),
                RestClient.getAccesToken())
                .deleteThread(threadId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                        if (response.code() == 200) {
                            mRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // The thread is looked up again by id inside the transaction
                                    // instead of reusing the dialog's object. The null check
                                    // covers a thread already removed locally, for example by a
                                    // sync that finished in the meantime.
                                    be.welmelia.app.Models.Thread thread = realm.where(be.welmelia.app.Models.Thread.class)
                                            .equalTo("id", threadId)
                                            .findFirst();

                                    if (thread != null) {
                                        thread.deleteFromRealm();
                                    }
                                }
                            });
                            updateLayout();

                        } else {
                            // Any status other than 200, including other 2xx codes, counts as an
                            // error and is shown as a long snackbar on the activity's content
                            // view.
                            ApiError apiError = ErrorHelper.parseError(response);
                            Snackbar.make(mActivity.findViewById(android.R.id.content),
                                    apiError.getMessage(),
                                    Snackbar.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Transport or conversion failures go to ErrorHelper along with the
                        // activity.
                        ErrorHelper.processError(t, mActivity);
                    }
                });
    }

    /**
     * Full sync: downloads every thread, upserts them all, then removes the local threads the
     * server no longer returned.
     */
    public void getThreads() {
        RestClient.getApiService(App.getContext(),
                RestClient.getAccesToken())
                .getThreads()
                .enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, final Response<JsonArray> response) {
                        if (response.code() == 200) {
                            // Refresh DB
                            long now = System.currentTimeMillis();
                            // Every object gets the same syncTime before import. After the upsert,
                            // each thread in this response carries now, while any thread left from
                            // an earlier sync still has an older value.
                            for (JsonElement jsonElement : response.body()) {
                                JsonObject jsonObject = (JsonObject)jsonElement;
                                jsonObject.addProperty("syncTime", now);
                            }

                            mRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    mRealm.createOrUpdateAllFromJson(be.welmelia.app.Models.Thread.class, response.body().toString());

                                    // Example: local threads 1, 2 and 3, and a response containing
                                    // 1 and 2 with now = T. The upsert sets syncTime to T on 1 and
                                    // 2, while 3 keeps its old stamp and is deleted. An empty
                                    // response array therefore clears every local thread.
                                    RealmResults<be.welmelia.app.Models.Thread> deleteList = mRealm.where(be.welmelia.app.Models.Thread.class)
                                            .notEqualTo("syncTime", now)
                                            .findAll();

                                    deleteList.deleteAllFromRealm();
                                }
                            });

                            // The spinner is stopped here as well as on both failure paths, which
                            // also covers the first load started from onCreateView.
                            srlThreads.setRefreshing(false);
                            updateLayout();
                        } else {
                            // Refresh failed
                            srlThreads.setRefreshing(false);

                            // Parsed from the error response and shown the same way as a failed
                            // delete.
                            ApiError apiError = ErrorHelper.parseError(response);
                            Snackbar.make(mActivity.findViewById(android.R.id.content),
                                    apiError.getMessage(),
                                    Snackbar.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {
                        // Refresh failed
                        srlThreads.setRefreshing(false);

                        // The spinner is already off, so a network failure leaves the existing
                        // local threads and layout as they were.
                        ErrorHelper.processError(t, mActivity);
                    }
                });
    }
}
