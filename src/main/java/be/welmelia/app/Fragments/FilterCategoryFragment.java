/*
 * Shows the locally stored root filter categories in a list and refreshes them from the server
 * each time the view is created. onCreateView binds the views, borrows the activity's Realm,
 * starts the category request and builds the adapter on a live query. When the response arrives,
 * the transaction that rewrites the Filter rows changes that same query result, so the list needs
 * no manual refresh. A tap either opens the sub-categories screen or flips the selected flag
 * inside a write transaction.
 */
package be.welmelia.app.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.App;
import be.welmelia.app.Models.Filter;
import be.welmelia.app.R;
import be.welmelia.app.activities.FilterActivity;
import be.welmelia.app.activities.SubFilterActivity;
import be.welmelia.app.adapters.FilterListAdapter;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the root categories to filter the search on. A category with sub-categories opens them in
 * SubFilterActivity; any other one is selected or deselected with a tap.
 */
public class FilterCategoryFragment extends BaseFragment {
    /**
     * Bundle keys under which newInstance stores its two strings.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.rv_filters)
    RecyclerView rvFilters;

    /**
     * Set in onAttach; the cast means this fragment can only be hosted by FilterActivity,
     * otherwise it throws ClassCastException.
     */
    private FilterActivity mActivity;
    private Realm mRealm;

    public FilterCategoryFragment() {
        // Required empty public constructor
    }

    public static FilterCategoryFragment newInstance(String param1, String param2) {
        FilterCategoryFragment fragment = new FilterCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FilterActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_category, container, false);
        ButterKnife.bind(this, view);
        // The Realm belongs to the activity, so this fragment neither opens nor closes it; it must
        // be fetched before getFilters and setup, which both use it.
        mRealm = mActivity.getRealm();
        // The request is asynchronous, so setup still runs before any response; the adapter shows
        // the cached rows until the new ones are stored.
        getFilters();
        setup();
        return view;
    }

    private void setup() {
        // Only root categories are listed; sub-categories reach the screen through
        // SubFilterActivity.
        FilterListAdapter adapter = new FilterListAdapter(mRealm.where(Filter.class).equalTo("root_category", true).findAll(), true, true);
        rvFilters.setLayoutManager(new LinearLayoutManager(App.getContext()));
        rvFilters.setAdapter(adapter);
        adapter.setOnFilterClickListener(new FilterListAdapter.OnFilterClickListener() {
            @Override
            public void onFilterClick(final Filter filter) {
                if (filter.getSub_categories().size() != 0) {
                    Intent subFilterIntent = new Intent(mActivity, SubFilterActivity.class);
                    subFilterIntent.putExtra("filterid", filter.getId());
                    startActivity(subFilterIntent);
                } else {
                    // Managed Realm objects can only be changed inside a write transaction, so the
                    // toggle runs in one, and the query result behind the adapter sees the change.
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(@NonNull Realm realm) {
                            filter.setSelected(!filter.isSelected());
                        }
                    });
                }
            }
        });
    }

    /**
     * The filters are the categories; stored with one sync time, so categories the server no
     * longer sends are removed.
     */
    public void getFilters() {
        RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getCategory().enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, final Response<JsonArray> response) {
                if (response.code() == 200) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(@NonNull Realm realm) {
                            // One timestamp for the whole response: every element is stamped with
                            // it, then any Filter row whose syncTime differs is deleted. Example:
                            // rows from an earlier sync carry 1000 and this sync stamps 2000;
                            // categories in the response are updated to 2000, while one the server
                            // dropped keeps 1000 and is removed.
                            final long syncTime = System.currentTimeMillis();
                            // Each element is cast to JsonObject, so the body must be an array of
                            // objects; the property is added to the Gson tree, which toString then
                            // serialises for Realm.
                            for (JsonElement element : response.body()) {
                                ((JsonObject) element).addProperty("syncTime", syncTime);
                            }
                            // Rows are matched by the id primary key and updated in place; on
                            // update Realm leaves fields absent from the JSON unchanged, so a
                            // selected flag survives a refresh as long as the JSON has no such
                            // key.
                            realm.createOrUpdateAllFromJson(Filter.class, response.body().toString());
                            realm.where(Filter.class).notEqualTo("syncTime", syncTime).findAll().deleteAllFromRealm();
                        }
                    });
                } else {
                    // Any status other than 200 is only logged with the message parsed from the
                    // error body; the list keeps its cached rows.
                    Logger.d("getfilters", ErrorHelper.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                // Network or parsing failure is only logged.
                Logger.d("getfilters", t.getMessage());
            }
        });
    }
}
