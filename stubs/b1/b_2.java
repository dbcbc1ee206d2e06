// Stands in for a library's merged-lambda Runnable in b1; id 3 runs the work of an s7.TaskExecutorHolder.
package b1;

import s7.TaskExecutorHolder;

public final class b_2 implements Runnable {
    private final Object target;
    private final int id;

    public b_2(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void run() {
        if (id == 3) {
            ((TaskExecutorHolder) target).work.run();
        }
    }
}
