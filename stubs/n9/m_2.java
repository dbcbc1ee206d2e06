// Stand-in for Play services' TaskCompletionSource (not on Maven Central): the task it completes (a),
// with a result or a failure.
package n9;

import java.util.concurrent.CompletableFuture;

public class m_2 {
    public final CompletableFuture<Object> a = new CompletableFuture<>();

    public void b(Object result) {
        a.complete(result);
    }

    public void a(Exception failure) {
        a.completeExceptionally(failure);
    }
}
