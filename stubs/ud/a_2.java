// Stand-in for Firebase Performance's AndroidLogger (internal).
package ud;

public final class a_2 {
}
