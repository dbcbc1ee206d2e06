// Stands in for androidx.core.app's lambda that hands the relaunching token to the lifecycle callbacks.
package b1;

public final class d_2 implements Runnable {
    private final ActivityRecreator.a_2 callbacks;
    private final Object token;

    public d_2(ActivityRecreator.a_2 callbacks, Object token) {
        this.callbacks = callbacks;
        this.token = token;
    }

    @Override
    public void run() {
        callbacks.currentlyRecreatingActivity = token;
    }
}
