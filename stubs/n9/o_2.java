// Stand-in for Play services' Tasks.await (not on Maven Central): waits for the task's result.
package n9;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class o_2 {
    public static Object a(Future<?> task) throws ExecutionException, InterruptedException {
        return task.get();
    }
}
