package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Owns the background thread that work leaving the screen (a cart submission) runs on, in order.
public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public ExecutorService executor() {
        return executor;
    }
}
