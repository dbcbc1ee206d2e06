// Stands in for an androidx.core.app class (ActivityCompat) whose static int the recreate case reads only to load the class.
package b1;

public final class a_2 {
    public static int c;
}
