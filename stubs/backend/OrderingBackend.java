// Stand-in for the ordering backend (a server that can't be had here): one in-process replacement,
// its data in memory, seeded from seed.json beside this file.
package backend;

import com.google.gson.Gson;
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
import java.util.List;
import java.util.Map;

public final class OrderingBackend {
    private static OrderingBackend instance;

    private static final class Seed {
        Settings settings = new Settings();
        Map<String, String> translations = new HashMap<>();
        List<MenuCategory> categories = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
        List<Slide> slides = new ArrayList<>();
    }

    public static final class CartLine {
        public final MenuItem item;
        public int quantity;

        CartLine(MenuItem item, int quantity) {
            this.item = item;
            this.quantity = quantity;
        }
    }

    private final Seed seed;
    private final List<CartLine> cart = new ArrayList<>();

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

    public synchronized void addToCart(MenuItem item, int quantity) {
        for (CartLine line : cart) {
            if (line.item.getId().equals(item.getId())) {
                line.quantity += quantity;
                return;
            }
        }
        cart.add(new CartLine(item, quantity));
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
            subtotal += line.item.getPrice() * line.quantity;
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
}
