/*
 * Returns the fragment's arguments Bundle each time invoke is called. requireArguments throws if
 * the fragment has none, so it must only be invoked once arguments were set.
 */
package com.ixravel.digitalcoupons.views;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

// Hands NavArgsLazy the screen's navigation arguments.
public final class DigitalCouponFragmentOwner implements Function0<Bundle> {
    private final Fragment fragment;

    public DigitalCouponFragmentOwner(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Bundle invoke() {
        return fragment.requireArguments();
    }
}
