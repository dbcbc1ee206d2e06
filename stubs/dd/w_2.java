// Stand-in for Firestore's AbstractStream.State.
package dd;

public enum w_2 {
    Initial, Starting, Open, Healthy, Error, Backoff
}
