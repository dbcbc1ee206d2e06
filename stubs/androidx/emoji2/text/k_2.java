// Stands in for androidx.emoji2 FontRequestEmojiCompatConfig (k_2) and its FontRequestMetadataLoader (b_2):
// the loader fetches the emoji font and reports it, or the failure, to its callback.
package androidx.emoji2.text;

import android.graphics.Typeface;

import java.util.concurrent.Callable;

public final class k_2 {
    public interface LoaderCallback {
        void onLoaded(Typeface font);

        void onFailed(Throwable error);
    }

    public static final class b_2 {
        private final Callable<Typeface> fontLoader;
        private final LoaderCallback callback;

        public b_2(Callable<Typeface> fontLoader, LoaderCallback callback) {
            this.fontLoader = fontLoader;
            this.callback = callback;
        }

        // createMetadata
        public void c() {
            Typeface font;
            try {
                font = fontLoader.call();
            } catch (Throwable error) {
                callback.onFailed(error);
                return;
            }
            callback.onLoaded(font);
        }
    }
}
