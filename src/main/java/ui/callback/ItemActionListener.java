package ui.callback;

/**
 * An action on a list item: the id of the view that was tapped and the item's position.
 */
public interface ItemActionListener {

    void onAction(int viewId, int position);

}
