/*
 * Shows the user's notifications as a paged list and routes a tapped notification to the screen
 * its deeplink names. onCreate creates the presenter, and onViewCreated shows a loading dialog,
 * starts the presenter and requests the current page. The presenter reports back through
 * onNotificationsLoaded, which advances page, switches between the list and the empty layout, and
 * puts a translated "Clear All" control into the host activity. The page and isLoading fields are
 * shared state: the scroll listener reads them to decide when to request the next page, and the
 * load callback updates them.
 */
package com.ixravel.notification.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.ro2mary.android.R;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.NotifDeeplink;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

import contract.NotificationPresenter;
import contract.NotificationPresenterImpl;
import contract.NotificationView;

import adapters.NotificationsAdapter;
import adapters.SwipeHelper;

import actions.CategoryNavDirection;
import actions.DeleteAllClickListener;
import actions.OrderNavDirection;

import core.AppConfig;
import util.NavigationHelper;
import utils.ServiceMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import callbacks.MenuItemCallback;

import ui.actions.DialogClickListener;

import base.BaseFragment;

import databinding.NotificationsFragmentBinding;

import translation.TranslationHelper;

public final class NotificationsFragment extends BaseFragment implements NotificationView {
    public static final int NO_VALUE = 0;

    public NotificationsFragment() {
        // Pages are 1-based: the first loadPage call in onViewCreated requests page 1, and
        // onNotificationDeleted resets to this value.
        page = 1;
    }

    /**
     * Holds the next page to request, not the last one received; onNotificationsLoaded advances it
     * after each response.
     */
    public int page;
    /**
     * Set by the scroll listener before it requests a page and cleared in onNotificationsLoaded,
     * so continued scrolling during a request sends no second load; the first load in
     * onViewCreated does not set it.
     */
    public boolean isLoading;
    public @Nullable NotificationPresenter presenter;
    public @Nullable SwipeHelper swipeHelper;
    public @Nullable NotificationsAdapter adapter;

    /**
     * Assigned in onCreateView; every method that touches views reads it, so none of them may run
     * before the view exists.
     */
    public NotificationsFragmentBinding binding;

    // Navigates with the given action only when its destination can be reached from the current destination
    private static void navigateIfReachable(NavController navController, int actionId, Bundle args) {
        // The current destination is null until the controller has a graph; navigation is then
        // skipped.
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination == null) {
            return;
        }
        NavAction action = currentDestination.getAction(actionId);
        if (action == null) {
            return;
        }
        // A null destination id becomes 0, which the reachability check below treats as
        // unreachable.
        Integer destinationId = action.getDestinationId();
        int destination = destinationId != null ? destinationId : 0;
        NavGraph graph;
        // If the current destination is itself a graph, the target is looked up in it; otherwise
        // it is looked up in the graph that contains the current destination.
        if (currentDestination instanceof NavGraph) {
            graph = (NavGraph) currentDestination;
        } else {
            graph = currentDestination.getParent();
        }
        if (destination != 0 && graph != null && graph.findNode(destination) != null) {
            // Navigating only after these checks avoids the IllegalArgumentException NavController
            // throws when the current destination does not know the action.
            navController.navigate(actionId, args, null);
        }
    }

    @Override
    public void onNotificationsLoaded(@NotNull LinkedList<Notification> notifications, int lastPage) {
        // Clearing the flag lets the scroll listener request another page.
        this.isLoading = false;
        // Once lastPage has loaded, page passes it, so the scroll check asks for no more.
        if (this.page <= lastPage) {
            // With lastPage 2: loading page 1 makes page 2, and loading page 2 makes page 3, which
            // fails the page <= lastPage test from then on.
            this.page++;
        }
        // Hides the footer spinner that the scroll listener showed.
        binding.loadMoreProgressbar.setVisibility(View.GONE);
        // An empty response sets page back to 1 after the increment above, so the next request
        // starts from the first page.
        if (notifications.isEmpty()) {
            page = 1;
        }
        // Only the size of notifications is checked here; the tap handler reads rows from
        // presenter.getNotifications(), so the adapter's rows must match the presenter's list.
        adapter.notifyDataSetChanged();
        dismissDialogs();
        if (notifications.size() > 0) {
            binding.layoutEmpty.setVisibility(View.GONE);
            binding.rvNotif.setVisibility(View.VISIBLE);
            // MainActivity and NavigationActivity are checked independently, and each gets the
            // same translated label, falling back to "Clear All", with a fresh
            // ClearAllClickListener.
            FragmentActivity fragmentActivity = this.getActivity();
            if (fragmentActivity != null) {
                MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
                if (mainActivity != null) {
                    mainActivity.setNotificationVisible(true);
                    String clearAll = AppConfig.getInstance().translate("clear_all", "Clear All");
                    mainActivity.setNotificationText(clearAll);
                    mainActivity.setNotificationClickListener(new ClearAllClickListener(this));
                }
            }

            FragmentActivity fragmentActivity1 = this.getActivity();
            // Returning here only skips the title update, since nothing follows it in this branch.
            if (fragmentActivity1 == null) {
                return;
            }
            NavigationActivity navigationActivity = fragmentActivity1 instanceof NavigationActivity ? (NavigationActivity) fragmentActivity1 : null;
            if (navigationActivity != null) {
                navigationActivity.setTitleVisible(true);
                String clearAll = AppConfig.getInstance().translate("clear_all", "Clear All");
                navigationActivity.setTitleText(clearAll);
                navigationActivity.setTitleClickListener(new ClearAllClickListener(this));
            }
        } else {
            // With no notifications, the empty layout replaces the list and the Clear All control
            // is hidden on whichever host activity type is present.
            binding.layoutEmpty.setVisibility(View.VISIBLE);
            binding.rvNotif.setVisibility(View.GONE);
            FragmentActivity fragmentActivity = this.getActivity();
            if (fragmentActivity != null) {
                MainActivity mainActivity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
                HideClearAllAction mainAction = new HideClearAllAction();
                if (mainActivity != null) {
                    mainAction.invoke(mainActivity);
                }
            }

            FragmentActivity fragmentActivity1 = this.getActivity();
            if (fragmentActivity1 == null) {
                return;
            }
            NavigationActivity navigationActivity = fragmentActivity1 instanceof NavigationActivity ? (NavigationActivity) fragmentActivity1 : null;
            HideClearAllTitle navigationAction = new HideClearAllTitle();
            if (navigationActivity != null) {
                navigationAction.invoke(navigationActivity);
            }
        }
    }

    @Override
    public void openDigitalCoupon(@NotNull Campaign digitalCoupon) {
        // Closes the loading dialog that the promotion branch of the tap handler opened before
        // calling loadPromotion.
        this.dismissDialogs();
        NavController navController = NavHostFragment.findNavController(this);
        // The campaign is sent as a JSON string under the digital_coupon key, so the destination
        // must parse it into the same model.
        String json = new Gson().toJson(digitalCoupon);
        Bundle bundle = new Bundle();
        bundle.putString("digital_coupon", json);
        navigateIfReachable(navController, R.id.action_notifications_to_digital_coupon, bundle);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        CoordinatorLayout root = (CoordinatorLayout) view;
        // missingId always names the view being looked up, so the exception reports the first
        // absent one; for example, if rvNotif is missing, the chain falls through with missingId
        // equal to R.id.rvNotif.
        int missingId = R.id.layoutEmpty;
        LinearLayout layoutEmpty = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutEmpty);
        if (layoutEmpty != null) {
            missingId = R.id.load_more_progressbar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.load_more_progressbar);
            if (progressBar != null) {
                missingId = R.id.rvNotif;
                RecyclerView rvNotif = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvNotif);
                if (rvNotif != null) {
                    missingId = R.id.tvNoNotif;
                    TextView tvNoNotif = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoNotif);
                    if (tvNoNotif != null) {
                        missingId = R.id.tvNoNotifDesc;
                        TextView tvNoNotifDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tvNoNotifDesc);
                        if (tvNoNotifDesc != null) {
                            this.binding = new NotificationsFragmentBinding(root, root, layoutEmpty, progressBar, rvNotif, tvNoNotif, tvNoNotifDesc);
                            return root;
                        }
                    }
                }
            }
        }

        // Resolves the id to its resource name so the error message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupTranslations() {
        // Each text is looked up by key, with the English string as the fallback.
        TranslationHelper.setText("no_notifications", "No notifications", binding.tvNoNotif);
        TranslationHelper.setText("you_have_no_notifications", "You have no notifications yet.", binding.tvNoNotifDesc);
    }

    @Override
    public void setupViews() {
        this.getContext();
        //Sets the recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvNotif.setLayoutManager(layoutManager);
        // The adapter receives the same presenter that the fragment uses for paging and for tap
        // handling.
        NotificationsAdapter notificationsAdapter = adapter = new NotificationsAdapter(getContext(), presenter);
        binding.rvNotif.setAdapter(notificationsAdapter);

        FragmentActivity fragmentActivity = this.getActivity();
        RecyclerView rvNotif = binding.rvNotif;
        String serviceMode = ServiceMode.getCurrent().getName();
        SwipeHelper helper = new SwipeHelper(fragmentActivity, rvNotif, serviceMode);
        this.swipeHelper = helper;
        helper.clickable = true;
        // Only taps on R.id.container are reported to the listener as clicks.
        helper.clickableIds = new ArrayList<>(Arrays.asList(new Integer[]{R.id.container}));
        SwipeHelper.SwipeActionListener swipeActionListener = new SwipeHelper.SwipeActionListener() {
            @Override
            public void onSwipeAction(int id, int position) {
                // Any id other than the row container is ignored.
                if (id == R.id.container) {
                    NotificationsFragment fragment = NotificationsFragment.this;
                    // position is an index into presenter.getNotifications() and must fall inside
                    // that list.
                    NotifDeeplink deeplink = fragment.presenter.getNotifications().get(position).getNotifData().getDeeplink();
                    // A notification with a deeplink type is routed by that type; any other
                    // notification opens the single-notification screen with its id.
                    if (deeplink != null && deeplink.getType() != null) {
                        String type = deeplink.getType();
                        String value = deeplink.getValue();
                        if (type != null) {
                            // Types not listed fall to default, which does nothing, but the
                            // notification is still marked read below.
                            switch (type) {
                                case "shopping-cart":
                                case "shoppingcart":
                                case "cart": {
                                    NavController navController = NavHostFragment.findNavController(fragment);
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isBranchPreselected", false);
                                    navigateIfReachable(navController, R.id.action_notifications_to_cart, bundle);
                                    break;
                                }
                                case "digital-coupon":
                                case "promo":
                                case "promotions":
                                    // The promotion loads asynchronously; the loading dialog stays
                                    // up until openDigitalCoupon dismisses it.
                                    fragment.showLoadingDialog();
                                    fragment.presenter.loadPromotion(value);
                                    break;
                                case "home":
                                    // "home" goes back up the navigation stack instead of
                                    // following a notifications action.
                                    NavHostFragment.findNavController(fragment).navigateUp();
                                    break;
                                case "item": {
                                    NavController navController = NavHostFragment.findNavController(fragment);
                                    Bundle bundle = new Bundle();
                                    // The item is opened by its id alone, with an empty category
                                    // id and a position of -1.
                                    bundle.putString("menu_category_id", "");
                                    bundle.putString("menu_item_id", value);
                                    bundle.putInt("cart_menu_item_position", -1);
                                    navigateIfReachable(navController, R.id.action_notifications_to_menu_item, bundle);
                                    break;
                                }
                                case "category":
                                case "categories":
                                    // Category and order links go through NavigationHelper with
                                    // their own directions, not through navigateIfReachable.
                                    NavigationHelper.navigate(NavHostFragment.findNavController(fragment), new CategoryNavDirection(value));
                                    break;
                                case "order":
                                    NavigationHelper.navigate(NavHostFragment.findNavController(fragment), new OrderNavDirection(value));
                                    break;
                                default:
                                    break;
                            }
                        }

                        // Only deeplinked notifications are marked read here; the else branch
                        // leaves that to the screen it opens.
                        fragment.presenter.markNotificationRead(fragment.presenter.getNotifications().get(position).getId());
                    } else {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        String notificationId = fragment.presenter.getNotifications().get(position).getId();
                        Bundle bundle = new Bundle();
                        bundle.putString("notification_id", notificationId);
                        navigateIfReachable(navController, R.id.action_notifications_to_notification, bundle);
                    }
                }
            }

            @Override
            public void onSwipeReset() {
            }
        };
        helper.clickable = true;
        helper.swipeActionListener = swipeActionListener;
        helper.optionIds = new ArrayList<>(Arrays.asList(new Integer[]{R.id.clDelete}));
        MenuItemCallback swipeCallback = new MenuItemCallback(this, 14);
        helper.swipeable = true;
        int foregroundId = helper.foregroundId;
        // A foregroundId of 0 means none has been set; setting the same id again is allowed, but a
        // different earlier id throws.
        if (foregroundId != 0 && R.id.foregroundRow != foregroundId) {
            throw new IllegalArgumentException("foregroundID does not match previously set ID");
        }
        helper.foregroundId = R.id.foregroundRow;
        helper.backgroundId = R.id.rowBG;
        helper.swipeCallback = swipeCallback;
        Activity helperActivity = helper.activity;
        // The helper's activity is notified when it implements the helper's listener interface.
        if (helperActivity instanceof SwipeHelper.ActivityListener) {
            ((SwipeHelper.ActivityListener) helperActivity).onSwipeHelperAttached();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        helper.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        binding.rvNotif.addOnItemTouchListener(this.swipeHelper);
        // Loads the next page once the last item is reached
        binding.rvNotif.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                NotificationsFragment fragment = NotificationsFragment.this;
                // All three must hold: no load in flight, page not past the last page, and the
                // last item visible. For example, with 20 items the last visible position 19 meets
                // 19 >= 19, and page 2 with last page 3 requests page 2.
                if (!fragment.isLoading
                        && fragment.page <= fragment.presenter.getLastPage()
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
                    fragment.isLoading = true;
                    fragment.binding.loadMoreProgressbar.setVisibility(View.VISIBLE);
                    // page is not incremented here; it advances in onNotificationsLoaded once the
                    // response arrives.
                    fragment.presenter.loadPage(fragment.page);
                }
            }
        });
    }

    public static void showClearAllDialog(NotificationsFragment fragment) {
        // Builds a confirmation dialog from the dialog_notif_delete_all layout, with every label
        // translated and an English fallback.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(fragment.getContext());
        View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_notif_delete_all, null);
        alertBuilder.setView(dialogView);
        TextView title = (TextView) dialogView.findViewById(R.id.heading);
        TextView label = (TextView) dialogView.findViewById(R.id.label_desc);
        TextView btnYes = (TextView) dialogView.findViewById(R.id.btn_yes);
        TextView btnNo = (TextView) dialogView.findViewById(R.id.btn_no);
        title.setText(AppConfig.getInstance().translate("clear_all_notifications", "Clear all notifications?"));
        label.setText(AppConfig.getInstance().translate("are_you_sure_you_want", "Are you sure you want to delete these all these notifications? This can\u2019t be undone."));
        btnYes.setText(AppConfig.getInstance().translate("yes_clear_caps", "YES, CLEAR"));
        btnNo.setText(AppConfig.getInstance().translate("no_keep_caps", "NO, KEEP"));
        Dialog dialog = alertBuilder.create();
        // The button listeners are attached after create() because they need the dialog instance.
        btnYes.setOnClickListener(new DeleteAllClickListener(dialog, fragment, 0));
        btnNo.setOnClickListener(new DialogClickListener(dialog, 11));
        // Touching outside does not close the dialog, so the user must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onNotificationDeleted() {
        // The snackbar is anchored to the binding's coordinator layout.
        Snackbar.make(binding.coordinatorLayout, AppConfig.getInstance().translate("notification_deleted", "Notification Deleted"), Snackbar.LENGTH_SHORT).show();
        // The list is reloaded from page 1 so the deleted notification disappears and paging
        // starts again.
        page = 1;
        presenter.loadPage(page);
    }

    @Override
    public void onNotifDataReceived(@NotNull NotifData notifData) {
    }

    @Override
    public void onNotificationsCleared() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here because onCreate runs before onCreateView and
        // onViewCreated, which use it.
        this.presenter = new NotificationPresenterImpl(this);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading dialog stays until onNotificationsLoaded calls dismissDialogs.
        this.showLoadingDialog();
        presenter.start();
        // The first request uses the current value of page, which is 1 for a new fragment.
        presenter.loadPage(this.page);
        binding.rvNotif.addOnItemTouchListener(this.swipeHelper);
    }

    @Override
    public void setPresenter(@NotNull NotificationPresenter presenter) {
        // Replaces the presenter created in onCreate; every later presenter call in this class
        // goes through this field.
        this.presenter = presenter;
    }

    @Override
    public void setupFonts() {
    }
}
