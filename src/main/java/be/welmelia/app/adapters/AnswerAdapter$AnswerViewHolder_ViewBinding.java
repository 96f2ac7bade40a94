/*
 * Connects the views of an answer row shown to users other than the question's owner to
 * AnswerViewHolder. It finds the avatar, name, preview, time and animation views and sends avatar
 * taps to openProfile. unbind clears those fields and the avatar listener, and throws if called a
 * second time.
 */
package be.welmelia.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class AnswerAdapter$AnswerViewHolder_ViewBinding implements Unbinder {
  private AnswerAdapter.AnswerViewHolder target;

  private View ivSenderView;

  public AnswerAdapter$AnswerViewHolder_ViewBinding(final AnswerAdapter.AnswerViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so the looked-up view is cast once and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_answer_sender, "field 'ivSender' and method 'openProfile'");
    target.ivSender = Utils.castView(view, R.id.iv_answer_sender, "field 'ivSender'", ImageView.class);
    ivSenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProfile();
      }
    });
    // These views need no handlers, so each is found and cast in a single call.
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_answer_sender, "field 'tvSender'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_preview, "field 'tvContent'", TextView.class);
    target.tvMoment = Utils.findRequiredViewAsType(source, R.id.tv_answer_moment, "field 'tvMoment'", TextView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerAdapter.AnswerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSender = null;
    target.tvSender = null;
    target.tvContent = null;
    target.tvMoment = null;
    target.animationView = null;

    // Detaching the listener drops the anonymous listener's reference to the holder.
    ivSenderView.setOnClickListener(null);
    ivSenderView = null;
  }
}
