package androidx.activity;

import android.app.Dialog;

// ComponentDialog's accessor to the plain Dialog back handling, which cancels a cancelable dialog.
final class k_2 {
    static void h(Object dialog) {
        ((Dialog) dialog).onBackPressed();
    }
}
