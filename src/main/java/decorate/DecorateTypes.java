package decorate;

import app.gift.model.ItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * The dress-up item types in the order the store lists them (the item_type_list of the last
 * "my items" answer), so a prop's type can be reported by its tab position.
 */
public final class DecorateTypes {
    public static final DecorateTypes INSTANCE = new DecorateTypes();

    private final List<Integer> types = new ArrayList<>();

    private DecorateTypes() {
    }

    /** Keeps the order of the given list; a null list leaves the known order as it is. */
    public synchronized void update(List<ItemType> itemTypes) {
        if (itemTypes == null) {
            return;
        }
        types.clear();
        for (ItemType itemType : itemTypes) {
            types.add(itemType.getItemType());
        }
    }

    /** Position of the type among the listed ones, or -1 when it has not been listed. */
    public synchronized int positionOf(int itemType) {
        return types.indexOf(itemType);
    }
}
