// Stand-in for Material's SideSheetBehavior (not in Material 1.4.0): the sheet's state and its
// settling, which goes on frame by frame while the drag helper still moves the sheet.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.activity.j_2;
import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public static final int STATE_SETTLING = 2;

    public ViewDragHelper i;
    public int h;
    public View view;

    public void u(int state) {
        h = state;
    }

    public static final class c_2 {
        public final SideSheetBehavior this$0;
        public int a;
        public boolean b;

        public c_2(SideSheetBehavior behavior) {
            this$0 = behavior;
        }

        // continueSettlingToState: one pending frame at a time, none without a sheet view.
        public void a(int targetState) {
            if (this$0.view == null) {
                return;
            }
            a = targetState;
            if (!b) {
                this$0.view.postOnAnimation(new j_2(this, 6));
                b = true;
            }
        }
    }
}
