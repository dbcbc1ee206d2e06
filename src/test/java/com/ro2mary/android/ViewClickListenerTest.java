package com.ro2mary.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.text.Selection;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixravel.account.views.ChangePasswordActivity;
import com.ixravel.country.ConfirmConceptSelectionDialog;
import com.ixravel.curbside.CurbsideFragment;
import com.ixravel.curbside.dialog.CurbsideDialogFragment;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.history.views.CancelOrderDialog;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.main.NavigationActivity;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.payment.views.PaymentActivity;
import com.ixravel.subscription.premade.views.PreMadeStep1Activity;
import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;
import com.ixravel.verification.views.VerifyCodeDialogFragment;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.OrderingBackend;
import company.tap.gosellapi.internal.activities.GoSellPaymentActivity;
import confirmation.ConfirmationDialogFragment;
import databinding.NewMenuBinding;
import storage.ContextUtils;
import ui.clicks.ViewClickListener;
import ui.listeners.SearchBarHolder;

@RunWith(RobolectricTestRunner.class)
public class ViewClickListenerTest {
    @Before
    public void resetBackend() {
        OrderingBackend.reset();
    }

    private static void click(Object target, int id) {
        new ViewClickListener(target, id).onClick(null);
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static <T extends DialogFragment> T show(FragmentManager manager, T dialog) {
        dialog.show(manager, null);
        manager.executePendingTransactions();
        return dialog;
    }

    static Fragment screen(int destination) {
        NavigationActivity activity = NavigationActivityTest.start(new Intent().putExtra("navigation", destination).putExtra("curbsideStorePosition", 2));
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int closed(Class<? extends Activity> type, int id) {
        Activity activity = start(type);
        click(activity, id);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultCode();
    }

    private static void asks(FeedbackActivity activity, String permission) {
        click(activity, 7);
        assertEquals("android.permission." + permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    private static String shown(View... views) {
        StringBuilder out = new StringBuilder();
        for (View view : views) out.append(view.getVisibility() == View.VISIBLE ? 'V' : '-');
        return out.toString();
    }

    @Test
    public void passwordToggleKeepsTheCursorAndRefreshesTheIcon() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        ImageView icon = new ImageView(RuntimeEnvironment.getApplication());
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        new SearchBarHolder(field, icon);
        field.setSelection(3);
        icon.performClick();
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        assertTrue(icon.isSelected());
        // no cursor (-1): toggled, nothing restored
        Selection.removeSelection(field.getText());
        icon.performClick();
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(icon.isSelected());
    }

    @Test
    public void screensCloseOnBack() {
        assertEquals(Activity.RESULT_OK, closed(ImagePickerActivity.class, 2));
        closed(ChangePasswordActivity.class, 3);
        closed(PreMadeStep1Activity.class, 14);
        assertEquals(Activity.RESULT_CANCELED, closed(GoSellPaymentActivity.class, 17));
        NavigationActivity activity = NavigationActivityTest.start(new Intent());
        activity.navController.navigate(R.id.nav_cart);
        click(activity, 10);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_home, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void dialogsConfirmOrDismiss() {
        AppCompatActivity host = start(AppCompatActivity.class);
        FragmentManager manager = host.getSupportFragmentManager();
        click(show(manager, ConfirmConceptSelectionDialog.newInstance("c7")), 4);
        assertEquals("c7", ContextUtils.getPreference(host, ConfirmConceptSelectionDialog.CONCEPT_ID));
        ConfirmationDialogFragment confirm = new ConfirmationDialogFragment();
        int[] confirmed = {0};
        confirm.listener = () -> confirmed[0]++;
        click(show(manager, confirm), 12);
        assertEquals(1, confirmed[0]);
        click(show(manager, new FilterOptionsDialogFragment()), 15);
        click(show(manager, new VerifyCodeDialogFragment()), 16);
        manager.executePendingTransactions();
        assertTrue(manager.getFragments().isEmpty());
    }

    @Test
    public void curbsideSubmitsTheArrivalAndNonBlankInputUntrimmed() {
        CurbsideFragment curbside = (CurbsideFragment) screen(R.id.nav_curbside);
        curbside.binding.vehicleInput.setText(" Red car ");
        curbside.binding.phoneInput.setText("+20 100");
        curbside.binding.submitButton.performClick();
        OrderingBackend.Arrival arrival = OrderingBackend.get().getArrivals().get(0);
        assertEquals(2 + "Red car+20 100", arrival.store + arrival.vehicle + arrival.phone);

        CurbsideDialogFragment dialog = show(curbside.getChildFragmentManager(), new CurbsideDialogFragment());
        List<String> submitted = new ArrayList<>();
        dialog.listener = (tag, text) -> submitted.add(text);
        dialog.input.setText("   ");
        dialog.requireView().findViewById(R.id.submit).performClick();
        dialog.input.setText(" B12 ");
        dialog.requireView().findViewById(R.id.submit).performClick();
        assertEquals(Collections.singletonList(" B12 "), submitted);
    }

    @Test
    public void feedbackAsksCameraThenMediaByApiLevelThenPicks() {
        FeedbackActivity activity = start(FeedbackActivity.class);
        asks(activity, "CAMERA");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        asks(activity, "READ_MEDIA_IMAGES");
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            asks(activity, "READ_EXTERNAL_STORAGE");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        click(activity, 7);
        assertEquals(ImagePickerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelOrderBackDismissesThenTellsTheHost() {
        CancelOrderDialogTest.Host host = start(CancelOrderDialogTest.Host.class);
        CancelOrderDialog dialog = show(host.getSupportFragmentManager(), new CancelOrderDialog());
        click(dialog, 8);
        assertFalse(dialog.getDialog().isShowing());
        assertEquals("back ", host.calls.toString());
        // no host: the dialog closes, then the missing callback throws
        CancelOrderDialog orphan = show(start(AppCompatActivity.class).getSupportFragmentManager(), new CancelOrderDialog());
        assertThrows(Error.class, () -> click(orphan, 8));
        assertFalse(orphan.getDialog().isShowing());
    }

    @Test
    public void orderFragmentKeepsOneCancelDialog() {
        OrderFragment fragment = new OrderFragment();
        start(AppCompatActivity.class).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        click(fragment, 9);
        DialogFragment first = fragment.orderDialog;
        click(fragment, 9);
        fragment.getChildFragmentManager().executePendingTransactions();
        assertNotSame(first, fragment.orderDialog);
        assertEquals(Collections.singletonList(fragment.orderDialog), fragment.getChildFragmentManager().getFragments());
    }

    @Test
    public void closingTheMenuSearchKeepsASubmittedSearchOnce() {
        NewMenuFragment menu = (NewMenuFragment) screen(R.id.nav_menu);
        NewMenuBinding b = menu.binding;
        b.searchBar.setVisibility(View.VISIBLE);
        b.searchInput.setText("burger");
        menu.setSearchMode(true);
        menu.setToolbarVisible(false);
        menu.isSearchSubmitted = true;
        b.closeSearchButton.performClick();
        assertEquals("V--VVV-", shown(b.menuToolbar, b.closeSearchButton, b.clearSearchButton, b.searchButton, b.searchBar, b.searchInput, b.menuTabs));
        assertEquals("burger", b.searchInput.getText().toString());
        assertFalse(menu.isSearchSubmitted);

        b.closeSearchButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("--V", shown(b.searchBar, b.searchInput, b.menuTabs));
        assertEquals("", b.searchInput.getText().toString());
        assertEquals(menu.getResources().getDimensionPixelSize(R.dimen.search_bar_start_width), b.searchBar.getLayoutParams().width);
    }

    @Test
    public void savedCardsNewCardDismissesAndPaysWithGoSell() {
        PaymentActivity activity = start(PaymentActivity.class);
        activity.showSavedCards("25.00");
        activity.savedCardsDialog.findViewById(R.id.new_card).performClick();
        assertFalse(activity.savedCardsDialog.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoSellPaymentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("25.00", started.getStringExtra("amount"));
    }
}
