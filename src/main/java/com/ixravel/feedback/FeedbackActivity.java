/*
 * Shows one Add image button whose clicks go to ViewClickListener case 7, and declares three
 * launchers: camera permission, media permission and the image picker. A granted media permission
 * calls pickImage, which launches ImagePickerActivity, and an OK result replaces images with the
 * list it returns. The launchers are fields because they must be registered before the activity
 * starts.
 */
package com.ixravel.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ixravel.base.BaseActivity;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.util.ArrayList;

import core.StringsKt;
import ui.clicks.ViewClickListener;

/**
 * The feedback screen, with photos attached from the image picker.
 */
public class FeedbackActivity extends BaseActivity {
    // Once the camera is granted, the same click goes on to ask for the images.
    public final ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    // onClick gets null, since no view was tapped here.
                    new ViewClickListener(this, 7).onClick(null);
                }
            });
    public final ActivityResultLauncher<String> mediaPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    // A denied permission does nothing, and no message is shown.
                    pickImage();
                }
            });
    /**
     * Null until the first OK result from the picker.
     */
    public ArrayList<Uri> images;
    public final ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    // Each OK result replaces the list rather than adding to it. The result's
                    // Intent is read without a null check.
                    images = result.getData().getParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        StringsKt.button(root, "add_image", "Add image", new ViewClickListener(this, 7));
        setContentView(root);
    }

    public void pickImage() {
        pickerLauncher.launch(new Intent(this, ImagePickerActivity.class));
    }
}
