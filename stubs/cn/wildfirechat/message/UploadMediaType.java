/*
 * Stand-in for the IM SDK (not served by any registry): the media types of uploaded files; getValue() is
 * the type's value.
 */
package cn.wildfirechat.message;

public enum UploadMediaType {
    GENERAL, IMAGE, VOICE, VIDEO, FILE, PORTRAIT, FAVORITE, STICKER, MOMENTS;

    public int getValue() {
        return ordinal();
    }
}
