package image;

import android.content.res.Resources;

/**
 * Sizes of image bubbles.
 */
public class ImageSizeUtils {
    private static final int MAX_SIDE_DP = 200;

    /**
     * The bubble size {width, height} in px of an image of that size: scaled down, keeping its
     * shape, until its longer side is at most MAX_SIDE_DP on this screen. A side that is not
     * known (not positive) comes back as 0.
     */
    public static int[] calculateSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return new int[]{Math.max(width, 0), Math.max(height, 0)};
        }
        float maxSide = MAX_SIDE_DP * Resources.getSystem().getDisplayMetrics().density;
        float scale = Math.min(1f, maxSide / Math.max(width, height));
        return new int[]{Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale))};
    }
}
