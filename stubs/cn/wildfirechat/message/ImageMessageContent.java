/*
 * Stand-in for the IM SDK (not served by any registry): an image message, with its thumbnail,
 * size, local file and remote url.
 */
package cn.wildfirechat.message;

import android.graphics.Bitmap;

public class ImageMessageContent extends MessageContent {
    public String localPath;
    public String remoteUrl;
    private Bitmap thumbnail;
    private double imageWidth;
    private double imageHeight;

    public ImageMessageContent(String remoteUrl, Bitmap thumbnail, double imageWidth, double imageHeight) {
        this.remoteUrl = remoteUrl;
        this.thumbnail = thumbnail;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public double getImageWidth() {
        return imageWidth;
    }

    public double getImageHeight() {
        return imageHeight;
    }
}
