/*
 * Declares start, the one call that this kind of presenter receives.
 */
package mvp;

public interface BasePresenter {
    void start();
}
