package app.tasks;

// An optional provider: the handler (a) waits for the value (b), which is u_2.b until provided.
public final class v_2 {
    public hd.a_2.a_3 a;
    public volatile hd.b_2 b = u_2.b;

    public v_2(hd.a_2.a_3 handler) {
        a = handler;
    }
}
