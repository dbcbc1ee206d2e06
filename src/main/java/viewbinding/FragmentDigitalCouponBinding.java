/*
 * Holds the root and six child views of the coupon detail layout. The constructor sets each one
 * once, in final fields, and none is replaced afterwards.
 */
package viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

// The views of fragment_digital_coupon.
public final class FragmentDigitalCouponBinding {
    public final ConstraintLayout root;
    public final MaterialButton avail;
    /**
     * This field and descriptionCard share a type, so swapping their arguments in the constructor
     * still compiles.
     */
    public final MaterialCardView card;
    public final TextView description;
    public final MaterialCardView descriptionCard;
    public final ImageView image;
    public final TextView name;

    /**
     * The arguments follow the order of the fields, and none is checked for null.
     */
    public FragmentDigitalCouponBinding(ConstraintLayout root, MaterialButton avail, MaterialCardView card, TextView description,
                                        MaterialCardView descriptionCard, ImageView image, TextView name) {
        this.root = root;
        this.avail = avail;
        this.card = card;
        this.description = description;
        this.descriptionCard = descriptionCard;
        this.image = image;
        this.name = name;
    }
}
