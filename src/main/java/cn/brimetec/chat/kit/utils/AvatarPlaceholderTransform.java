/*
 * Glide transformation that fills a rounded rectangle covering the whole output with the colour,
 * then paints the source, scaled to the output size, into the same rectangle inset by padding, so
 * the colour shows as a border.
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Draws an avatar over a solid background colour, with corners rounded by radius (px) and a
 * border of padding (px) of that colour around it.
 */
public class AvatarPlaceholderTransform extends BitmapTransformation {
    private final int radius;
    private final String backgroundColor;
    private final int padding;

    public AvatarPlaceholderTransform(Context context, int radius, String backgroundColor, int padding) {
        this.radius = radius;
        this.backgroundColor = backgroundColor;
        this.padding = padding;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        paint.setColor(Color.parseColor(backgroundColor));
        RectF bounds = new RectF(0, 0, outWidth, outHeight);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the scaled image onto the full output, so the inset rectangle crops the
        // image's edges rather than shrinking it: at 100x100 with padding 4 it shows image pixels
        // 4 to 96.
        imagePaint.setShader(new BitmapShader(Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true),
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        bounds.inset(padding, padding);
        canvas.drawRoundRect(bounds, radius, radius, imagePaint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // All three settings go into the key, so avatars that differ in any of them get separate
        // disk cache entries.
        messageDigest.update(("AvatarPlaceholderTransform" + radius + backgroundColor + padding).getBytes(CHARSET));
    }
}
