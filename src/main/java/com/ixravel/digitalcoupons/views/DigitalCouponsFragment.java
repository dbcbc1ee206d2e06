/*
 * Shows the grid of available coupons. onCreate makes the presenter, and onCreateView builds the
 * binding, throwing if any required view is absent. onViewCreated shows the refresh spinner,
 * starts the presenter and asks it to load coupons. The presenter answers through showCoupons,
 * which stops the spinner, refreshes the adapter and switches between the list and the empty
 * message. setupViews wires pull-to-refresh and a two-column grid whose click listener either
 * applies a coupon, asking first when a discount is already active, or opens the detail screen
 * with the coupon as JSON and the card as a shared element.
 */
package com.ixravel.digitalcoupons.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callbacks.RefreshListener;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.ro2mary.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;

import coupons.DigitalCouponPresenter;
import coupons.DigitalCouponPresenterImpl;
import coupons.DigitalCouponView;
import coupons.DigitalCouponsAdapter;

import androidx.viewbinding.ViewBindings;

import databinding.FragmentDigitalCouponsBinding;

import core.AppConfig;
import util.NavigationHelper;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import listeners.DiscountConfirmListener;
import ui.actions.DialogDismissListener;

import base.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import screens.DigitalCouponErrorListener;
import screens.DigitalCouponsDirections;

import translation.TranslationHelper;

public final class DigitalCouponsFragment extends BaseFragment
  implements DigitalCouponView
{
  public static final int DEFAULT_INDEX = 0;
  /**
   * Stays null if setupViews never finds an activity, which is why showCoupons checks it before
   * use.
   */
  @Nullable
  public DigitalCouponsAdapter adapter;
  public FragmentDigitalCouponsBinding binding;
  public DigitalCouponPresenter presenter;

  @Override
  public final void openCouponList()
  {
    NavigationHelper.navigate(androidx.navigation.fragment.NavHostFragment.findNavController(this), new DigitalCouponsDirections(false));
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.presenter = new DigitalCouponPresenterImpl(this);
  }

  @Override
  @NotNull
  public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_digital_coupons, container, false);
    // i tracks the id being looked up, so the exception below names the first missing view; if
    // only the swipe layout is missing, the message uses R.id.swipe_refresh_layout.
    int i = R.id.empty;
    LinearLayout empty = (LinearLayout)ViewBindings.findChildViewById(view, i);
    if (empty != null) {
      i = R.id.empty_subtitle;
      AppCompatTextView emptySubtitle = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
      if (emptySubtitle != null) {
        i = R.id.empty_title;
        AppCompatTextView emptyTitle = (AppCompatTextView)ViewBindings.findChildViewById(view, i);
        if (emptyTitle != null) {
          i = R.id.recycler_view;
          RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, i);
          if (recyclerView != null) {
            i = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, i);
            if (swipeRefreshLayout != null) {
              FragmentDigitalCouponsBinding binding = new FragmentDigitalCouponsBinding((ConstraintLayout)view, empty, emptySubtitle, emptyTitle, recyclerView, swipeRefreshLayout, 2);
              this.binding = binding;
              return binding.getRoot();
            }
          }
        }
      }
    }

    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    FragmentDigitalCouponsBinding binding = this.binding;
    // The spinner is switched on before loading starts; showCoupons is where it is switched off
    // again.
    binding.swipeRefreshLayout.setRefreshing(true);
    DigitalCouponPresenter presenter = this.presenter;
    presenter.start();
    presenter = this.presenter;
    // start runs before loadDigitalCoupons, so loading begins on a started presenter.
    presenter.loadDigitalCoupons();
  }

  @Override
  public final void setPresenter(Object presenter)
  {
    this.presenter = (DigitalCouponPresenter)presenter;
  }

  @Override
  public final void setupFonts() {}

  @Override
  public final void setupTranslations()
  {
    FragmentDigitalCouponsBinding binding = this.binding;
    TranslationHelper.setText("no_promo_is_available", "No promo is available", binding.emptyTitle);
    binding = this.binding;
    TranslationHelper.setText("no_promo_available_message", "Sorry, there is no promo available right now, try checking next time.", binding.emptySubtitle);
  }

  @Override
  public final void setupViews()
  {
    this.binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this, 17));
    try {
      final BaseActivity activity = (BaseActivity)this.getActivity();
      if (activity != null) {
        DigitalCouponPresenter presenter = this.presenter;
        // The adapter receives the presenter itself rather than a list of coupons.
        this.adapter = new DigitalCouponsAdapter(presenter,
          new DigitalCouponsAdapter.OnCouponClickListener() {
            @Override
            public final void onApplyCoupon(@NotNull Campaign campaign) {
              if (AppConfig.getInstance().getAppliedDiscount() != null) {
                // Only one discount can be active, so ask before replacing the current one
                String message = AppConfig.getInstance().translate("one_discount_only_message", "You can only apply one discount at a time. Currently applied discount will be removed");
                String yes = AppConfig.getInstance().getText("yes_caps");
                // Yes hands the activity, this fragment and the chosen campaign to
                // DiscountConfirmListener; No only dismisses the prompt.
                activity.showPromptAlertDialog("", message, yes, new DiscountConfirmListener(activity, DigitalCouponsFragment.this, campaign, 1), AppConfig.getInstance().getText("no_caps"), DialogDismissListener.INSTANCE);
              } else {
                // The loading dialog is shown first, and setCoupon gets the campaign serialized
                // with Gson before applyCoupon runs, the same JSON form the detail screen
                // receives.
                activity.showLoadingDialog();
                DigitalCouponsFragment.this.presenter.setCoupon((new Gson()).toJson(campaign));
                DigitalCouponsFragment.this.presenter.applyCoupon();
              }
            }

            @Override
            public final void onCouponClick(@NotNull Campaign campaign, @NotNull MaterialCardView card) {
              // Maps the tapped card to its own transition name; the detail screen names its card
              // after the campaign id, so the transition pairs only when these names match.
              Map<View, String> sharedElements = new LinkedHashMap<>();
              String transitionName = card.getTransitionName();
              sharedElements.put(card, transitionName);
              androidx.navigation.fragment.FragmentNavigator.Extras extras = new androidx.navigation.fragment.FragmentNavigator.Extras.Builder().addSharedElements(sharedElements).build();
              androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(DigitalCouponsFragment.this);
              String json = (new Gson()).toJson(campaign);
              // A null current destination means no navigation happens.
              NavDestination graph = navController.getCurrentDestination();
              if (graph != null) {
                androidx.navigation.NavAction previewNode = graph.getAction(R.id.action_digital_coupons_to_coupon);
                if (previewNode != null) {
                  // A missing destination id becomes 0, which the check below treats as "do not
                  // navigate".
                  Integer navigatorId = previewNode.getDestinationId();
                  int previewNodeId;
                  if (navigatorId != null) {
                    previewNodeId = navigatorId;
                  } else {
                    previewNodeId = 0;
                  }

                  NavGraph navGraph;
                  // The action's target is searched in the current destination when it is itself a
                  // graph, otherwise in its parent graph.
                  if (graph instanceof NavGraph) {
                    navGraph = (NavGraph)graph;
                  } else {
                    navGraph = graph.getParent();
                  }

                  // Navigate only when the action's destination exists in the graph
                  if (previewNodeId != 0 && navGraph != null && navGraph.findNode(previewNodeId) != null) {
                    Bundle bundle = new Bundle();
                    // The bundle key must match the argument name declared by the destination the
                    // action leads to.
                    bundle.putString("digital_coupon", json);
                    // No NavOptions are passed; the extras carry only the shared card.
                    navController.navigate(R.id.action_digital_coupons_to_coupon, bundle, null, extras);
                  }
                }
              }

            }
          });
        binding = this.binding;
        // Two columns per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        binding = this.binding;
        binding.recyclerView.setAdapter(this.adapter);
      }

    } catch (Exception localException) {
      // If setup fails, the failure is printed, adapter may stay null and showCoupons then skips
      // the refresh.
      localException.printStackTrace();
    }
  }

  @Override
  public final void showCoupons(@NotNull ArrayList<Campaign> digitalCoupons)
  {
    FragmentDigitalCouponsBinding binding = this.binding;
    // The spinner stops for every result, including an empty one.
    binding.swipeRefreshLayout.setRefreshing(false);
    DigitalCouponsAdapter adapter = this.adapter;
    if (adapter != null)
      adapter.notifyDataSetChanged();

    // With 0 coupons the empty message is shown and the grid hidden; with 3 the grid is shown and
    // the empty message hidden.
    if (digitalCoupons.size() > 0) {
      binding = this.binding;
      binding.empty.setVisibility(View.GONE);
      binding = this.binding;
      binding.recyclerView.setVisibility(View.VISIBLE);
    } else {
      binding = this.binding;
      binding.empty.setVisibility(View.VISIBLE);
      binding = this.binding;
      binding.recyclerView.setVisibility(View.GONE);
    }
  }

  @Override
  public final void showError(@NotNull String error, boolean code)
  {
    try {
      // A host that is not a BaseActivity throws ClassCastException, which is caught and printed
      // below.
      BaseActivity activity = (BaseActivity)this.getActivity();
      if (activity != null) {
        // Uses DigitalCouponErrorListener, as the detail screen does; code is passed through
        // unchanged.
        activity.showAlertDialog("", error, AppConfig.getInstance().getText("ok"), new DigitalCouponErrorListener(code, activity));
      }

    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
