package navigation;

// What a host's view knows of its presenter.
public interface PresenterContract {
    void start();
}
