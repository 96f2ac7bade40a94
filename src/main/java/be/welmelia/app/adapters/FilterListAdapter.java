/*
 * Lists Realm Filter records in one of two modes chosen at construction. With areRootCategories
 * true, rows show how many sub-categories are selected, and a tap goes to OnFilterClickListener.
 * Otherwise a tap toggles the row locally, recording the choice in the selected list that callers
 * read back through getSelected; the Realm objects are not changed. selected is indexed by adapter
 * position and seeded from each filter's isSelected flag. Each holder stores its bound position,
 * so onClick updates the right entry. In root mode, setOnFilterClickListener must be called before
 * any tap.
 */
package be.welmelia.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.App;
import be.welmelia.app.Models.Filter;
import be.welmelia.app.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.ArrayList;

public class FilterListAdapter extends RealmRecyclerViewAdapter<Filter, RecyclerView.ViewHolder> {
    private OnFilterClickListener mOnFilterClickListener;
    /**
     * One flag per filter in data order, copied at construction; filters that the Realm data gains
     * later get theirs when they are bound.
     */
    private ArrayList<Boolean> selected = new ArrayList<Boolean>();
    /**
     * Fixed per adapter. It decides whether counts are shown and whether a tap toggles locally or
     * calls the listener.
     */
    boolean areRootCategories;

    public FilterListAdapter(@Nullable OrderedRealmCollection<Filter> data, boolean autoUpdate, boolean areRootCategories) {
        super(data, autoUpdate);
        this.areRootCategories = areRootCategories;
        for (Filter filter : data){
            selected.add(filter.isSelected());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subcategory_list_row, viewGroup, false);
        return new SubCategoriesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        Filter filter = getData().get(i);

        SubCategoriesViewHolder viewHolder = (SubCategoriesViewHolder) holder;

        // Stored so setContent and onClick index selected by this row's adapter position.
        viewHolder.position = i;
        // Grows selected up to index i, taking each missing entry from the filter at that index.
        // For example, with 3 flags and i = 4 it appends entries for positions 3 and 4. This must
        // run before setContent, which reads selected.get(position).
        while (selected.size() <= i) {
            selected.add(getData().get(selected.size()).isSelected());
        }
        viewHolder.setContent(filter);
    }

    /**
     * Returns the list itself, not a copy. The caller sees later toggles, and changes the caller
     * makes affect what rows display.
     */
    public ArrayList<Boolean> getSelected(){
        return selected;
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    public class SubCategoriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        View root;
        @BindView(R.id.tv_category_name) TextView tvCategoryName;
        @BindView(R.id.tv_subcategories) TextView tvSubCategories;
        @BindView(R.id.rl_subcategories) RelativeLayout rlSubCategories;
        @BindView(R.id.iv_checked) ImageView ivChecked;

        Filter filter;
        int position;

        public SubCategoriesViewHolder(View root) {
            super(root);

            ButterKnife.bind(this, root);

            this.root = root;

            root.setOnClickListener(this);
        }

        public void setContent(Filter filter) {
            this.filter = filter;

            tvCategoryName.setText(filter.getName());

            // Counts this filter's sub-categories whose Realm selected field is true. The count
            // drives the container's visibility, the number shown and the root-row styling.
            OrderedRealmCollection<Filter> subCategories = filter.getSub_categories().where().equalTo("selected", true).findAll();
            // The count container is visible only in root mode and only when at least one
            // sub-category is selected.
            rlSubCategories.setVisibility(areRootCategories && subCategories.size() != 0 ? View.VISIBLE : View.GONE);

            if (filter.isRoot_category()) {
                tvSubCategories.setText("" + subCategories.size());

                // A root row is bold and in the accent colour if it is selected itself or if any
                // sub-category is selected. With 0 selected sub-categories and the filter
                // unselected it is regular and white; with 2 selected it shows "2" in bold accent.
                if (subCategories.size() == 0 && !filter.isSelected()) {
                    tvCategoryName.setTypeface(ResourcesCompat.getFont(App.getContext(), R.font.poppins));
                    tvCategoryName.setTextColor(ContextCompat.getColor(App.getContext(), R.color.white));
                } else {
                    tvCategoryName.setTypeface(ResourcesCompat.getFont(App.getContext(), R.font.poppins_bold));
                    tvCategoryName.setTextColor(ContextCompat.getColor(App.getContext(), R.color.colorAccent));
                }

            } else {
                // Shows the local selection, so a rebound row keeps its toggled state. INVISIBLE
                // rather than GONE keeps the row layout stable, and onClick reads this visibility as
                // the current toggle state.
                ivChecked.setVisibility(selected.get(position) ? View.VISIBLE : View.INVISIBLE);
                tvCategoryName.setTypeface(selected.get(position) ?
                        ResourcesCompat.getFont(App.getContext(), R.font.poppins_bold) :
                        ResourcesCompat.getFont(App.getContext(), R.font.poppins));

                tvCategoryName.setTextColor(selected.get(position) ?
                                ContextCompat.getColor(App.getContext(), R.color.colorAccent) :
                                ContextCompat.getColor(App.getContext(), R.color.white));
            }
        }

        @Override
        public void onClick(View view) {
            // In sub-category mode the check icon's visibility, kept in step with selected by
            // setContent, decides the direction of the toggle. The list entry, the icon and the
            // text style are updated together, so a later rebind shows the same state.
            if (!areRootCategories) {
                if (ivChecked.getVisibility() == View.INVISIBLE) {
                    selected.set(position, true);
                    ivChecked.setVisibility(View.VISIBLE);
                    tvCategoryName.setTextColor(ContextCompat.getColor(App.getContext(), R.color.colorAccent));
                    tvCategoryName.setTypeface(ResourcesCompat.getFont(App.getContext(), R.font.poppins_bold));
                } else {
                    selected.set(position, false);
                    ivChecked.setVisibility(View.INVISIBLE);
                    tvCategoryName.setTextColor(ContextCompat.getColor(App.getContext(), R.color.white));
                    tvCategoryName.setTypeface(ResourcesCompat.getFont(App.getContext(), R.font.poppins));
                }
            } else {
                // Root mode does not toggle anything here; the bound filter is handed to the
                // listener set through setOnFilterClickListener.
                mOnFilterClickListener.onFilterClick(filter);
            }
        }
    }

    public void setOnFilterClickListener(OnFilterClickListener mOnFilterClickListener) {
        this.mOnFilterClickListener = mOnFilterClickListener;
    }

    public interface OnFilterClickListener {
        void onFilterClick(Filter filter);
    }
}
