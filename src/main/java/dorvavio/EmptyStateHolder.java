/*
 * Holder that adds nothing to its base and keeps only the type and an optional flow.
 */
package dorvavio;

public final class EmptyStateHolder extends StateFlowHolder {
    public EmptyStateHolder(int type) {
        super(type);
    }
}
