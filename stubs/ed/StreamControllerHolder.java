// Stands in for Firestore's AsyncQueue (StreamControllerHolder) and its DelayedTask (StreamRetryTask): tasks
// run on the queue's thread after a delay, each marked done before it runs.
package ed;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.c_2;

public final class StreamControllerHolder {
    private final Thread thread = Looper.getMainLooper().getThread();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void checkThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Running on the wrong thread: " + Thread.currentThread().getName());
        }
    }

    public StreamRetryTask schedule(Runnable task, long delayMillis) {
        StreamRetryTask retryTask = new StreamRetryTask(this, task);
        retryTask.scheduled = new c_2(retryTask, 12);
        handler.postDelayed((Runnable) retryTask.scheduled, delayMillis);
        return retryTask;
    }

    public static final class StreamRetryTask {
        public final StreamControllerHolder this$0;
        public final Runnable task;
        public Object scheduled;

        StreamRetryTask(StreamControllerHolder queue, Runnable task) {
            this$0 = queue;
            this.task = task;
        }

        public void markDone() {
            scheduled = null;
        }
    }
}
