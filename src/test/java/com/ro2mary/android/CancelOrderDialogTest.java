/*
 * Shows CancelOrderDialog from an activity and from a parent fragment, and checks which host it
 * calls back. It also checks the translated button text, and that the cancel button dismisses the
 * dialog and calls the host's onConfirm.
 */
package com.ro2mary.android;

import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixravel.history.views.CancelOrderDialog;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;

import core.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class CancelOrderDialogTest {
    public static class Host extends AppCompatActivity implements CancelOrderDialog.OnAction {
        /**
         * Records each callback as a word, so the number and order of calls can be compared as one
         * string.
         */
        final StringBuilder calls = new StringBuilder();

        @Override
        public void onConfirm() {
            calls.append("confirm ");
        }

        @Override
        public void onBack() {
            calls.append("back ");
        }
    }

    /**
     * A no-op host, used only to show that the dialog picks a parent fragment that implements
     * OnAction.
     */
    public static class HostFragment extends Fragment implements CancelOrderDialog.OnAction {
        @Override
        public void onConfirm() {
        }

        @Override
        public void onBack() {
        }
    }

    @After
    public void clearTranslations() {
        // Translations live in a shared singleton, so they are emptied after each test.
        AppConfig.getInstance().setTranslations(Collections.emptyMap());
    }

    private CancelOrderDialog show(AppCompatActivity activity) {
        CancelOrderDialog dialog = new CancelOrderDialog();
        dialog.show(activity.getSupportFragmentManager(), "cancel");
        // Running pending transactions and idling the looper make the show take effect now, so
        // requireView() works on the returned dialog.
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private String text(CancelOrderDialog dialog, int id) {
        return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void buttonsDismissAndTellTheHostActivity() {
        AppConfig.getInstance().setTranslations(Map.of("back", "Retour"));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CancelOrderDialog dialog = show(host);
        assertSame(host, dialog.getCallback());
        // Only "back" has a translation; the title and the cancel button show their default texts.
        assertEquals("Retour CANCEL ORDER Yes, cancel", text(dialog, R.id.btn_back) + " " + text(dialog, R.id.title) + " " + text(dialog, R.id.btn_cancel));

        dialog.requireView().findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.getDialog().isShowing());
        assertEquals("confirm ", host.calls.toString());
    }

    @Test
    public void hostIsTheParentFragment() {
        // A plain AppCompatActivity does not implement OnAction, so the only possible callback is
        // the parent fragment.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HostFragment parent = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(parent, "parent").commitNow();
        CancelOrderDialog dialog = new CancelOrderDialog();
        dialog.show(parent.getChildFragmentManager(), "cancel");
        parent.getChildFragmentManager().executePendingTransactions();
        assertSame(parent, dialog.getCallback());
    }
}
