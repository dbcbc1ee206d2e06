// Stands in for Google Sign-In's GoogleSignInClient (play-services-auth, not on Maven Central): signing out
// forgets the signed-in account; the sign-in intent is the plain sign-in action.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
    public final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public void signOut() {
        GoogleSignIn.signedInAccount = null;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
