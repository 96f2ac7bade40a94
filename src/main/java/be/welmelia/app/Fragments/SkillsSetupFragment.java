/*
 * Shows a bubble picker of root categories during setup and records the picked ones on the
 * activity's container user. onAttach stores the hosting SetupActivity. onCreateView then binds
 * the views, takes the Realm from that activity and calls setup, so attach must come before view
 * creation. setup builds the picker items once, installs the adapter and sets the activity's Next
 * handler. On Next, each selected bubble is mapped back to a Category by its title, its id is
 * added to the container user's categories, and the description step replaces this fragment.
 */
package be.welmelia.app.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import be.welmelia.app.Models.Category;
import be.welmelia.app.Models.User;
import be.welmelia.app.R;
import be.welmelia.app.activities.SetupActivity;
import be.welmelia.app.helpers.Helper_Fragments;
import be.welmelia.app.managers.RestClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnedor.bubblepicker.adapter.BubblePickerAdapter;
import com.pelnedor.bubblepicker.model.PickerItem;
import com.pelnedor.bubblepicker.rendering.BubblePicker;
import com.orhanobut.logger.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SkillsSetupFragment extends BaseFragment {

  @BindView(R.id.bp_setup_skills)
  BubblePicker picker;

  private SetupActivity mActivity;
  private Realm mRealm;

  // On attach to Activity
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The cast requires the host to be a SetupActivity, because setup and the Next handler use its
    // Realm, its flow flag and its container user.
    mActivity = (SetupActivity) getActivity();
  }

  // Lifecycle management
  @Override
  public void onResume() {
    super.onResume();
    picker.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    picker.onPause();
  }

  // Onbardingpicker management
  ArrayList<PickerItem> items;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_skills_setup, container, false);
    ButterKnife.bind(this, rootView);
    mRealm = mActivity.getRealm();
    setup();
    return rootView;
  }

  private void setup() {
    // Only categories flagged root_category become bubbles.
    RealmResults<Category> categories = mRealm.where(Category.class).equalTo("root_category", true).findAll();

    // The items field lives as long as the fragment instance, so when the view is created again
    // the earlier list is reused instead of rebuilt.
    if (items == null) {
      items = new ArrayList<>();

      User user = RestClient.getCurrentUserManaged(mRealm);
      Logger.d("current user categories " + user.getCategories().toString());
      for (Category category : categories) {
        PickerItem item = new PickerItem();
        item.setTitle(category.getName());
        item.setTextSize(32.0f);
        item.setColor(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
        item.setSelectedColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));

        // Outside the main flow, no selection is set on the item here.
        if (mActivity.isInMainFlow()) { // we're changing a current user
          item.setSelected(user.getCategories().contains(category));
        }

        item.setTextColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
        items.add(item);
      }
    }

    // The picker is a new view on every onCreateView, so its styling and adapter are applied each
    // time even when items is reused.
    picker.setBubbleSize(25);
    picker.setCenterImmediately(true);
    picker.setBackground(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
    // The adapter indexes straight into items: with 3 root categories, getTotalCount returns 3 and
    // positions 0 to 2 are the items in query order.
    picker.setAdapter(new BubblePickerAdapter() {
      @Override
      public int getTotalCount() {
        return items.size();
      }

      @Override
      public PickerItem getItem(int position) {
        return items.get(position);
      }
    });

    // Each setup call replaces the activity's Next handler, so a click reads the picker of the
    // latest view.
    mActivity.setNextClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        List<PickerItem> selectedItems = picker.getSelectedItems();
        for (PickerItem item : selectedItems) {
          // A picker item keeps only its title, so the category is looked up again by name, and
          // the first match wins. copyFromRealm gives a detached copy whose id is then read.
          Category category = mRealm.copyFromRealm(mRealm
                  .where(Category.class)
                  .equalTo("name", item.getTitle())
                  .findFirst());

          // Ids already held are skipped, so pressing Next again after coming back adds none twice.
          if (!mActivity.getContainerUser().getCategories().contains(category.getId())) {
            mActivity.getContainerUser().getCategories().add(category.getId());
          }
        }

        // Switch fragment
        DescriptionSetupFragment fragment = new DescriptionSetupFragment();
        Helper_Fragments.replaceFragment(mActivity, fragment, true, "setupactivity");
      }
    });
  }
}
