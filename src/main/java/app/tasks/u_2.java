package app.tasks;

// The provider that stands for "not provided yet": an OptionalProvider (v_2) holds it until its value comes.
public final class u_2 {
    public static final hd.b_2<Object> b = () -> null;

    private u_2() {
    }
}
