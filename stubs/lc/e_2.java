// Stand-in for Firebase's ImmutableSortedSet (internal): b(key) gives a new set with the key added.
package lc;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class e_2 {
    public final Set<Object> a;

    public e_2(Set<Object> keys) {
        a = Collections.unmodifiableSet(keys);
    }

    public e_2 b(Object key) {
        Set<Object> keys = new LinkedHashSet<>(a);
        keys.add(key);
        return new e_2(keys);
    }
}
