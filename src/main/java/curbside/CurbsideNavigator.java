package curbside;

import backend.OrderingBackend;

/**
 * Tells the store that the curbside customer has arrived for the order.
 */
public class CurbsideNavigator {
    public void submitArrival(String orderId, Integer store, String orderType, String vehicle, String phone) {
        OrderingBackend.get().submitArrival(orderId, store, orderType, vehicle, phone);
    }
}
