/*
 * Wraps Google Sign-In for one activity. Each call builds a client from the same stored activity
 * and options, so signing out and signing in use one configuration.
 */
package guest;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * The Google sign-in of a screen, with the options it asks for.
 */
public class GuestLoginPresenter {
    private final Activity activity;
    private final GoogleSignInOptions options;

    public GuestLoginPresenter(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public void signOut() {
        GoogleSignIn.getClient(activity, options).signOut();
    }

    /**
     * This intent is started for a result, and the signed-in account comes back in that result.
     */
    public Intent getSignInIntent() {
        return GoogleSignIn.getClient(activity, options).getSignInIntent();
    }
}
