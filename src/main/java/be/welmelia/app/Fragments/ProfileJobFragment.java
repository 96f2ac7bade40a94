/*
 * Lets the user pick a current job during setup from positions stored in Realm, add a new job and
 * company through a dialog, and press Next to copy the selected position onto the activity's
 * container user. onAttach must run first to capture the SetupActivity. onCreateView then takes
 * that activity's Realm and calls setup, which fills the list and registers the Next listener.
 * Code that selects a position first unsets the 'selected' flag in Realm, and the Next handler
 * takes the first selected position it finds.
 */
package be.welmelia.app.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.Models.LinkedInCompany;
import be.welmelia.app.Models.LinkedInPosition;
import be.welmelia.app.Models.UploadUser;
import be.welmelia.app.Models.UserType;
import be.welmelia.app.R;
import be.welmelia.app.activities.SetupActivity;
import be.welmelia.app.adapters.PositionListAdapter;
import be.welmelia.app.adapters.UserTypeListAdapter;
import be.welmelia.app.helpers.Helper_Fragments;
import be.welmelia.app.helpers.Helper_Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.orhanobut.logger.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

public class ProfileJobFragment extends BaseFragment {

    /**
     * Filled in by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.rv_setup_profile_jobs)
    RecyclerView rvProfileJobs;
    PositionListAdapter positionListAdapter;
    UserTypeListAdapter userTypeListAdapter;

    /**
     * Set in onAttach by casting the host activity, so the cast throws unless the fragment sits in
     * a SetupActivity.
     */
    private SetupActivity mActivity;
    /**
     * The activity's Realm, taken in onCreateView. setup and every later query or write rely on it
     * already being set.
     */
    private Realm mRealm;


    /**
     * These inputs belong to the most recently built add-job dialog and are read by MyTextWatcher
     * and the Add callback.
     */
    private EditText etJob;
    private EditText etCompany;

    @OnClick(R.id.ll_add_another_job)
    public void showAddJobDialog() {

         // The dialog is built before it is shown, so its custom view can be searched for the two
         // inputs and the Add button can be disabled up front.
         MaterialDialog addJobDialog = new MaterialDialog.Builder(mActivity)
                .customView(R.layout.add_job_dialog, false)
                .negativeText(android.R.string.cancel)
                .positiveText(R.string.add_job)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                       // Runs only when Add is enabled, which the watcher allows once both fields
                       // hold text.
                       addPosition(etJob.getText().toString(),etCompany.getText().toString());
                    }
                })
                .build();
        // The watcher reacts only to edits, so the button starts disabled to match the two empty
        // fields.
        addJobDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);

        etJob=(EditText) addJobDialog.findViewById(R.id.et_job);
        etCompany=(EditText) addJobDialog.findViewById(R.id.et_company);

        MyTextWatcher textWatcher = new MyTextWatcher(addJobDialog);

        // One watcher serves both inputs because it rechecks both fields on every change.
        etJob.addTextChangedListener(textWatcher);
        etCompany.addTextChangedListener(textWatcher);

        addJobDialog.show();
    }

    /**
     * Keeps the dialog's Add button enabled only while Helper_Utils.isStringNotNullOrEmpty accepts
     * both job and company. It reads the outer etJob and etCompany fields rather than the edited
     * text passed to it.
     */
    public class MyTextWatcher implements TextWatcher {

        private MaterialDialog mDialog;

        public MyTextWatcher(MaterialDialog dialog) {
            mDialog = dialog;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mDialog.getActionButton(DialogAction.POSITIVE)
                    .setEnabled(Helper_Utils.isStringNotNullOrEmpty(etJob.getText().toString())
                            && Helper_Utils.isStringNotNullOrEmpty(etCompany.getText().toString()));
        }
    }

    /**
     * Builds an unmanaged position and company, each with an id one above its table's current
     * maximum: a highest position id of 4 gives 5, and an empty table gives 1. The stored
     * selection is cleared in one transaction. The new position, already marked current and
     * selected, is then written with its company in a second transaction.
     */
    private void addPosition(String job,String company){
        //create new LinkedInPosition
        Number maxPositionId=mRealm.where(LinkedInPosition.class).max("id");
        final LinkedInPosition linkedInPosition = new LinkedInPosition();
        linkedInPosition.setId((maxPositionId == null ? 0 : maxPositionId.longValue()) + 1);
        linkedInPosition.setCurrent(true);
        linkedInPosition.setTitle(job);

        //add the name of the company
        Number maxCompanyId = mRealm.where(LinkedInCompany.class).max("id");
        final LinkedInCompany linkedInCompany = new LinkedInCompany();
        linkedInCompany.setId((maxCompanyId == null ? 0 : maxCompanyId.longValue()) + 1);
        linkedInCompany.setName(company);
        linkedInPosition.setCompany(linkedInCompany);

        //set other Position as not selected
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
            RealmResults<LinkedInPosition> results = mRealm.where(LinkedInPosition.class).equalTo("selected", true).findAll();
                for (LinkedInPosition result : results) {
                    result.setSelected(false);
                }
            }
        });

        //add new position
        linkedInPosition.setSelected(true);
        // copyToRealmOrUpdate stores the position together with its attached company and
        // overwrites any existing row with the same id.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                realm.copyToRealmOrUpdate(linkedInPosition);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the activity's back arrow and label again each time this step resumes.
        mActivity.ivBack.setVisibility(View.VISIBLE);
        mActivity.tvBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SetupActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_profile_job, container, false);
        ButterKnife.bind(this, rootView);
        // The Realm must be taken before setup runs, because setup queries it immediately.
        mRealm = mActivity.getRealm();
        setup();
        return rootView;
    }

    private void setup() {
        // In the main flow the container user's stored job is matched by title and company name; a
        // match becomes the only selected position, otherwise it is added as a new position.
        if(mActivity.isInMainFlow()){
            final UploadUser containerUser=mActivity.getContainerUser();
            final String job_title =containerUser.getJob_title();
            final String job_company=containerUser.getJob_company();
            LinkedInPosition lip=mRealm.where(LinkedInPosition.class).equalTo("title",job_title).equalTo("company.name",job_company).findFirst();
            if(lip == null){
                addPosition(job_title,job_company);
            }else {
                final LinkedInPosition linkedInPosition =lip;
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(@NonNull Realm realm) {
                        for (LinkedInPosition result : realm.where(LinkedInPosition.class).equalTo("selected", true).findAll()) {
                            result.setSelected(false);
                        }
                        linkedInPosition.setSelected(true);
                    }
                });
            }
            // Marks as selected the UserType whose id equals the container user's type value.
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(@NonNull Realm realm) {
                    UserType ut =mRealm.where(UserType.class).equalTo("id",containerUser.getUser_type()).findFirst();
                    ut.setSelected(true);
                }
            });
        }
        // The list is built after the main-flow step, so it already includes any position added or
        // reselected there. It shows every stored position.
        positionListAdapter= new PositionListAdapter(mRealm.where(LinkedInPosition.class).findAll(),true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvProfileJobs.setLayoutManager(layoutManager);
        rvProfileJobs.setAdapter(positionListAdapter);
        positionListAdapter.setOnSelectClickListener(new PositionListAdapter.OnSelectClickListener() {
            @Override
            public void onSelectClick(View view, final LinkedInPosition position) {
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(@NonNull Realm realm) {
                        // Only the first previously selected position is unset before the tapped
                        // one is marked selected.
                        LinkedInPosition result = realm.where(LinkedInPosition.class).equalTo("selected", true).findFirst();
                        if(result != null){
                            result.setSelected(false);
                        }
                        position.setSelected(true);
                    }
                });
            }
        });

        mActivity.setNextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next proceeds only when a position is selected; a user without a type then gets
                // type 1, a user with one keeps it.
                LinkedInPosition position = mRealm.where(LinkedInPosition.class).equalTo("selected", true).findFirst();
                if(position!= null){
                    mActivity.getContainerUser().setJob_company(position.getCompany().getName());
                    mActivity.getContainerUser().setJob_title(position.getTitle());
                    if (mActivity.getContainerUser().getUser_type() == null) {
                        mActivity.getContainerUser().setUser_type(1);
                    }
                    Logger.d("data set by user "+ mActivity.getContainerUser().getJob_company() + " "+mActivity.getContainerUser().getJob_title()+ " "+mActivity.getContainerUser().getUser_type());
                    SkillsSetupFragment fragment = new SkillsSetupFragment();
                    // Moves on to SkillsSetupFragment, passing true and the tag "setupactivity" to
                    // Helper_Fragments.replaceFragment.
                    Helper_Fragments.replaceFragment(mActivity,fragment,true,"setupactivity");

                } else {
                    // Without a selected position the user stays on this step and sees a long
                    // snackbar.
                    Snackbar.make(mActivity.findViewById(android.R.id.content), getString(R.string.job_and_usertype_required), Snackbar.LENGTH_LONG).show();
                }
            }
        });

    }


}
