// Stand-in for Firestore's util.Util: its shared random source.
package ed;

import java.security.SecureRandom;

public final class r_2 {
    public static final SecureRandom a = new SecureRandom();
}
