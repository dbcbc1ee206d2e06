// Stands in for Firebase Performance's RateLimiter (PlayerControllers): two limiters, each switched between
// its active (foreground) and background mode.
package ae;

public final class PlayerControllers {
    public final Controller primary = new Controller();
    public final Controller secondary = new Controller();

    public static final class Controller {
        public boolean active;

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
