/*
 * Stand-in for the album image picker's builder (the picker library is not served): create() gives
 * the builder, multiSelect() sets whether several images may be picked, intent(activity) gives the
 * Intent that opens the picker. Here it asks the system for an image; the picker answers RESULT_OK with
 * "extra_result_items", an ArrayList of b5.ImageItem (see there), which reaches the activity through
 * onActivityResult as on a device.
 */
package a5;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {
    private boolean multiSelect = true;

    public static ImagePicker create() {
        return new ImagePicker();
    }

    public ImagePicker multiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public Intent intent(Activity activity) {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect);
    }
}
