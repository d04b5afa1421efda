/*
 * Stand-in for the album image picker's builder (the picker library is not served): e() gives the
 * builder, f() sets whether several images may be picked, a(activity) gives the Intent that opens the
 * picker. Here it asks the system for an image; the picker answers RESULT_OK with
 * "extra_result_items", an ArrayList of b5.b_2 (see there), which reaches the activity through
 * onActivityResult as on a device.
 */
package a5;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class d_2 {
    private boolean multiSelect = true;

    public static d_2 e() {
        return new d_2();
    }

    public d_2 f(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public Intent a(Activity activity) {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect);
    }
}
