package be.welmelia.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.welmelia.app.Fragments.QuestionPickerFragment;
import be.welmelia.app.Models.Category;
import be.welmelia.app.R;
import be.welmelia.app.helpers.Helper_Fragments;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.RealmResults;

/**
 * Asking the community in four steps: the question, its categories, matching results, posting.
 * Each step sets the shared header (title, sub title, back and next) when it is shown.
 */
public class AskCommunityActivity extends BaseActivity {
    public static final String TAG = "AskCommunityActivity";

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.sub_title)
    public TextView subTitle;
    @BindView(R.id.iv_next)
    public ImageView ivNext;

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_community);
        ButterKnife.bind(this);
        Helper_Fragments.replaceFragment(this, QuestionPickerFragment.newInstance("", ""), false, TAG);
    }

    public void setOnNextClickListener(View.OnClickListener listener) {
        ivNext.setOnClickListener(listener);
    }

    /**
     * Categories chosen themselves (roots and ticked sub-categories), and roots with a chosen sub-category.
     */
    public RealmResults<Category> getSelectedCategories() {
        return mRealm.where(Category.class)
                .equalTo("selected", true)
                .or()
                .equalTo("sub_categories.selected", true)
                .findAll();
    }
}
