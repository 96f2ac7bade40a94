/*
 * Binds FilterActivity's back arrow and title views by id and attaches a click listener that calls
 * goBack. unbind clears both fields and removes that listener, and throws if it is called a second
 * time.
 */
package be.welmelia.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View ivBackView;

  public FilterActivity_ViewBinding(FilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view is reported for both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one's
    // handling has finished posting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;

    // Removing the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
