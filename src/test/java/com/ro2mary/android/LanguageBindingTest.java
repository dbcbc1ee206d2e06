/*
 * Checks the language selector's view binding and two neighbouring objects. bind() must map the
 * inflated layout's views to fields or fail with a message naming the missing id. zza() on a
 * LanguageBinding built from five providers must pass on the first, fourth and fifth values as
 * they are and wrap the middle ones so they are read lazily and only once. q_2.a must tag a view
 * with its back press dispatcher owner.
 */
package com.ro2mary.android;

import static org.junit.Assert.*;

import android.view.*;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.q_2;
import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.*;

import org.junit.Test;
import org.junit.runner.RunWith;

import ab.g0_2;
import app.ui.language.LanguageBinding;
import app.ui.language.l0_2;
import app.ui.language.r1_2;
import app.ui.language.t0_2;
import app.ui.language.w_2;

@RunWith(RobolectricTestRunner.class)
public class LanguageBindingTest {
    /**
     * Inflates with no parent, so the layout's root is the view that bind() receives.
     */
    private View inflate() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.language_selector, null);
    }

    @Test
    public void bindFindsTheLanguageButtons() {
        View view = inflate();
        LanguageBinding binding = LanguageBinding.bind(view);
        // The root field holds the very view passed in, and languageGroup holds the segmented
        // group.
        assertSame(view, binding.root);
        assertSame(view.findViewById(R.id.arabic), binding.arabic);
        assertSame(view.findViewById(R.id.english), binding.english);
        assertSame(view.findViewById(R.id.language_segmented), binding.languageGroup);
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        View view = inflate();
        View english = view.findViewById(R.id.english);
        ((ViewGroup) english.getParent()).removeView(english);
        try {
            LanguageBinding.bind(view);
            fail();
        } catch (NullPointerException e) {
            // The message ends with the resource name of the missing view, here id/english.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/english"));
        }
    }

    @Test
    public void zzaBuildsTheComponentWithLazyMiddleProviders() {
        w_2 w = new w_2();
        t0_2 t = new t0_2();
        r1_2 r = new r1_2();
        int[] calls = {0};
        g0_2 counted = () -> ++calls[0];
        // The second and third providers share the counting lambda, which returns 1 on its first
        // call.
        l0_2 built = (l0_2) new LanguageBinding((g0_2) () -> w, counted, counted, (g0_2) () -> t, (g0_2) () -> r).zza();
        assertSame(w, built.first);
        assertSame(t, built.fourth);
        assertSame(r, built.fifth);
        // Building the component calls neither middle provider.
        assertEquals(0, calls[0]);
        Object second = ((g0_2) built.second).zza();
        // A second zza on the wrapper returns the same value without calling the provider again,
        // so the count stays at 1.
        assertEquals(second, ((g0_2) built.second).zza());
        assertEquals(1, calls[0]);
    }

    @Test
    public void q2TagsTheViewWithItsBackDispatcherOwner() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View view = new View(activity);
        // The owner is stored under view_tree_on_back_pressed_dispatcher_owner, the tag that is
        // read back below.
        q_2.a(view, activity);
        assertSame(activity, (OnBackPressedDispatcherOwner) view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner));
    }
}
