/*
 * A screen with a back arrow and a title that, on creation, puts a FilterCategoryFragment into its
 * fragment container. The back arrow only calls onBackPressed.
 */
package be.welmelia.app.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import be.welmelia.app.Fragments.FilterCategoryFragment;
import be.welmelia.app.R;
import be.welmelia.app.helpers.Helper_Fragments;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FilterActivity extends BaseActivity {
    /**
     * This value is also the tag that onCreate passes with the fragment.
     */
    public static final String TAG = "AskCommunityActivity";

    /*
     *   view Binders
     * */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.title)
    public TextView title;

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        // The fragment is added on every create, including after a configuration change.
        Helper_Fragments.replaceFragment(this, FilterCategoryFragment.newInstance("", ""), false, TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
