// Stands in for androidx.core.app.ActivityRecreator (package-private in androidx.core): the reflective
// handles on ActivityThread that ActivityCompat.recreate uses below API 28.
package b1;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Holds reflective handles on ActivityThread and a lifecycle callback that tracks whether an
 * activity being recreated starts again or is destroyed.
 */
public final class ActivityRecreator {
    public static final Class<?> a = find("android.app.ActivityThread");
    public static final Field b = field("mMainThread");
    public static final Field c = field("mToken");
    public static final Method d = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method e = method("performStopActivity", IBinder.class, boolean.class);
    public static final Method f = a() ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class,
            boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class) : null;
    public static final Handler g = new Handler(Looper.getMainLooper());

    // API 26 and 27 need the relaunch requested from the activity thread.
    public static boolean a() {
        return android.os.Build.VERSION.SDK_INT == 26 || android.os.Build.VERSION.SDK_INT == 27;
    }

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... types) {
        try {
            Method method = a.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    // Follows the activity being recreated: whether it started again or was destroyed.
    public static final class a_2 implements Application.ActivityLifecycleCallbacks {
        public Object currentlyRecreatingActivity;
        public Activity activity;
        public boolean started;
        public boolean destroyed;

        /**
         * Keeps only the activity, whereas androidx's callbacks also record its hash code here.
         */
        public a_2(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onActivityStarted(Activity started) {
            if (started == activity) {
                this.started = true;
            }
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed == activity) {
                activity = null;
                this.destroyed = true;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        /**
         * Does nothing in this stub, unlike androidx, which marks a stop as queued when the
         * tracked activity pauses.
         */
        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }
    }
}
