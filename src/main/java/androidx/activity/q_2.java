/*
 * Stores an OnBackPressedDispatcherOwner as a view tag under the back-pressed-dispatcher-owner id
 * after rejecting a null view or owner; a later call on the same view replaces it.
 */
package androidx.activity;

import android.view.View;

import com.ro2mary.android.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class q_2 {
    public static final void a(@NotNull View view, @NotNull OnBackPressedDispatcherOwner onBackPressedDispatcherOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner);
    }
}
