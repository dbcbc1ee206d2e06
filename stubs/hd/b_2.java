// Stand-in for Firebase's inject.Provider.
package hd;

public interface b_2<T> {
    T get();
}
