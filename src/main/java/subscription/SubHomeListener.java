package subscription;

/**
 * Ties the subscription home screen's plan rows to its view (a SubscriptionView).
 */
public class SubHomeListener {
    public Object view;

    public SubHomeListener(Object view) {
        this.view = view;
    }
}
