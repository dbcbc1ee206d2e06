package runnables;

/**
 * Runs one of several small tasks, picked by kind, with its two objects.
 */
public final class UiRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public UiRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                // A pending perf event is sent now that the transport is up.
                ((ae.d_2) first).e((ae.b_2) second);
                return;
        }
    }
}
