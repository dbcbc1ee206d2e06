package listeners;

import com.ixravel.main.MainActivity;

/**
 * A host callback picked by id: 20 is the ratings sheet closing on MainActivity, whose dialogs then go.
 */
public final class ActivityCallback implements Runnable {
    private final Object target;
    private final int id;

    public ActivityCallback(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 20:
                ((MainActivity) target).dismissDialogs();
                break;
        }
    }
}
