// Stand-in for the ImagePicker library's DeviceHelper object (com.github.nguyenhoanglam:ImagePicker, not on Maven Central).
package com.nguyenhoanglam.imagepicker.helper;

import android.os.Build;

public final class DeviceHelper {
    public static final DeviceHelper INSTANCE = new DeviceHelper();

    public boolean isMinSdk33() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
