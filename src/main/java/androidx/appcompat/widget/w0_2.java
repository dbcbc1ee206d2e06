package androidx.appcompat.widget;

import com.ixravel.payment.views.PaymentActivity;

/**
 * Runs one of several small UI-thread tasks, picked by kind, against the target.
 */
public final class w0_2 implements Runnable {
    private final Object target;
    private final int kind;

    public w0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                // The payment has answered: its loading dialog goes.
                ((PaymentActivity) target).dismissDialogs();
                return;
        }
    }
}
