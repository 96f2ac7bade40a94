package be.welmelia.app.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import be.welmelia.app.Fragments.BookIncubatorFragment;
import be.welmelia.app.Models.Incubator;
import be.welmelia.app.R;
import be.welmelia.app.managers.GlideManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows one incubator (extra "incubatorid") with a map, and opens the booking sheet. The payment
 * page returns here by deep link: the activity is single task and takes the new intent, so the
 * open booking sheet sees it when it resumes.
 */
public class IncubatorDetailActivity extends BaseActivity implements OnMapReadyCallback {
    private static final String BOOKING_TAG = "bookincubator";

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindView(R.id.tvIncubatorName)
    TextView tvIncubatorName;
    @BindView(R.id.tvIncubatorType)
    TextView tvIncubatorType;
    @BindView(R.id.tvOpeningHours)
    TextView tvOpeningHours;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvEmail)
    TextView tvEmail;

    public Incubator incubator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incubator_detail);
        ButterKnife.bind(this);
        incubator = mRealm.where(Incubator.class).equalTo("id", getIntent().getIntExtra("incubatorid", 0)).findFirst();
        // The payment page's link starts this screen without an incubator when its task is gone
        if (incubator == null) {
            finish();
            return;
        }

        GlideManager.loadImage(ivHeader, incubator.getImage_url());
        tvIncubatorName.setText(incubator.getName());
        tvIncubatorType.setText(incubator.getType());
        tvOpeningHours.setText(incubator.getAvailable_from() + " - " + incubator.getAvailable_until());
        tvAddress.setText(incubator.getAddress().getFullAddress());
        tvEmail.setText(incubator.getContact_email());

        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng position = new LatLng(incubator.getAddress().getLatitude(), incubator.getAddress().getLongitude());
        googleMap.addMarker(new MarkerOptions().position(position).title(incubator.getName()));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @OnClick(R.id.clAddress)
    public void startGoogleMaps() {
        Uri location = Uri.parse("geo:0,0?q=" + incubator.getAddress().getLatitude() + ","
                + incubator.getAddress().getLongitude() + "(" + Uri.encode(incubator.getName()) + ")");
        startActivity(new Intent(Intent.ACTION_VIEW, location));
    }

    @OnClick(R.id.clGeneralInfo)
    public void startMail() {
        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{incubator.getContact_email()});
        startActivity(Intent.createChooser(email, getString(R.string.email_via)));
    }

    @OnClick(R.id.ivBack)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.btnBookIncubator)
    public void openBookingSheet() {
        BookIncubatorFragment.newInstance(incubator.getId()).show(getSupportFragmentManager(), BOOKING_TAG);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
