// Stand-in for Firebase Performance's util.Optional.
package be;

public class d_2<T> {
    private final T value;

    public d_2(T value) {
        this.value = value;
    }

    public boolean c() {
        return value != null;
    }

    /**
     * Empty gives null here; the library's get throws.
     */
    public T b() {
        return value;
    }
}
