// Stands in for Firestore's AbstractStream (a_2): its state i, start() as g() and isStarted() as d().
package dd;

import hl.BuildInfo;

public class a_2 {
    public w_2 i = w_2.Initial;

    // start: only a stream in Initial starts.
    public void g() {
        BuildInfo.checkState(i == w_2.Initial, "Stream should be Initial but was %s", i);
        i = w_2.Starting;
    }

    // isStarted
    public boolean d() {
        return i == w_2.Starting || i == w_2.Backoff || i == w_2.Open || i == w_2.Healthy;
    }
}
