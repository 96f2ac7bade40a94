/*
 * Looks up a Filter in Realm by the id passed in, titles the screen with its name and lists its
 * sub-categories in a FilterListAdapter. On add, one Realm transaction copies the adapter's
 * selection flags onto the listed items by position, and then the activity closes. Back leaves
 * without writing anything.
 */
package be.welmelia.app.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.App;
import be.welmelia.app.Models.Filter;
import be.welmelia.app.R;
import be.welmelia.app.adapters.FilterListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;

/**
 * Lists the sub-categories of one root filter (extra "filterid"); the ticked ones are stored as
 * selected when the user adds them.
 */
public class SubFilterActivity extends BaseActivity {

    @BindView(R.id.rv_base_principals)
    RecyclerView rvBasePrincipals;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView tvTitle;

    private FilterListAdapter filterListAdapter;

    @OnClick(R.id.iv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.btn_add_sub_category)
    public void addSubFilter() {
        // Writes by index: the i-th flag goes to the i-th item of getData. For example, flags true
        // and false select the first item and deselect the second.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                for (int i = 0; i < filterListAdapter.getSelected().size(); i++) {
                    filterListAdapter.getData().get(i).setSelected(filterListAdapter.getSelected().get(i));
                }
            }
        });
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_filter);
        ButterKnife.bind(this);

        // Without the extra the id is 0. A Filter with this id must exist, since its name is read
        // on the next line.
        Filter filter = mRealm.where(Filter.class).equalTo("id", getIntent().getIntExtra("filterid", 0)).findFirst();
        tvTitle.setText(filter.getName());
        filterListAdapter = new FilterListAdapter(filter.getSub_categories(), true, false);
        rvBasePrincipals.setLayoutManager(new LinearLayoutManager(App.getContext()));
        rvBasePrincipals.setAdapter(filterListAdapter);
    }
}
