// Stand-in for the ImagePicker library's picker screen (com.github.nguyenhoanglam:ImagePicker, not on Maven Central).
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

public class ImagePickerActivity extends Activity {
    public static final String EXTRA_IMAGES = "ImagePickerImages";
    public final ArrayList<Uri> selectedImages = new ArrayList<>();

    // The "done" click: the picked images go back to the caller and the picker closes.
    public static void n2(ImagePickerActivity activity, View view) {
        activity.setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_IMAGES, activity.selectedImages));
        activity.finish();
    }

    // The back click: nothing is picked and the picker closes.
    public static void E2(ImagePickerActivity activity, View view) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }
}
