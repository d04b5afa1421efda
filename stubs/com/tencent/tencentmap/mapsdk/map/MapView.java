// Stand-in for the second map SDK's map view (com.tencent.tencentmap.mapsdk.map.MapView). That SDK
// is a tile renderer and is not served, so this plain view draws no map tiles: its TencentMap keeps
// the centre, zoom, markers and circles the project gives it, and the view draws just those
// (Web Mercator around the centre): circles in their fill colour, markers as their image or a dot.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap(this::invalidate);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public TencentMap getMap() {
        return map;
    }

    /** Pixels of the whole world's width at the map's zoom. */
    private double worldPixels() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.getZoomLevel());
    }

    private float x(LatLng p) {
        return (float) (getWidth() / 2.0 + (p.getLongitude() - map.getMapCenter().getLongitude()) / 360 * worldPixels());
    }

    private float y(LatLng p) {
        return (float) (getHeight() / 2.0 + (mercator(map.getMapCenter()) - mercator(p)) / (2 * Math.PI) * worldPixels());
    }

    private static double mercator(LatLng p) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(p.getLatitude()) / 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        for (Circle circle : map.getCircles()) {
            double metresPerPixel = 40075016.7 * Math.cos(Math.toRadians(circle.getCenter().getLatitude())) / worldPixels();
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(x(circle.getCenter()), y(circle.getCenter()), (float) (circle.getRadius() / metresPerPixel), paint);
        }
        for (Marker marker : map.getMarkers()) {
            float x = x(marker.getPosition());
            float y = y(marker.getPosition());
            int half = (int) (12 * density);
            Drawable icon = marker.getIconResource() == 0 ? null : getContext().getDrawable(marker.getIconResource());
            if (icon != null) {
                icon.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
                icon.draw(canvas);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, half / 2f, paint);
            }
            if (marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                paint.setTextSize(14 * density);
                canvas.drawText(marker.getTitle(), x + half, y, paint);
            }
        }
    }
}
