/*
 * Shows the detail screen for a single coupon. onCreate sets a shared-element move transition and
 * creates the presenter. onCreateView inflates the layout and builds the binding, throwing if any
 * required child view is absent. onViewCreated then hands the presenter the coupon JSON from the
 * navigation arguments and fills the card's image, name and description from the Campaign it
 * returns. The presenter calls back into openCouponList and showError to leave the screen or
 * report a failure. Every method that reads binding assumes onCreateView has already run.
 */
package com.ixravel.digitalcoupons.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import translation.TranslationHelper;
import com.ro2mary.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;

import coupons.DigitalCouponPresenter;
import coupons.DigitalCouponPresenterImpl;
import coupons.DigitalCouponView;

import androidx.viewbinding.ViewBindings;

import core.AppConfig;
import util.NavigationHelper;

import kotlin.text.StringsKt;

import androidx.navigation.NavArgsLazy;

import java.util.ArrayList;
import java.util.Locale;

import ui.actions.DialogClickListener;

import base.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import screens.DigitalCouponDirections;
import screens.DigitalCouponErrorListener;
import screens.DigitalCouponViewModel;
import screens.ImageTransformation;

import viewbinding.FragmentDigitalCouponBinding;

import androidx.transition.TransitionInflater;

import kotlin.jvm.internal.Reflection;

public final class DigitalCouponFragment extends BaseFragment
  implements DigitalCouponView
{
  public static final int DEFAULT_INDEX = 0;
  /**
   * Null until onCreateView succeeds; the setup methods below dereference it without a check.
   */
  public FragmentDigitalCouponBinding binding;
  /**
   * Created in onCreate, but setPresenter can replace it at any time before onViewCreated uses it.
   */
  public DigitalCouponPresenter presenter;
  // Lazily reads the navigation arguments passed to this screen
  @NotNull
  public final NavArgsLazy viewModel$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(DigitalCouponViewModel.class), new DigitalCouponFragmentOwner(this));

  @Override
  public final void openCouponList()
  {
    NavigationHelper.navigate(NavHostFragment.findNavController(this), new DigitalCouponDirections(false));
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // A failure to inflate the transition is printed and swallowed, so the presenter below is
    // still created.
    try
    {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
        this.setSharedElementEnterTransition(TransitionInflater.from(activity).inflateTransition(android.R.transition.move));
      }
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    this.presenter = new DigitalCouponPresenterImpl(this);
  }

  @Override
  @NotNull
  public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View view = inflater.inflate(R.layout.fragment_digital_coupon, container, false);
    // i always holds the id currently being looked up, so on failure the message names the first
    // missing view; if the description is absent, i is R.id.description when the loop of checks
    // falls through.
    int i = R.id.avail;
    MaterialButton avail = (MaterialButton)ViewBindings.findChildViewById(view, i);
    if (avail != null) {
      i = R.id.card;
      MaterialCardView card = (MaterialCardView)ViewBindings.findChildViewById(view, i);
      if (card != null) {
        i = R.id.description;
        TextView description = (TextView)ViewBindings.findChildViewById(view, i);
        if (description != null) {
          i = R.id.description_card;
          MaterialCardView descriptionCard = (MaterialCardView)ViewBindings.findChildViewById(view, i);
          if (descriptionCard != null) {
            i = org.koin.android.R.id.image;
            ImageView image = (ImageView)ViewBindings.findChildViewById(view, i);
            if (image != null) {
              i = R.id.name;
              TextView name = (TextView)ViewBindings.findChildViewById(view, i);
              if (name != null) {
                // The layout's root must be a ConstraintLayout or this cast throws
                // ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout)view;
                FragmentDigitalCouponBinding binding = new FragmentDigitalCouponBinding(constraintLayout, avail, card, description, descriptionCard, image, name);
                this.binding = binding;
                return constraintLayout;
              }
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
    // setCoupon must receive the JSON before getDigitalCoupon is read, and this runs outside the
    // try, so a null campaign fails here rather than being caught.
    this.presenter.start();
    this.presenter.setCoupon(((DigitalCouponViewModel)this.viewModel$delegate.getValue()).couponJson);
    final Campaign campaign = this.presenter.getDigitalCoupon();
    // Naming the card after the campaign id lets the move transition from onCreate pair it with a
    // card of the same transition name on the previous screen.
    this.binding.card.setTransitionName(campaign.getId());
    try {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
        final String img = campaign.getAttributes().getImageUri();
        // An image is loaded only for a real value: null, "" and "null" in any letter case (for
        // example "NULL") are all skipped.
        boolean loadImg = img != null && !StringsKt.equals(img, "null", true) && img.length() != 0;
        if (loadImg) {
          Locale locale = Locale.getDefault();
          String lowerCase = img.toLowerCase(locale);
          // The lowercase copy makes the placeholder check case-insensitive, so
          // ".../Default-Image.PNG" is also skipped and the ImageView keeps whatever the layout
          // gave it.
          if (!StringsKt.contains(lowerCase, "default-image.png", false)) {
            // Glide keeps the memory cache on, caches every form on disk and applies
            // ImageTransformation before drawing into the image view.
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> transformedReq = com.bumptech.glide.Glide.get(activity).getRequestManagerRetriever()
                .get(activity).load(img).skipMemoryCache(false).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).transform(new ImageTransformation());
            FragmentDigitalCouponBinding binding = this.binding;
            transformedReq.into(binding.image);
          }
        }

        FragmentDigitalCouponBinding binding = this.binding;
        TextView titleTv = binding.name;
        titleTv.setText(campaign.getAttributes().getName());

        String description = campaign.getAttributes().getDescription();
        // Same emptiness rule as the image URI: null, "" or any casing of "null" hides the
        // description card.
        boolean showDescription = description != null && !StringsKt.equals(description, "null", true) && description.length() != 0;
        if (showDescription) {
          binding = this.binding;
          binding.description.setText(description);
          binding = this.binding;
          binding.descriptionCard.setVisibility(View.VISIBLE);
        } else {
          binding = this.binding;
          // GONE rather than INVISIBLE, so the hidden card takes no layout space.
          binding.descriptionCard.setVisibility(View.GONE);
        }
      }

    } catch (Exception localException) {
      // Any failure while filling views is printed and swallowed, which can leave the screen
      // partly filled.
      localException.printStackTrace();
    }
  }

  @Override
  public final void setPresenter(Object presenter)
  {
    // Anything that is not a DigitalCouponPresenter throws ClassCastException here.
    this.presenter = (DigitalCouponPresenter)presenter;
  }

  @Override
  public final void setupFonts() {}

  @Override
  public final void setupTranslations()
  {
    FragmentDigitalCouponBinding binding = this.binding;
    // Falls back to "AVAIL NOW" when no translation exists for the key.
    TranslationHelper.setText("avail_now_caps", "AVAIL NOW", binding.avail);
  }

  @Override
  public final void setupViews()
  {
    this.binding.avail.setOnClickListener(new DialogClickListener(this, 6));
  }

  /**
   * Intentionally empty: this screen shows one coupon and ignores list results from the presenter.
   */
  @Override
  public final void showCoupons(@NotNull ArrayList<Campaign> digitalCoupons)
  {
  }

  @Override
  public final void showError(@NotNull String error, boolean code)
  {
    try {
      // A host that is not a BaseActivity throws ClassCastException, which is caught and printed
      // below.
      BaseActivity activity = (BaseActivity)this.getActivity();
      if (activity != null) {
        // The dialog has an empty title, the error text as body and the translated "ok" label; the
        // code flag is passed unchanged to the listener with the activity.
        activity.showAlertDialog("", error, AppConfig.getInstance().getText("ok"), new DigitalCouponErrorListener(code, activity));
      }

    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }
}
