package app.environment;

/**
 * A host rewrite: requests to {@code from} go to {@code to}.
 */
public final class Endpoint {
    public final String from;
    public final String to;

    public Endpoint(String from, String to) {
        this.from = from;
        this.to = to;
    }
}
