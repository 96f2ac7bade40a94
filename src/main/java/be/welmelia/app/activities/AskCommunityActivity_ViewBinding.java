package be.welmelia.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds AskCommunityActivity's header views and routes back taps to goBack.
 */
public class AskCommunityActivity_ViewBinding implements Unbinder {
  private AskCommunityActivity target;

  private View ivBackView;

  public AskCommunityActivity_ViewBinding(AskCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AskCommunityActivity_ViewBinding(final AskCommunityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    AskCommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.subTitle = null;
    target.ivNext = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
