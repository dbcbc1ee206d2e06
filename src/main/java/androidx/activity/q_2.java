package androidx.activity;

import android.view.View;

import com.ro2mary.android.R;

import org.jetbrains.annotations.NotNull;

public final class q_2 {
    /**
     * Tags the view with the owner under its own id, replacing any owner tagged before.
     */
    public static final void a(@NotNull View view, @NotNull OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        x0.c_2.i(view, "<this>");
        x0.c_2.i(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }
}
