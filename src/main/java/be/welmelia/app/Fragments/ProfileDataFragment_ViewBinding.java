/*
 * Connects ProfileDataFragment's annotated fields to views in its inflated layout and routes
 * clicks on the change-picture text to choosePicture. unbind undoes this by clearing the fields
 * and the click listener, and it can be called only once.
 */
package be.welmelia.app.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.selrania.libsocialbuttons.BtnSocial;

public class ProfileDataFragment_ViewBinding implements Unbinder {
  private ProfileDataFragment target;

  private View view7f0a02b1;

  public ProfileDataFragment_ViewBinding(final ProfileDataFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, and the quoted field name
    // appears in the error message.
    target.ivProfilePicture = Utils.findRequiredViewAsType(source, R.id.iv_setup_profile_picture, "field 'ivProfilePicture'", ImageView.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'etPhoneNumber'", EditText.class);
    target.btnLoginLinkedIn = Utils.findRequiredViewAsType(source, R.id.loginLinkedIn_button, "field 'btnLoginLinkedIn'", BtnSocial.class);
    view = Utils.findRequiredView(source, R.id.tv_setup_profile_changeProfilePicture, "method 'choosePicture'");
    view7f0a02b1 = view;
    // A debouncing listener drops rapid repeated taps, so one tap opens only one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePicture();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileDataFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePicture = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etPhoneNumber = null;
    target.btnLoginLinkedIn = null;

    view7f0a02b1.setOnClickListener(null);
    view7f0a02b1 = null;
  }
}
