package utils;

import com.ixravel.solosdk.api.models.objects.Customer;

/**
 * The session's flags: the logged-in customer, or none for a guest.
 */
public final class FeatureFlags {
    private static final FeatureFlags INSTANCE = new FeatureFlags();

    private Customer customer;

    private FeatureFlags() {
    }

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    public Customer getCustomer() {
        return customer;
    }

    public boolean isUserLoggedIn() {
        return customer != null;
    }

    // A null customer logs the session out.
    public void update(Customer customer) {
        this.customer = customer;
    }
}
