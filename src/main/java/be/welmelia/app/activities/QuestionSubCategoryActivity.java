package be.welmelia.app.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.App;
import be.welmelia.app.Models.Category;
import be.welmelia.app.R;
import be.welmelia.app.adapters.CategoryListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;

/**
 * Lists the sub-categories of one category of the question being asked (extra "categoryid"); the
 * ticked ones are stored as selected and the result is RESULT_OK.
 */
public class QuestionSubCategoryActivity extends BaseActivity {

    @BindView(R.id.rv_base_principals)
    RecyclerView rvSubCategories;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView tvTitle;

    private CategoryListAdapter categoryListAdapter;

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.btn_add_sub_category)
    public void addSubCategory() {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                for (int i = 0; i < categoryListAdapter.getSelected().size(); i++) {
                    categoryListAdapter.getData().get(i).setSelected(categoryListAdapter.getSelected().get(i));
                }
            }
        });
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_filter);
        ButterKnife.bind(this);

        Category category = mRealm.where(Category.class).equalTo("id", getIntent().getIntExtra("categoryid", 0)).findFirst();
        tvTitle.setText(category.getName());
        categoryListAdapter = new CategoryListAdapter(category.getSub_categories(), true, false);
        rvSubCategories.setLayoutManager(new LinearLayoutManager(App.getContext()));
        rvSubCategories.setAdapter(categoryListAdapter);
    }
}
