/*
 * Shows every stored incubator in a list and refreshes the store from the server each time the
 * view is created. setup binds an adapter to a live Realm query over all Incubator rows, and
 * getIncubators writes the server's array into the same Realm, so the list follows the transaction
 * without a manual refresh. Errors show as a Snackbar or go through ErrorHelper, and a tap passes
 * the incubator id to the detail screen.
 */
package be.welmelia.app.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.App;
import be.welmelia.app.Models.ApiError;
import be.welmelia.app.Models.Incubator;
import be.welmelia.app.R;
import be.welmelia.app.activities.BaseActivity;
import be.welmelia.app.activities.IncubatorDetailActivity;
import be.welmelia.app.adapters.IncubatorAdapter;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Booking tab: lists the incubators from Realm, refreshed from the server; a tap opens its detail.
 */
public class IncubatorFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.rv_incubators)
    RecyclerView rvIncubators;

    /**
     * Set in onAttach; any BaseActivity can host this fragment, which borrows its Realm and its
     * content view for error messages.
     */
    private BaseActivity mActivity;
    private Realm mRealm;

    public IncubatorFragment() {
        // Required empty public constructor
    }

    public static IncubatorFragment newInstance(String param1, String param2) {
        IncubatorFragment fragment = new IncubatorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_incubator, container, false);
        ButterKnife.bind(this, view);
        // Must be set before setup and getIncubators, which both read mRealm; the activity owns
        // this Realm.
        mRealm = mActivity.getRealm();
        setup();
        getIncubators();
        return view;
    }

    private void setup() {
        // No filter or sort, so every stored incubator is listed in Realm's order.
        IncubatorAdapter incubatorAdapter = new IncubatorAdapter(mRealm.where(Incubator.class).findAll(), true);
        rvIncubators.setLayoutManager(new LinearLayoutManager(App.getContext()));
        rvIncubators.setAdapter(incubatorAdapter);
        incubatorAdapter.setOnIncubatorClickListener(new IncubatorAdapter.OnIncubatorClickListener() {
            @Override
            public void onIncubatorClick(Incubator incubator) {
                Intent detailIntent = new Intent(mActivity, IncubatorDetailActivity.class);
                // Incubator is neither Parcelable nor Serializable, so only its id can travel in
                // the intent.
                detailIntent.putExtra("incubatorid", incubator.getId());
                startActivity(detailIntent);
            }
        });
    }

    public void getIncubators() {
        RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).getIncubators().enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, final Response<JsonArray> response) {
                // Only 200 counts as success; any other status takes the error branch.
                if (response.code() == 200) {
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Rows are inserted or updated by primary key, nested address
                            // included; incubators missing from the response stay stored, as no
                            // syncTime sweep runs here.
                            realm.createOrUpdateAllFromJson(Incubator.class, response.body().toString());
                        }
                    });
                } else {
                    // The message parsed from the error body is shown over the activity's root
                    // content view.
                    ApiError apiError = ErrorHelper.parseError(response);
                    Snackbar.make(mActivity.findViewById(android.R.id.content), apiError.getMessage(), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                // Transport failures are handed to ErrorHelper together with the activity.
                ErrorHelper.processError(t, mActivity);
            }
        });
    }
}
