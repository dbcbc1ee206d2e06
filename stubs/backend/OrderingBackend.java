// Stand-in for the ordering backend (a server that can't be had here): one in-process replacement,
// its data in memory, seeded from seed.json beside this file.
package backend;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.Settings;
import com.ixravel.solosdk.api.models.objects.Slide;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OrderingBackend {
    private static OrderingBackend instance;

    private static final class Seed {
        Settings settings = new Settings();
        Map<String, String> translations = new HashMap<>();
        List<MenuCategory> categories = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
        List<Campaign> campaigns = new ArrayList<>();
        List<Customer> customers = new ArrayList<>();
        List<Slide> slides = new ArrayList<>();
        Map<String, List<Favorite>> favorites = new HashMap<>();
        List<Concept> concepts = new ArrayList<>();
        Map<String, Order> orders = new HashMap<>();
    }

    public static final class CartLine {
        public final MenuItem item;
        public int quantity;

        CartLine(MenuItem item, int quantity) {
            this.item = item;
            this.quantity = quantity;
        }
    }

    // A placed order: an item id per unit, and its time ("yyyy-MM-dd HH:mm", UTC).
    public static final class Order {
        public List<String> items = new ArrayList<>();
        public String time;
        public String store;
        public String type;
    }

    // A curbside customer waiting at a store (null when unknown) for an order.
    public static final class Arrival {
        public final String orderId;
        public final Integer store;
        public final String orderType;
        public final String vehicle;
        public final String phone;

        Arrival(String orderId, Integer store, String orderType, String vehicle, String phone) {
            this.orderId = orderId;
            this.store = store;
            this.orderType = orderType;
            this.vehicle = vehicle;
            this.phone = phone;
        }
    }

    private final Seed seed;
    private final List<CartLine> cart = new ArrayList<>();
    private final List<Arrival> arrivals = new ArrayList<>();
    private final Set<String> redeemedCampaigns = new HashSet<>();
    // Guests as "name phone countryCode", verification codes sent as "type contact".
    private final List<String> guests = new ArrayList<>();
    private final List<String> codesSent = new ArrayList<>();

    private OrderingBackend(Seed seed) {
        this.seed = seed;
    }

    public static synchronized OrderingBackend get() {
        if (instance == null) {
            try (Reader reader = new InputStreamReader(OrderingBackend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
                instance = new OrderingBackend(new Gson().fromJson(reader, Seed.class));
            } catch (Exception e) {
                throw new IllegalStateException("backend seed", e);
            }
        }
        return instance;
    }

    // Starts again from the seed: an empty cart, nothing read or changed.
    public static synchronized void reset() {
        instance = null;
    }

    public Settings getSettings() {
        return seed.settings;
    }

    public Map<String, String> getTranslations() {
        return seed.translations;
    }

    public List<MenuCategory> getMenuCategories() {
        return seed.categories;
    }

    public List<Slide> getSlides() {
        return seed.slides;
    }

    public MenuCategory getCategory(String id) {
        for (MenuCategory category : seed.categories) {
            if (category.getId().equals(id)) {
                return category;
            }
        }
        return null;
    }

    // The category holding the item, or its meal deal when it is a sandwich-only variant.
    public MenuCategory getCategoryOf(String itemId) {
        for (MenuCategory category : seed.categories) {
            for (MenuItem item : category.getItems()) {
                MenuItem variant = item.getSandwichOnlyItem();
                if (item.getId().equals(itemId) || variant != null && variant.getId().equals(itemId)) {
                    return category;
                }
            }
        }
        return null;
    }

    public MenuItem getMenuItem(String id) {
        for (MenuCategory category : seed.categories) {
            for (MenuItem item : category.getItems()) {
                if (item.getId().equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    // One page (from 1) of the customer's favourites; none past the last page or for a customer without any.
    public List<Favorite> getFavorites(String customerId, int page, int pageSize) {
        List<Favorite> all = seed.favorites.getOrDefault(customerId, new ArrayList<>());
        int from = Math.min((page - 1) * pageSize, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size())));
    }

    public synchronized void addToCart(MenuItem item, int quantity) {
        for (CartLine line : cart) {
            if (key(line.item).equals(key(item))) {
                line.quantity += quantity;
                return;
            }
        }
        cart.add(new CartLine(item, quantity));
    }

    // Lines merge only for the same item with the same size and extras.
    private static String key(MenuItem item) {
        StringBuilder key = new StringBuilder(item.getId());
        for (ComponentModifierItem choice : item.getChoices()) {
            key.append(' ').append(choice.getId());
        }
        return key.toString();
    }

    // Copies of the cart's items, as a server would send them, in line order, each with its line's quantity.
    public synchronized List<MenuItem> getCartItems() {
        List<MenuItem> items = new ArrayList<>();
        Gson gson = new Gson();
        for (CartLine line : cart) {
            line.item.setQuantity(line.quantity);
            items.add(gson.fromJson(gson.toJson(line.item), MenuItem.class));
        }
        return items;
    }

    public synchronized void updateCartLine(int index, MenuItem item) {
        cart.set(index, new CartLine(item, item.getQuantity()));
    }

    public synchronized List<CartLine> getCart() {
        return new ArrayList<>(cart);
    }

    public synchronized int getCartCount() {
        int count = 0;
        for (CartLine line : cart) {
            count += line.quantity;
        }
        return count;
    }

    public synchronized double getSubtotal() {
        double subtotal = 0;
        for (CartLine line : cart) {
            subtotal += line.item.getUnitPrice() * line.quantity;
        }
        return subtotal;
    }

    public int getUnreadNotificationCount() {
        int count = 0;
        for (Notification notification : seed.notifications) {
            if (!notification.isRead()) {
                count++;
            }
        }
        return count;
    }

    // Notifications come newest first, pageSize at a time; pages are counted from 1.
    public synchronized List<Notification> getNotifications(int page, int pageSize) {
        int from = Math.min((page - 1) * pageSize, seed.notifications.size());
        return new ArrayList<>(seed.notifications.subList(from, Math.min(from + pageSize, seed.notifications.size())));
    }

    // An empty list still has one (empty) page.
    public synchronized int getNotificationPageCount(int pageSize) {
        return Math.max(1, (seed.notifications.size() + pageSize - 1) / pageSize);
    }

    public synchronized Notification getNotification(String id) {
        for (Notification notification : seed.notifications) {
            if (notification.getId().equals(id)) {
                return notification;
            }
        }
        return null;
    }

    public synchronized void markNotificationRead(String id) {
        Notification notification = getNotification(id);
        if (notification != null) {
            notification.setRead(true);
        }
    }

    public synchronized void deleteNotification(String id) {
        seed.notifications.remove(getNotification(id));
    }

    public synchronized void clearNotifications() {
        seed.notifications.clear();
    }

    public Campaign getCampaign(String id) {
        for (Campaign campaign : seed.campaigns) {
            if (campaign.getId().equals(id)) {
                return campaign;
            }
        }
        return null;
    }

    public synchronized void submitArrival(String orderId, Integer store, String orderType, String vehicle, String phone) {
        arrivals.add(new Arrival(orderId, store, orderType, vehicle, phone));
    }

    public synchronized List<Arrival> getArrivals() {
        return new ArrayList<>(arrivals);
    }

    // The coupons still to be had: a redeemed one is used up.
    public synchronized List<Campaign> getCampaigns() {
        List<Campaign> campaigns = new ArrayList<>();
        for (Campaign campaign : seed.campaigns) {
            if (!redeemedCampaigns.contains(campaign.getId())) {
                campaigns.add(campaign);
            }
        }
        return campaigns;
    }

    // Applying checks that the coupon is still to be had; redeeming also uses it up.
    public synchronized Campaign applyCampaign(String id) {
        for (Campaign campaign : getCampaigns()) {
            if (campaign.getId().equals(id)) {
                return campaign;
            }
        }
        throw new IllegalStateException("This promo is no longer available");
    }

    public synchronized Campaign redeemCampaign(String id) {
        Campaign campaign = applyCampaign(id);
        redeemedCampaigns.add(id);
        return campaign;
    }

    public Customer getCustomer(String id) {
        for (Customer customer : seed.customers) {
            if (customer.getId().equals(id)) {
                return customer;
            }
        }
        return null;
    }

    // Removes the customer's account; false when there was none.
    public synchronized boolean deleteAccount(String customerId) {
        return seed.customers.remove(getCustomer(customerId));
    }

    // The coupon the cart knows by that discount id; null when it is not to be had.
    public synchronized Campaign getDiscount(int discountId) {
        for (Campaign campaign : getCampaigns()) {
            if (campaign.getDiscountId() == discountId) {
                return campaign;
            }
        }
        return null;
    }

    public List<Concept> getConcepts() {
        return seed.concepts;
    }

    public synchronized List<String> getOrderIds() {
        return new ArrayList<>(seed.orders.keySet());
    }

    public synchronized Order getOrder(String id) {
        return seed.orders.get(id);
    }

    // The cart becomes a new order at that time, and is emptied.
    public synchronized String placeOrder(String time) {
        Order order = new Order();
        for (CartLine line : cart) {
            for (int i = 0; i < line.quantity; i++) {
                order.items.add(line.item.getId());
            }
        }
        order.time = time;
        String id = "o" + (seed.orders.size() + 1);
        seed.orders.put(id, order);
        cart.clear();
        return id;
    }

    public synchronized void cancelOrder(String id) {
        seed.orders.remove(id);
    }

    // The order's items go into the cart again.
    public synchronized void reorder(String orderId) {
        for (String itemId : seed.orders.get(orderId).items) {
            addToCart(getMenuItem(itemId), 1);
        }
    }

    // The customer with that login (phone or e-mail) and password; null when there is none.
    public Customer login(String login, String password) {
        for (Customer customer : seed.customers) {
            if (customer.signsInWith(login, password)) {
                return customer;
            }
        }
        return null;
    }

    public synchronized boolean addGuest(String name, String phone, String countryCode) {
        return guests.add(name + " " + phone + " " + countryCode);
    }

    public synchronized List<String> getGuests() {
        return new ArrayList<>(guests);
    }

    public synchronized void sendCode(String type, String contact) {
        codesSent.add(type + " " + contact);
    }

    public synchronized List<String> getCodesSent() {
        return new ArrayList<>(codesSent);
    }
}
