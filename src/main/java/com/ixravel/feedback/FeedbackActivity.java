package com.ixravel.feedback;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ixravel.base.BaseActivity;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import ui.clicks.ViewClickListener;

/**
 * The feedback screen, with photos attached from the image picker.
 */
public class FeedbackActivity extends BaseActivity {
    // Once the camera is granted, the same click goes on to ask for the images.
    public final ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    new ViewClickListener(this, 7).onClick(null);
                }
            });
    public final ActivityResultLauncher<String> mediaPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    pickImage();
                }
            });

    public void pickImage() {
        startActivity(new Intent(this, ImagePickerActivity.class));
    }
}
