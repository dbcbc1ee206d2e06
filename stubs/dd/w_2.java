// Stands in for Firestore's Stream.State.
package dd;

public enum w_2 {
    Initial, Starting, Open, Healthy, Error, Backoff
}
