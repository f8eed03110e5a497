package helper;

import com.fensalin.singlite.common.bean.WorkBean;
import com.fensalin.singlite.function.squre.model.Feed;
import com.fensalin.singlite.function.squre.model.FeedDTO;
import com.fensalin.singlite.function.squre.model.FeedData;

import java.util.ArrayList;
import java.util.List;

/**
 * The play queue of a feed list: the ids of the works its feeds carry, in feed order. Feeds without
 * a work (moments) are left out.
 */
public final class IdListHelper {
    private IdListHelper() {
    }

    public static List<Integer> toIdList(List<FeedDTO> feeds) {
        List<Integer> ids = new ArrayList<>();
        for (FeedDTO dto : feeds) {
            Feed feed = dto.getFeed();
            FeedData data = feed != null ? feed.getData() : null;
            WorkBean song = data != null ? data.getSong() : null;
            if (song != null) {
                ids.add((int) song.getId());
            }
        }
        return ids;
    }
}
