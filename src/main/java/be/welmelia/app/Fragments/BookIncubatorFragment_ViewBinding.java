/*
 * Connects BookIncubatorFragment to its inflated layout. The constructor looks up each view by id
 * and assigns it to the matching fragment field, then routes the book button and close icon clicks
 * to bookIncubator and close. unbind undoes all of it, so the fragment's view fields are usable
 * only between the two calls.
 */
package be.welmelia.app.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;

public class BookIncubatorFragment_ViewBinding implements Unbinder {
  private BookIncubatorFragment target;

  /**
   * Views with click listeners are kept so unbind can remove those listeners.
   */
  private View view7f0a0070;

  private View view7f0a0126;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view has another type,
   * naming the field in its message.
   */
  @UiThread
  public BookIncubatorFragment_ViewBinding(final BookIncubatorFragment target, View source) {
    this.target = target;

    View view;
    target.sgTimeTag = Utils.findRequiredViewAsType(source, R.id.sgTimeTag, "field 'sgTimeTag'", SegmentedGroup.class);
    target.llBooking = Utils.findRequiredViewAsType(source, R.id.llBooking, "field 'llBooking'", LinearLayout.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.llSuccess, "field 'llSuccess'", LinearLayout.class);
    target.tvPaymentSuccess = Utils.findRequiredViewAsType(source, R.id.tvPaymentSuccess, "field 'tvPaymentSuccess'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.etAddressLine1 = Utils.findRequiredViewAsType(source, R.id.etAddressLine1, "field 'etAddressLine1'", EditText.class);
    target.etAddressLine2 = Utils.findRequiredViewAsType(source, R.id.etAddressLine2, "field 'etAddressLine2'", EditText.class);
    target.etVatNumber = Utils.findRequiredViewAsType(source, R.id.etVatNumber, "field 'etVatNumber'", EditText.class);
    target.switchBillingInformation = Utils.findRequiredViewAsType(source, R.id.switchBillingInformation, "field 'switchBillingInformation'", SwitchCompat.class);
    target.llBillingInformation = Utils.findRequiredViewAsType(source, R.id.llBillingInformation, "field 'llBillingInformation'", LinearLayout.class);
    // The book button is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btnBookIncubator, "field 'btnBookIncubator' and method 'bookIncubator'");
    target.btnBookIncubator = Utils.castView(view, R.id.btnBookIncubator, "field 'btnBookIncubator'", Button.class);
    view7f0a0070 = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick double tap triggers one validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookIncubator();
      }
    });
    target.etBookingDate = Utils.findRequiredViewAsType(source, R.id.etBookingDate, "field 'etBookingDate'", AppCompatEditText.class);
    target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.etCouponCode, "field 'etCouponCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'close'");
    view7f0a0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookIncubatorFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.sgTimeTag = null;
    target.llBooking = null;
    target.llSuccess = null;
    target.tvPaymentSuccess = null;
    target.etCompanyName = null;
    target.etAddressLine1 = null;
    target.etAddressLine2 = null;
    target.etVatNumber = null;
    target.switchBillingInformation = null;
    target.llBillingInformation = null;
    target.btnBookIncubator = null;
    target.etBookingDate = null;
    target.etCouponCode = null;

    // Removing the listeners stops clicks from reaching the fragment after unbinding.
    view7f0a0070.setOnClickListener(null);
    view7f0a0070 = null;
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;
  }
}
