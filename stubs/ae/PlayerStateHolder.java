// Stands in for Firebase Performance's TransportManager (PlayerStateHolder): its rate limiters and whether the
// app is in the foreground.
package ae;

public final class PlayerStateHolder {
    public final PlayerControllers controllers = new PlayerControllers();
    public boolean active;
}
