package z6;

/**
 * The local sign-in: the session token of the signed-in customer, none for a guest.
 */
public final class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();

    private String token;

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public void logIn(String token) {
        this.token = token;
    }

    public boolean isLoggedIn() {
        return token != null;
    }

    public void logOut() {
        token = null;
    }
}
