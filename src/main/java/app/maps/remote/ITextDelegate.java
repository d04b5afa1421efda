/*
 * Declares a map text label: its LatLng position, string, font color, size and typeface,
 * background color, alignment, rotation, z-index, visibility and an attached Object, plus draw,
 * which renders it onto a supplied Canvas. No method declares RemoteException, so none needs a try
 * block.
 */
package app.maps.remote;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.amap.api.maps2d.model.LatLng;

public interface ITextDelegate {
    void setPosition(LatLng arg);

    LatLng getPosition();

    void setFontColor(int argb);

    int getFontColor();

    float getZIndex();

    void setText(String text);

    String getText();

    void setBackgroundColor(int argb);

    int getBackgroundColor();

    int getFontSize();

    void setFontSize(int size);

    void setAlign(int alignX, int alignY);

    void setAlignY(int alignY);

    int getAlignY();

    int getAlignX();

    void setZIndex(float zIndex);

    void setRotateAngle(float rotateAngle);

    float getRotateAngle();

    void setTypeface(Typeface typeface);

    void draw(Canvas canvas);

    int getGravity();

    void setObject(Object object);

    Object getObject();

    Typeface getTypeface();

    void setVisible(boolean visible);

	void remove();

	boolean isVisible();
}
