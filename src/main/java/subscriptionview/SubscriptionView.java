package subscriptionview;

import java.util.ArrayList;

// What the subscription home screen shows.
public interface SubscriptionView {
    void showPlans(ArrayList<Integer> planTypes);
}
