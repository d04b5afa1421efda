/*
 * Shows a titled point from the "Lat", "Long" and "title" intent extras on a Tencent map, and on
 * request finds the device's own position. The relocate button registers this activity for
 * location updates. The first successful fix adds a marker and an accuracy circle, centres the map
 * on it and unregisters, so each click yields one fix. Sensor events turn that own-position
 * marker. initData uses tencentMap and initListeners uses the buttons, both set in initMapView, so
 * initMapView has to run before the other two.
 */
package cn.brimetec.chat.kit.third.location.ui.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.third.location.ui.base.BaseLocationActivity;
import cn.brimetec.chat.kit.third.location.ui.presenter.LocationPresenter;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

public class ShowLocationActivity extends BaseLocationActivity<mvp.LocationView, LocationPresenter> implements mvp.LocationView, TencentLocationListener, SensorEventListener {
    RelativeLayout rootLayout;
    MapView mapView;
    Button actionButton;
    ImageButton relocateButton;

    /**
     * The own-position marker and accuracy circle are created on the first fix and moved by later
     * ones.
     */
    private Marker locationMarker;
    private Circle accuracyCircle;
    private TencentMap tencentMap;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private double latitude;
    private double longitude;

    private void initViews() {
        actionButton = this.findViewById(R.id.actionButton);
        rootLayout = this.findViewById(R.id.rootLayout);
        mapView = this.findViewById(R.id.map_view);
        relocateButton = this.findViewById(R.id.local_gps);
    }

    private void onRelocateClick(View view) {
        this.startLocating();
    }

    private void startLocating() {
        // Uses the request built in initData; results come to onLocationChanged.
        this.locationManager.requestLocationUpdates(this.locationRequest, this);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_location_layout;
    }

    @Override
    public void initData() {
        // Missing coordinates default to 0.
        latitude = getIntent().getDoubleExtra("Lat", 0);
        longitude = getIntent().getDoubleExtra("Long", 0);
        String title = getIntent().getStringExtra("title");
        setToolbarTitle(title);
        tencentMap.setCenter(new LatLng(latitude, longitude));
        tencentMap.setZoom(16);
        locationManager = TencentLocationManager.getInstance(this);
        locationRequest = TencentLocationRequest.create();
        // Anchor (0.5, 0.5) centres the icon on the point, and the info window showing the title
        // is opened right away.
        Marker marker = tencentMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(title)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.defaultMarker())
                .draggable(false));
        marker.showInfoWindow();

    }

    @Override
    protected cn.brimetec.chat.kit.third.location.ui.presenter.LocationPresenter createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {
        this.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.relocateButton.setOnClickListener(view -> this.onRelocateClick(view));
    }

    @Override
    public void initMapView() {
        this.initViews();
        actionButton.setVisibility(View.VISIBLE);
        tencentMap = mapView.getMap();
        // The action button ends up invisible on this screen.
        actionButton.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Fixes arriving after the activity started finishing are dropped.
        if (!this.isFinishing()) {
            // Any other error code is ignored and updates stay registered, so a later fix can
            // still arrive.
            if (error == TencentLocation.ERROR_OK) {
                LatLng latLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
                if (this.locationMarker == null) {
                    // Anchor (0.5, 0.8) puts the point 80% of the way down the icon.
                    this.locationMarker = this.tencentMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_location))
                            .anchor(0.5f, 0.8f));
                }

                if (this.accuracyCircle == null) {
                    // The fill is ARGB with alpha 0x44, which is 68 of 255 or about 27% opaque,
                    // over pure blue, and there is no outline.
                    this.accuracyCircle = this.tencentMap.addCircle(new CircleOptions()
                            .center(latLng)
                            .radius(tencentLocation.getAccuracy())
                            .fillColor(0x440000ff)
                            .strokeWidth(0));
                }

                this.locationMarker.setPosition(latLng);
                this.accuracyCircle.setCenter(latLng);
                // The radius follows the accuracy reported with each fix.
                this.accuracyCircle.setRadius(tencentLocation.getAccuracy());

                this.tencentMap.animateTo(latLng);
                // Zoom 16 matches the initial view set in initData.
                this.tencentMap.setZoom(16);

                // a single fix is enough, stop further updates
                this.locationManager.removeUpdates(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A click that got no fix yet is still registered.
        this.locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        if (this.isFinishing()) {
            return;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (this.locationMarker != null) {
            // Rotates the marker by the first value of each event. Before the first fix there is
            // no marker, and events are ignored.
            this.locationMarker.setRotation(sensorEvent.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
