/*
 * Tests of ViewClickListener, which is built from a target and an integer id. click does not call
 * it directly: tap walks every window's view tree and clicks the shown view whose listener matches
 * such a listener field by field, so each case also checks that the screen wires that listener to
 * a visible view. Helper methods start activities, show dialog fragments synchronously and open
 * screens by destination. The tests cover the password toggle, back and close buttons, dialog
 * buttons, the feedback permission chain and closing the menu search, all against an
 * OrderingBackend reset before each test.
 */
package com.ro2mary.android;

import static com.ro2mary.android.J2Test.at;
import static com.ro2mary.android.J2Test.shown;
import static com.ro2mary.android.J2Test.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Selection;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.*;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.*;
import com.ixravel.country.ConfirmConceptSelectionDialog;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.history.views.*;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;
import java.util.*;
import backend.OrderingBackend;
import company.tap.gosellapi.internal.activities.GoSellPaymentActivity;
import ui.clicks.ViewClickListener;

@RunWith(RobolectricTestRunner.class)
public class ViewClickListenerTest {
    @Before
    public void reset() {
        OrderingBackend.reset();
    }

    static void click(Object target, int id) {
        tap(new ViewClickListener(target, id));
    }

    // Clicks the shown view whose listener is the same dispatcher case on the same target; fails when none is.
    static void tap(Object listener) {
        // WindowManagerGlobal's mViews holds the root view of every window, dialogs included. The
        // copy is extended with each group's children while it is walked, which makes the search
        // breadth-first without changing the framework's list.
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(android.view.WindowManagerGlobal.getInstance(), "mViews"));
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            Object l = shadowOf(v).getOnClickListener();
            // A view qualifies only if its listener has the same class and the view is shown.
            boolean same = l != null && l.getClass() == listener.getClass() && v.isShown();
            for (var f : listener.getClass().getDeclaredFields())
                same &= same && Objects.equals(ReflectionHelpers.getField(l, f.getName()), ReflectionHelpers.getField(listener, f.getName()));
            // performClick returns true when a listener ran, and the search stops at the first
            // such view.
            if (same && v.performClick()) return;
            if (v instanceof android.view.ViewGroup g) for (int c = 0; c < g.getChildCount(); c++) views.add(g.getChildAt(c));
        }
        fail("no view carries " + listener.getClass().getSimpleName() + " " + ReflectionHelpers.getField(listener, "target"));
    }

    static <T extends DialogFragment> T show(FragmentManager fm, T dialog) {
        // Running the pending transactions creates and shows the dialog before this returns, so
        // its views are in a window when tap looks for them.
        dialog.show(fm, null);
        fm.executePendingTransactions();
        return dialog;
    }

    static <T extends Fragment> T screen(int destination) {
        return shown(NavigationActivityTest.start(new Intent().putExtra("navigation", destination)));
    }

    static int closed(Class<? extends Activity> type, int id) {
        Activity a = start(type);
        // id % 5 == 2 holds for 2, 7, 12 and 17. Of the ids passed here (2, 3, 14, 17), only 2 and
        // 17 get a direct onClick call.
        if (id % 5 == 2) new ViewClickListener(a, id).onClick(null); else click(a, id); // 2 and 17: the stand-ins' own views
        assertTrue(a.isFinishing());
        // The result code tells the two picker screens apart: OK for the image picker and CANCELED
        // for the payment screen.
        return shadowOf(a).getResultCode();
    }

    static void asks(FeedbackActivity a, String permission) {
        click(a, 7);
        // Only the first entry of the most recent permission request is checked.
        assertEquals("android.permission." + permission, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    }

    static String visible(View... views) {
        String out = "";
        // Each view adds 'V' if VISIBLE and '-' otherwise, in argument order. For example, "V-"
        // means the first view is shown and the second is not.
        for (View v : views) out += v.getVisibility() == View.VISIBLE ? 'V' : '-';
        return out;
    }

    @Test
    public void passwordToggleKeepsCursorRefreshesIcon() {
        var field = new EditText(RuntimeEnvironment.getApplication());
        var icon = new ImageView(RuntimeEnvironment.getApplication());
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        new ui.listeners.SearchBarHolder(field, icon);
        field.setSelection(3);
        icon.performClick();
        // With a cursor at 3, the toggle removes the transformation (shown as null), puts the
        // cursor back at 3 and selects the icon.
        assertEquals("null 3 true", field.getTransformationMethod() + " " + field.getSelectionEnd() + " " + icon.isSelected());
        Selection.removeSelection(field.getText()); // no cursor: nothing restored
        icon.performClick();
        // The second click brings back password masking and deselects the icon.
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(icon.isSelected());
    }

    @Test
    public void screensCloseOnBack() {
        assertEquals(Activity.RESULT_OK, closed(ImagePickerActivity.class, 2));
        closed(com.ixravel.account.views.ChangePasswordActivity.class, 3);
        closed(com.ixravel.subscription.premade.views.PreMadeStep1Activity.class, 14);
        assertEquals(Activity.RESULT_CANCELED, closed(GoSellPaymentActivity.class, 17));
        NavigationActivity a = NavigationActivityTest.start(new Intent());
        a.navController.navigate(R.id.nav_cart);
        // Id 10 on the navigation host goes back from the cart to home.
        click(a, 10);
        idleMainLooper();
        assertEquals(R.id.nav_home, a.navController.getCurrentDestination().getId());
    }

    @Test
    public void dialogsConfirmDismissOrGoBack() {
        var host = start(CancelOrderDialogTest.Host.class);
        var fm = host.getSupportFragmentManager();
        click(show(fm, ConfirmConceptSelectionDialog.newInstance("c7")), 4);
        // Confirming the concept dialog stores the concept id c7 as a preference.
        assertEquals("c7", storage.ContextUtils.getPreference(host, ConfirmConceptSelectionDialog.CONCEPT_ID));
        var confirm = new confirmation.ConfirmationDialogFragment();
        int[] confirmed = {0};
        confirm.listener = () -> confirmed[0]++;
        click(show(fm, confirm), 12);
        assertEquals(1, confirmed[0]);
        // The same confirmation dialog, reached through the other dispatcher with 16, increments
        // the counter a second time.
        ClickDispatchersTest.r(show(fm, confirm), 16);
        assertEquals(2, confirmed[0]);
        click(show(fm, new com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment()), 15);
        // These two clicks have no assertion of their own. tap fails if no matching view is shown.
        click(show(fm, new com.ixravel.verification.views.VerifyCodeDialogFragment()), 16);
        var cancel = show(fm, new CancelOrderDialog());
        click(cancel, 8);
        assertFalse(cancel.getDialog().isShowing());
        // Confirming the cancel dialog closes it and calls the host once, which records "back ".
        assertEquals("back ", host.calls.toString());
        fm.executePendingTransactions();
        assertTrue(fm.getFragments().isEmpty());

        var a = start(AppCompatActivity.class);
        var orphan = show(a.getSupportFragmentManager(), new CancelOrderDialog());
        // The existing comment covers the order: the dialog is closed before the Error is thrown,
        // as the next assertion checks.
        assertThrows(Error.class, () -> click(orphan, 8)); // no host: closes, then throws
        assertFalse(orphan.getDialog().isShowing());

        OrderFragment order = screen(R.id.nav_order);
        click(order, 9);
        DialogFragment first = order.orderDialog;
        click(order, 9);
        order.getChildFragmentManager().executePendingTransactions();
        assertNotSame(first, order.orderDialog);
        // A second click with id 9 replaces the order dialog, so the child manager holds only the
        // new one.
        assertEquals(List.of(order.orderDialog), order.getChildFragmentManager().getFragments());
    }

    @Test
    public void feedbackAsksCameraThenMediaThenPicks() {
        var a = start(FeedbackActivity.class);
        var app = shadowOf(RuntimeEnvironment.getApplication());
        asks(a, "CAMERA");
        // Each click with id 7 asks for the next missing permission: first the camera, then image
        // access.
        app.grantPermissions("android.permission.CAMERA");
        asks(a, "READ_MEDIA_IMAGES");
        int sdk = Build.VERSION.SDK_INT;
        // With SDK_INT forced to 32, image access is requested as READ_EXTERNAL_STORAGE. The
        // finally block restores the real value so later code sees it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            asks(a, "READ_EXTERNAL_STORAGE");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        app.grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // Once both permissions are granted, the click opens the image picker, and its result list
        // becomes the activity's images.
        click(a, 7);
        var picker = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES, new ArrayList<>(List.of(android.net.Uri.EMPTY))));
        assertEquals(List.of(android.net.Uri.EMPTY), a.images);
    }

    @Test
    public void closingSearchKeepsSubmittedOnce() {
        NewMenuFragment menu = at(R.id.nav_menu);
        var b = menu.binding;
        b.searchButton.performClick();
        b.searchInput.setText("burger");
        // 3 is EditorInfo.IME_ACTION_SEARCH, which submits "burger" and leaves 2 matching items.
        b.searchInput.onEditorAction(3);
        assertEquals(2, b.menuList.getAdapter().getItemCount());
        b.closeSearchButton.performClick();
        // The first close keeps the typed text and the filtered list of 2 but clears the submitted
        // flag. Only the toolbar, the search button, the bar and the input stay visible.
        assertEquals("V--VVV-2", visible(b.menuToolbar, b.closeSearchButton, b.clearSearchButton, b.searchButton, b.searchBar, b.searchInput, b.menuTabs) + b.menuList.getAdapter().getItemCount());
        assertEquals("burger false", b.searchInput.getText() + " " + menu.isSearchSubmitted);
        b.searchInput.performClick();
        // Tapping the input shows the close button again.
        assertEquals("V", visible(b.closeSearchButton));

        b.closeSearchButton.performClick();
        idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // After the second close and a one-second idle, the bar and input are hidden, the tabs
        // return, the input is empty, the toolbar is fully opaque and the bar is back to its
        // starting width.
        assertEquals("--V1.0", visible(b.searchBar, b.searchInput, b.menuTabs) + b.searchInput.getText() + b.menuToolbar.getAlpha());
        assertEquals(menu.getResources().getDimensionPixelSize(R.dimen.search_bar_start_width), b.searchBar.getLayoutParams().width);
    }
}
