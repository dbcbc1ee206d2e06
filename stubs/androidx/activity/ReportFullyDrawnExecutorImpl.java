// Stands in for ComponentActivity's ReportFullyDrawnExecutorImpl (activity 1.7+, absent from 1.2.4): holds the
// pending "report fully drawn" runnable and posts its one run (c_2 case 1).
package androidx.activity;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ReportFullyDrawnExecutorImpl implements Executor {
    public Runnable r;

    @Override
    public void execute(Runnable runnable) {
        r = runnable;
        new Handler(Looper.getMainLooper()).post(new c_2(this, 1));
    }
}
