/*
 * Inflates fragment_curbside and finds its vehicle input, phone input and submit button once, so
 * the screen reads them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ro2mary.android.R;

// The views of fragment_curbside.
public final class CurbsideBinding {
    public final View root;
    public final EditText vehicleInput;
    public final EditText phoneInput;
    public final View submitButton;

    private CurbsideBinding(View root) {
        this.root = root;
        vehicleInput = root.findViewById(R.id.vehicle_input);
        phoneInput = root.findViewById(R.id.phone_input);
        submitButton = root.findViewById(R.id.submit);
    }

    public static CurbsideBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout params, because attachToRoot is false; the caller has to
        // add root to the view tree.
        return new CurbsideBinding(inflater.inflate(R.layout.fragment_curbside, parent, false));
    }
}
