/*
 * Stand-in for an image picked by the album image picker (the picker library is not served): its
 * file path is b.
 */
package b5;

import java.io.Serializable;

public class b_2 implements Serializable {
    public String b;
}
