// Stand-in for Firestore's ActivityScope (internal): a headless fragment per activity that runs the
// callbacks it collects when the activity stops.
package xc;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    // castFragment: the fragment found under the tag, if it is of that type.
    public static <T> T a(Class<T> type, Object fragment, String tag) {
        return type.isInstance(fragment) ? type.cast(fragment) : null;
    }

    public static final class a_3 {
        public final List<Runnable> a = new ArrayList<>();
    }

    public static class c_2 extends Fragment {
        public final a_3 q = new a_3();

        @Override
        public void onStop() {
            super.onStop();
            synchronized (q) {
                for (Runnable callback : q.a) {
                    callback.run();
                }
                q.a.clear();
            }
        }
    }
}
