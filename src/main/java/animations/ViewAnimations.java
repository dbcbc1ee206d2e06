package animations;

import android.view.View;

// slideDown brings a view in from above, slideUp takes it away upwards.
public final class ViewAnimations {
    private ViewAnimations() {
    }

    public static void slideDown(View view) {
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(-view.getHeight());
        view.animate().translationY(0).setDuration(200).start();
    }

    public static void slideUp(View view) {
        view.animate().translationY(-view.getHeight()).setDuration(200)
                .withEndAction(() -> view.setVisibility(View.GONE)).start();
    }
}
