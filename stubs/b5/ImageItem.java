/*
 * Stand-in for an image picked by the album image picker (the picker library is not served),
 * with its file path.
 */
package b5;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
