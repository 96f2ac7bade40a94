/*
 * Connects IncubatorDetailActivity's layout to its fields and click handlers, and undoes both on
 * unbind. The constructor looks up seven views into the activity's fields. It attaches debounced
 * click listeners to four other views, which call startGoogleMaps, startMail, back and
 * openBookingSheet. Those four views are kept in this object so that unbind can remove their
 * listeners. A missing id or a wrong view type makes the lookup throw during construction.
 */
package be.welmelia.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

public class IncubatorDetailActivity_ViewBinding implements Unbinder {
  private IncubatorDetailActivity target;

  /**
   * These four references exist only so that unbind can detach each listener and then drop the
   * view.
   */
  private View clAddressView;

  private View clGeneralInfoView;

  private View ivBackView;

  private View btnBookIncubatorView;

  public IncubatorDetailActivity_ViewBinding(IncubatorDetailActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IncubatorDetailActivity_ViewBinding(final IncubatorDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvIncubatorName = Utils.findRequiredViewAsType(source, R.id.tvIncubatorName, "field 'tvIncubatorName'", TextView.class);
    target.tvIncubatorType = Utils.findRequiredViewAsType(source, R.id.tvIncubatorType, "field 'tvIncubatorType'", TextView.class);
    target.tvOpeningHours = Utils.findRequiredViewAsType(source, R.id.tvOpeningHours, "field 'tvOpeningHours'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clAddress, "method 'startGoogleMaps'");
    clAddressView = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances
    // and resets it on the next main-thread post. A quick double tap on the address row therefore
    // calls startGoogleMaps once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startGoogleMaps();
      }
    });
    view = Utils.findRequiredView(source, R.id.clGeneralInfo, "method 'startMail'");
    clGeneralInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBookIncubator, "method 'openBookingSheet'");
    btnBookIncubatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBookingSheet();
      }
    });
  }

  @Override
  public void unbind() {
    IncubatorDetailActivity target = this.target;
    // The first unbind nulls target, so any later call fails here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.ivHeader = null;
    target.tvIncubatorName = null;
    target.tvIncubatorType = null;
    target.tvOpeningHours = null;
    target.tvAddress = null;
    target.tvEmail = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the activity once it is unbound.
    clAddressView.setOnClickListener(null);
    clAddressView = null;
    clGeneralInfoView.setOnClickListener(null);
    clGeneralInfoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnBookIncubatorView.setOnClickListener(null);
    btnBookIncubatorView = null;
  }
}
