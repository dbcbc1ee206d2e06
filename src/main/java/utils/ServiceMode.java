package utils;

// How the current order is served (delivery, pickup...).
public final class ServiceMode {
    private static final ServiceMode current = new ServiceMode("delivery");

    private final String name;

    private ServiceMode(String name) {
        this.name = name;
    }

    public static ServiceMode getCurrent() {
        return current;
    }

    public String getName() {
        return name;
    }
}
