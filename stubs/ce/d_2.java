// Stand-in for Firebase Performance's ApplicationProcessState.
package ce;

public enum d_2 {
    FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND
}
