package com.ixravel.auth.views;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.ixravel.base.BaseActivity;
import com.ro2mary.android.R;

/**
 * The sign-in entry; the extra "from_delete" tells it that the account was just deleted.
 */
public class AuthActivity extends BaseActivity {
    // Its sign-in screens, one under the other.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screens = new LinearLayout(this);
        screens.setOrientation(LinearLayout.VERTICAL);
        screens.setId(R.id.content);
        setContentView(screens);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, new GuestLoginFragment())
                    .add(R.id.content, new LoginFormFragment()).add(R.id.content, new GuestFragment()).commit();
        }
    }
}
