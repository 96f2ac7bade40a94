/*
 * Lists categories from a Realm collection in one of two modes. For root categories, a tap is
 * passed to the OnCategoryClickListener and each row shows how many of its subcategories are
 * selected. For subcategories, a tap toggles a check mark and records the choice in the selected
 * list, which callers read through getSelected. That list holds one flag per position, seeded from
 * each category's stored selection; the adapter never writes it back to Realm.
 */
package be.welmelia.app.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.App;
import be.welmelia.app.Models.Category;
import be.welmelia.app.R;

import butterknife.BindFont;
import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.util.ArrayList;

public class CategoryListAdapter extends RealmRecyclerViewAdapter<Category, RecyclerView.ViewHolder> {

  /**
   * Chooses the mode for every row: root mode reports taps, subcategory mode toggles selection.
   */
  boolean areRootCategories;
  /**
   * Indexed by adapter position, not by category, so it matches rows only while the data order
   * stays the same.
   */
  private ArrayList<Boolean> selected = new ArrayList<>();
  private OnCategoryClickListener mOnCategoryClickListener;


  public CategoryListAdapter(OrderedRealmCollection<Category> data, boolean autoUpdate, boolean areRootCategories) {
    super(data, autoUpdate);
    this.areRootCategories = areRootCategories;

    // Rows that autoUpdate adds later get their entries when they are bound.
    for (Category c : data) {
      selected.add(c.isSelected());
    }

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subcategory_list_row, parent, false);
    return new SubCategoriesViewHolder(view);

  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
    Category category = getData().get(position);
    SubCategoriesViewHolder subCategoryViewHolder = (SubCategoriesViewHolder) holder;
    // Must be set before setContent, which reads selected at this position; onClick later writes
    // to the same index.
    subCategoryViewHolder.position = position;
    // Fills any gap up to position from the data. Example: with 3 flags and position 4 being
    // bound, flags for items 3 and 4 are appended before setContent reads selected.get(4).
    while (selected.size() <= position) {
      selected.add(getData().get(selected.size()).isSelected());
    }
    subCategoryViewHolder.setContent(category);
  }

  /**
   * Returns the live list, so the caller sees later taps and any change it makes shows on the next
   * bind.
   */
  public ArrayList<Boolean> getSelected() {
    return selected;
  }

  @Override
  public int getItemCount() {
    return getData().size();
  }

  public void setOnCategoryClickListener(OnCategoryClickListener onCategoryClickListener) {
    this.mOnCategoryClickListener = onCategoryClickListener;
  }

  public interface OnCategoryClickListener {
    public void onCategoryClick(Category category);
  }

  public class SubCategoriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_subcategories)
    TextView tvSubCategories;
    @BindView(R.id.rl_subcategories)
    RelativeLayout rlSubCategories;
    @BindView(R.id.iv_checked)
    ImageView ivChecked;
    @BindFont(R.font.poppins)
    Typeface poppinsRegular;
    @BindFont(R.font.poppins_bold)
    Typeface poppinsBold;
    int position;
    Category category;
    View root;


    public SubCategoriesViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      this.root = itemView;
      itemView.setOnClickListener(this);
    }

    public void setContent(Category category) {
      this.category = category;
      tvCategoryName.setText(category.getName());

      // Counts child categories whose stored selected flag is true; the badge shows only in root
      // mode and only when this count is above zero.
      RealmResults<Category> selected_subcategories = category.getSub_categories().where().equalTo("selected", true).findAll();
      rlSubCategories.setVisibility(areRootCategories && selected_subcategories.size() != 0 ? View.VISIBLE : View.GONE);
      tvSubCategories.setText(selected_subcategories.size() + "");

      if (category.isRoot_category()) {
        // Root categories are highlighted when they or any child is selected in Realm, not from
        // the local list.
        tvCategoryName.setTypeface(selected_subcategories.size() != 0 || category.isSelected() ? poppinsBold : poppinsRegular);
        tvCategoryName.setTextColor(selected_subcategories.size() != 0 || category.isSelected() ? ContextCompat.getColor(App.getContext(), R.color.colorAccent) : ContextCompat.getColor(App.getContext(), R.color.white));
      } else {
        // Shows the local selection, so a rebound row keeps its tapped state. INVISIBLE rather than
        // GONE keeps the row layout fixed; onClick also reads this state to decide which way to toggle.
        ivChecked.setVisibility(selected.get(position) ? View.VISIBLE : View.INVISIBLE);
        tvCategoryName.setTypeface(selected.get(position) ? poppinsBold : poppinsRegular);
        tvCategoryName.setTextColor(selected.get(position) ? ContextCompat.getColor(App.getContext(), R.color.colorAccent) : ContextCompat.getColor(App.getContext(), R.color.white));
      }

    }

    @Override
    public void onClick(View view) {

      if (!areRootCategories) {
        // The check mark's visibility, set from selected in setContent, is the toggle state:
        // INVISIBLE means not selected.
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
        // Root mode: the tap goes straight to the listener with the category last bound to this
        // holder.
        mOnCategoryClickListener.onCategoryClick(category);
      }
    }
  }

}
