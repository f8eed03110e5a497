package work.util;

import java.util.List;

/**
 * One page of a paged list request: the page's items and whether a further page can be asked
 * for.
 */
public class PagedResult<T> {
    public List<T> items;
    public boolean hasMore;

    public List<T> items() {
        return items;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
