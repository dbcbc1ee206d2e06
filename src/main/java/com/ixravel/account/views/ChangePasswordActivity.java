package com.ixravel.account.views;

import com.ixravel.base.BaseActivity;

/**
 * The change-password screen; its back button closes it.
 */
public class ChangePasswordActivity extends BaseActivity {
}
