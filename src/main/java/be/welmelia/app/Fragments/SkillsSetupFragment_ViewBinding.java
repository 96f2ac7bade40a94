/*
 * Assigns the skills fragment's bubble picker from the inflated layout by its id. unbind nulls
 * that field and clears target, so calling unbind a second time throws.
 */
package be.welmelia.app.Fragments;

import android.view.View;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnedor.bubblepicker.rendering.BubblePicker;

public class SkillsSetupFragment_ViewBinding implements Unbinder {
  private SkillsSetupFragment target;

  public SkillsSetupFragment_ViewBinding(SkillsSetupFragment target, View source) {
    this.target = target;

    target.picker = Utils.findRequiredViewAsType(source, R.id.bp_setup_skills, "field 'picker'", BubblePicker.class);
  }

  @Override
  public void unbind() {
    SkillsSetupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
  }
}
