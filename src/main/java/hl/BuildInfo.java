package hl;

import android.content.Context;

import com.ro2mary.android.R;

/**
 * Build-time facts: the OAuth web client id for Google sign-in, and the internal-state check that
 * fails loudly when a state the code relies on does not hold.
 */
public final class BuildInfo {
    private BuildInfo() {
    }

    public static void checkState(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }

    public static String getClientId(Context context) {
        return context.getString(R.string.default_web_client_id);
    }
}
