// Stand-in for Material's internal DropdownMenuEndIconDelegate: the exposed dropdown's end icon,
// checked while the popup shows.
package ta;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class m_2 {
    public final AutoCompleteTextView h;
    public final View icon;
    public boolean m;

    public m_2(AutoCompleteTextView field, View icon) {
        h = field;
        this.icon = icon;
    }

    public void v(boolean checked) {
        icon.setActivated(checked);
    }
}
