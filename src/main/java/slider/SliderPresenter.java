package slider;

import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

import backend.OrderingBackend;

/**
 * The menu banner's slides from the ordering backend, kept for the next time the menu shows.
 */
public class SliderPresenter {
    public final ArrayList<Slide> sliders = new ArrayList<>();
    private final NewMenuFragment fragment;

    public SliderPresenter(NewMenuFragment fragment) {
        this.fragment = fragment;
    }

    public void loadSliders() {
        sliders.clear();
        sliders.addAll(OrderingBackend.get().getSlides());
        fragment.showSliders(sliders);
    }
}
