// Stand-in for Firestore's RemoteStore (internal): whether its streams run (e), and their restart (e()).
package dd;

public final class v_2 {
    public boolean e;
    public int restarts;

    public void e() {
        restarts++;
    }
}
