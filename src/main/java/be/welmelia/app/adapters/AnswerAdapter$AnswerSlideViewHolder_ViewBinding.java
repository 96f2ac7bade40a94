/*
 * Connects the views of an answer row laid out for the question's owner to AnswerSlideViewHolder.
 * It finds the sender avatar, name, preview, time, the two marking rows and the animation view.
 * Avatar taps go to openProfile and taps on either marking row go to markAnswer. unbind nulls the
 * holder's fields, removes the three click listeners and may run only once.
 */
package be.welmelia.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class AnswerAdapter$AnswerSlideViewHolder_ViewBinding implements Unbinder {
  private AnswerAdapter.AnswerSlideViewHolder target;

  private View ivSenderView;

  private View llMarkAsRightView;

  private View llMarkAsWrongView;

  public AnswerAdapter$AnswerSlideViewHolder_ViewBinding(final AnswerAdapter.AnswerSlideViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with the quoted description, so the layout must contain
    // iv_answer_sender.
    view = Utils.findRequiredView(source, R.id.iv_answer_sender, "field 'ivSender' and method 'openProfile'");
    target.ivSender = Utils.castView(view, R.id.iv_answer_sender, "field 'ivSender'", ImageView.class);
    ivSenderView = view;
    // Debounced listener: taps that arrive while an earlier click is still being dispatched are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProfile();
      }
    });
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_answer_sender, "field 'tvSender'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_preview, "field 'tvContent'", TextView.class);
    target.tvMoment = Utils.findRequiredViewAsType(source, R.id.tv_answer_moment, "field 'tvMoment'", TextView.class);
    // Both marking rows call the same markAnswer, and the holder passes only the answer on, so
    // which of the two rows was tapped is not reported.
    view = Utils.findRequiredView(source, R.id.ll_mark_as_right, "field 'llMarkAsRight' and method 'markAnswer'");
    target.llMarkAsRight = Utils.castView(view, R.id.ll_mark_as_right, "field 'llMarkAsRight'", LinearLayout.class);
    llMarkAsRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markAnswer();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mark_as_wrong, "field 'llMarkAsWrong' and method 'markAnswer'");
    target.llMarkAsWrong = Utils.castView(view, R.id.ll_mark_as_wrong, "field 'llMarkAsWrong'", LinearLayout.class);
    llMarkAsWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.markAnswer();
      }
    });
    // The animation view gets no click handler, so no view is stored for it and unbind only nulls
    // the field.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the rest makes a repeated call throw rather than run twice.
    AnswerAdapter.AnswerSlideViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSender = null;
    target.tvSender = null;
    target.tvContent = null;
    target.tvMoment = null;
    target.llMarkAsRight = null;
    target.llMarkAsWrong = null;
    target.animationView = null;

    ivSenderView.setOnClickListener(null);
    ivSenderView = null;
    llMarkAsRightView.setOnClickListener(null);
    llMarkAsRightView = null;
    llMarkAsWrongView.setOnClickListener(null);
    llMarkAsWrongView = null;
  }
}
