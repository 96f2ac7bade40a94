/*
 * Connects QuestionsFragment's four annotated view fields to the views in its inflated layout, and
 * later clears them. The constructor looks up each id in the source view and assigns it, failing
 * if a view is missing or has the wrong type. unbind nulls the same fields and may run once per
 * binding.
 */
package be.welmelia.app.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuestionsFragment_ViewBinding implements Unbinder {
  private QuestionsFragment target;

  public QuestionsFragment_ViewBinding(QuestionsFragment target, View source) {
    this.target = target;

    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rvQuestions'", RecyclerView.class);
    target.llEmptyMessage = Utils.findRequiredViewAsType(source, R.id.ll_empty_message, "field 'llEmptyMessage'", LinearLayout.class);
    target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionsFragment target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestions = null;
    target.llEmptyMessage = null;
    target.tvEmptyMessage = null;
    target.ivEmptyImage = null;
  }
}
