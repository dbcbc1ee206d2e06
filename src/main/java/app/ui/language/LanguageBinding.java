/*
 * Binds the language-selection layout by finding its three required child views, and also serves
 * as a g0_2 whose zza builds an l0_2 from five stored providers. bind() fills the fields with
 * views, while zza() casts those same fields to g0_2, so which role an instance can play depends
 * on what was passed to the constructor.
 */
package app.ui.language;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.ro2mary.android.R;

import ab.f0_2;
import ab.g0_2;
import app.ui.language.l0_2;
import app.ui.language.r1_2;
import app.ui.language.t0_2;
import app.ui.language.w_2;

public final class LanguageBinding implements g0_2 {
    /**
     * Each field is typed Object so it can hold either a view from bind() or a g0_2 read by zza().
     */
    public final Object root;
    public final Object arabic;
    public final Object english;
    public final Object languageGroup;
    public final Object layout;

    /**
     * The fourth argument is stored in layout and the fifth in languageGroup, so bind() ends up
     * with the root in layout and the segmented group in languageGroup.
     */
    public LanguageBinding(final Object root, final Object arabic, final Object english, final Object languageGroup, final Object languageGroup2) {
        this.root = root;
        this.arabic = arabic;
        this.english = english;
        this.layout = languageGroup;
        this.languageGroup = languageGroup2;
    }
    
    public static LanguageBinding bind(final View view) {
        // missingId always holds the id being looked up, so the exception names the first child
        // that is absent. For example, with no english button the message names R.id.english.
        int missingId = R.id.arabic;
        final SegmentedButton segmentedButton = (SegmentedButton) ViewBindings.findChildViewById(view, R.id.arabic);
        if (segmentedButton != null) {
            missingId = R.id.english;
            final SegmentedButton segmentedButton2 = (SegmentedButton) ViewBindings.findChildViewById(view, R.id.english);
            if (segmentedButton2 != null) {
                // The root view itself must be a ConstraintLayout, or the cast throws before
                // language_segmented is looked up.
                final ConstraintLayout constraintLayout = (ConstraintLayout) view;
                missingId = R.id.language_segmented;
                final SegmentedButtonGroup segmentedButtonGroup = (SegmentedButtonGroup) ViewBindings.findChildViewById(view, R.id.language_segmented);
                if (segmentedButtonGroup != null) {
                    return new LanguageBinding(constraintLayout, segmentedButton, segmentedButton2, constraintLayout, segmentedButtonGroup);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    
    // Builds the component from the providers held in the fields; the middle two are wrapped lazily.
    @Override
    public final Object zza() {
        // Arguments go to l0_2 in field order: root, arabic, english, layout, languageGroup. The
        // first, fourth and fifth are cast to w_2, t0_2 and r1_2.
        return new l0_2((w_2) ((g0_2) this.root).zza(), f0_2.a((g0_2) this.arabic), f0_2.a((g0_2) this.english), (t0_2) ((g0_2) this.layout).zza(), (r1_2) ((g0_2) this.languageGroup).zza());
    }
}
