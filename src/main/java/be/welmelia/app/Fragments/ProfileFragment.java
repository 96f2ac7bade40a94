/*
 * Shows the current user's stored profile as read-only content: the picture, name, role, job line,
 * description and category tags. The user is read from the hosting activity's Realm when the view
 * is created, and the screen is repopulated on every resume. Buttons log the user out, open the
 * coach registration page in a browser, or start SetupActivity with the "inmainflow" extra so the
 * profile can be edited.
 */
package be.welmelia.app.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import be.welmelia.app.Models.Category;
import be.welmelia.app.Models.User;
import be.welmelia.app.Models.UserType;
import be.welmelia.app.R;
import be.welmelia.app.activities.BaseActivity;
import be.welmelia.app.activities.SetupActivity;
import be.welmelia.app.managers.GlideManager;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

public class ProfileFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.iv_profile_picture)
    ImageView ivProfilePicture;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.tv_profile_joblocation)
    TextView tvProfileJobLocation;
    @BindView(R.id.tv_profile_role)
    TextView tvProfileRole;
    @BindView(R.id.tv_profile_description)
    TextView tvDescription;
    @BindView(R.id.tg_profile_tags)
    TagGroup tgTags;
    @BindView(R.id.ll_profile_labels)
    LinearLayout llProfileLabels;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    private String mParam1;
    private String mParam2;
    /**
     * Cast in onAttach, so the host must be a BaseActivity; it supplies the Realm used for the
     * user and role lookups.
     */
    private BaseActivity mActivity;

    private User currentUser;
    private Realm mRealm;

    @OnClick(R.id.tv_profile_logout)
    public void logout() {
        // Logout is delegated entirely to RestClient, using the activity's Realm.
        RestClient.logout(mActivity.getRealm());
    }

    @OnClick(R.id.tv_profile_registercoach)
    public void registerCoach() {
        // Opens the registration URL from string resources with whatever app handles ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.coach_registration_url))));
    }


    public static ProfileFragment newInstance(String param1, String param2) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ProfileFragment() {
        // Required empty public constructor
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
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        mRealm = mActivity.getRealm();

        // A managed Realm object, so setup reads the currently stored values each time it runs.
        currentUser = RestClient.getCurrentUserManaged(mRealm);

        // Posted so the labels have been measured first; half their height becomes the collapsed
        // toolbar's minimum height, so 240 px of labels gives 120 px.
        llProfileLabels.post(new Runnable() {
            @Override
            public void run() {
                collapsingToolbarLayout.setMinimumHeight(llProfileLabels.getMeasuredHeight() / 2);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repopulated on every resume, so changes saved after returning from the edit screen
        // appear.
        setup();
    }

    private void setup() {
        GlideManager.loadImage(ivProfilePicture, currentUser.getProfile_picture_url(), R.drawable.stock1);
        tvProfileName.setText(currentUser.getFullName());

        // A user without a type shows no role; an unknown type id also leaves the role unset, as
        // the existing comment notes.
        if (currentUser.getUser_type() != null) {
            // findFirst returns null for a type id that is not in Realm; no role is shown then.
            UserType userType = mRealm.where(UserType.class).equalTo("id", currentUser.getUser_type()).findFirst();
            if (userType != null) {
                tvProfileRole.setText(userType.getType());
            }
        }

        // Builds "title at company" from the localized connector; for the title "Designer" and the
        // company "Studio", it reads "Designer at Studio" in English.
        tvProfileJobLocation.setText(currentUser.getJob_title() + " " + getString(R.string.at_company) + " " + currentUser.getJob_company());
        tvDescription.setText(currentUser.getAbout_me());

        // Tag names follow the order of the user's categories; no categories gives an empty tag
        // group.
        List<String> list = new ArrayList<>();

        for (Category c : currentUser.getCategories()) {
            list.add(c.getName());
        }

        tgTags.setTags(list);
    }

    @OnClick(R.id.ib_profile_edit)
    public void onEditClicked() {
        Intent i = new Intent(mActivity, SetupActivity.class);
        // The "inmainflow" extra set to true marks the SetupActivity launch as an edit of an
        // existing profile.
        i.putExtra("inmainflow", true);
        startActivity(i);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) getActivity();
    }
}
