/*
 * Stand-in for the IM SDK (not served by any registry): the media types of uploaded files; a() is
 * the type's value.
 */
package cn.wildfirechat.message;

public enum u_2 {
    GENERAL, IMAGE, VOICE, VIDEO, FILE, PORTRAIT, FAVORITE, STICKER, MOMENTS;

    public int a() {
        return ordinal();
    }
}
