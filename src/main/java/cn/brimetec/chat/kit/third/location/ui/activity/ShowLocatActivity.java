/*
 * Shows one fixed point on an AMap 2D map at zoom 14, marked with a marker. The point comes from
 * the "Lat" and "Long" intent extras. The map view needs the activity lifecycle passed on to it,
 * so onPause, onResume, onDestroy and onSaveInstanceState each forward their event.
 */
package cn.brimetec.chat.kit.third.location.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.brimetec.chat.kit.R;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.gyf.immersionbar.ImmersionBar;

public class ShowLocatActivity extends AppCompatActivity {
    MapView mapView;
    private double latitude;
    private double longitude;

    private void initMap(Bundle savedInstanceState) {
        // Missing extras default to 0, which puts the marker at latitude 0, longitude 0.
        latitude = getIntent().getDoubleExtra("Lat", 0);
        longitude = getIntent().getDoubleExtra("Long", 0);
        mapView = findViewById(R.id.map_view);
        findViewById(R.id.cancelBtn).setOnClickListener((v) -> this.onBackClick(v));
        // The map view must get onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);

        AMap aMap = mapView.getMap();
        LatLng latLng = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(
                R.mipmap.ic_location_marker));
        aMap.addMarker(markerOptions);


    }

    private void onBackClick(View view) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this screen out of screenshots and off non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_show_location);
        // Colours the status and navigation bars with bar_color and uses dark status bar icons.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.bar_color)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bar_color)
                .statusBarDarkFont(true)
                .init();

        // Runs after setContentView, since initMap looks up views in that layout.
        initMap(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);

    }
}
