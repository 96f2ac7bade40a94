/*
 * Connects DescriptionSetupFragment's views to its fields. The constructor looks up each view by
 * id in the inflated layout and assigns it, and unbind clears the fields again.
 */
package be.welmelia.app.Fragments;

import android.view.View;
import android.widget.EditText;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds DescriptionSetupFragment's two text fields.
 */
public class DescriptionSetupFragment_ViewBinding implements Unbinder {
  private DescriptionSetupFragment target;

  public DescriptionSetupFragment_ViewBinding(DescriptionSetupFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view is not an EditText; the quoted text only feeds that message.
    target.etSetupDescription = Utils.findRequiredViewAsType(source, R.id.et_setup_description, "field 'etSetupDescription'", EditText.class);
    target.etDummy = Utils.findRequiredViewAsType(source, R.id.et_dummy, "field 'etDummy'", EditText.class);
  }

  /**
   * Takes the target out before nulling its fields, so a second call finds null and throws instead
   * of clearing twice.
   */
  @Override
  public void unbind() {
    DescriptionSetupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSetupDescription = null;
    target.etDummy = null;
  }
}
