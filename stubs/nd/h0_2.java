// Stands in for Firebase Messaging's WithinAppServiceConnection (h0_2) and its BindRequest (a_2): the intent
// handed to the service and a() that finishes the request once, telling the waiting caller.
package nd;

import android.content.Intent;

public final class h0_2 {
    public static final class a_2 {
        public final Intent a;
        private Runnable onFinished;

        public a_2(Intent a, Runnable onFinished) {
            this.a = a;
            this.onFinished = onFinished;
        }

        public void a() {
            Runnable finished = onFinished;
            onFinished = null;
            if (finished != null) {
                finished.run();
            }
        }
    }
}
