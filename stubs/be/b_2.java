// Stand-in for Firebase Performance's Constants.TraceNames: the names the traces are logged under.
package be;

public enum b_2 {
    APP_START_TRACE_NAME("_as"), ON_CREATE_TRACE_NAME("_astui"), ON_START_TRACE_NAME("_astfd"), ON_RESUME_TRACE_NAME("_asti");

    private final String name;

    b_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
