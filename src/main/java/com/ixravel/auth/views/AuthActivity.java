package com.ixravel.auth.views;

import com.ixravel.base.BaseActivity;

/**
 * The sign-in entry; the extra "from_delete" tells it that the account was just deleted.
 */
public class AuthActivity extends BaseActivity {
}
