// Stands in for Google Sign-In's GoogleSignIn (play-services-auth, not on Maven Central): the signed-in
// account's e-mail, which only a caller's own assignment sets (no sign-in succeeds here), and its clients.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {
    public static String signedInAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }
}
