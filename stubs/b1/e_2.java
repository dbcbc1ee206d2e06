// Stands in for androidx.core.app's lambda that unregisters the recreate lifecycle callbacks.
package b1;

import android.app.Application;

public final class e_2 implements Runnable {
    private final Application application;
    private final ActivityRecreator.a_2 callbacks;

    public e_2(Application application, ActivityRecreator.a_2 callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
