// Stand-in for AppCompat's internal TooltipCompatHandler: the tooltip popup of one anchor view.
package androidx.appcompat.widget;

import android.widget.PopupWindow;

public class a1_2 {
    public PopupWindow b;

    // hide(): the shown tooltip goes, and a later hide finds none.
    public void a() {
        if (b != null) {
            b.dismiss();
            b = null;
        }
    }
}
