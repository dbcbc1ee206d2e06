package app.tasks;

import com.google.firebase.inject.Provider;

// The provider that stands for "not provided yet": an OptionalProvider (v_2) holds it until its value comes.
public final class u_2 {
    public static final Provider<Object> b = () -> null;

    private u_2() {
    }
}
