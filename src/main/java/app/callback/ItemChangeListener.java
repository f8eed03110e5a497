package app.callback;

/**
 * Receives a changed range of items: start position, item count and optional payload.
 */
public interface ItemChangeListener {
    /**
     * @param position    position of range
     * @param count       count of range
     * @param payload     any data related
     */
    void onItemChanged(int position, int count, Object payload, boolean newCount);
}
