// Stands in for an unidentified library class: an executor and the work it is given to run (via b1.b_2 id 3).
package s7;

import java.util.concurrent.Executor;

public final class TaskExecutorHolder {
    public final Executor taskExecutor;
    public final Runnable work;

    public TaskExecutorHolder(Executor taskExecutor, Runnable work) {
        this.taskExecutor = taskExecutor;
        this.work = work;
    }
}
