package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image url into a view through AvatarPlaceholderTransform (radius, background colour,
 * padding).
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView, int radius, String backgroundColor, int padding) {
        Glide.with(context)
                .load(url)
                .transform(new AvatarPlaceholderTransform(context, radius, backgroundColor, padding))
                .into(imageView);
    }
}
