/*
 * Base list controller that keeps the DataCallback passed to setListener in a public field, along
 * with a public extras map that starts out null.
 */
package ui.list;

import java.util.HashMap;

public abstract class AbstractListController implements ListController {

    public DataCallback listener;
    public HashMap<String, Object> extras;

    @Override
    public void setListener(DataCallback listener) {
        this.listener = listener;
    }
}
