// Stands in for Google Sign-In's GoogleSignInClient (play-services-auth, not on Maven Central): signing out
// forgets the signed-in account.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInClient {
    public final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public void signOut() {
        GoogleSignIn.signedInAccount = null;
    }
}
