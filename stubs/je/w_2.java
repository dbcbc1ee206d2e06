// Stand-in for protobuf-lite's GeneratedMessageLite: its Builder builds the message r in place.
package je;

public abstract class w_2 {
    public static class a_2 {
        public Object r;

        public a_2(Object message) {
            r = message;
        }

        // copyOnWrite: r is never shared before u(), so there is nothing to copy.
        public void w() {
        }

        public Object u() {
            return r;
        }
    }
}
