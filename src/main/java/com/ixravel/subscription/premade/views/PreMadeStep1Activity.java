package com.ixravel.subscription.premade.views;

import com.ixravel.base.BaseActivity;

/**
 * The first step of a pre-made subscription; its close button finishes it.
 */
public class PreMadeStep1Activity extends BaseActivity {
}
