/*
 * Turns a coin-rank response into display items and keeps only rank entries whose uid matches some
 * user in the same response. A first pass filters the rank list. A second pass looks up each kept
 * entry's user again and pairs that user with the entry's score, so output order follows the rank
 * list.
 */
package app.ranklist;

import com.fensalin.singlite.function.ranklist.models.CoinRankResultBean;
import com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankViewModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Joins coin ranks with users on uid, pairing each rank entry with its backing user to build
 * display items.
 */
public final class CoinRankMapper {
    public static List<CoinRankViewModel.UserBeanWithCoin> toCoinRankItems(CoinRankResultBean bean) {
        Iterable<CoinRankResultBean.CoinRankListBean> matchedRankItems = new ArrayList<>();
        // Each entry scans the whole user list, so cost grows with rank count times user count.
        // Example: with ranks for uids 5 and 7 and a user with uid 7 only, just the entry for 7 is
        // kept.
        for (CoinRankResultBean.CoinRankListBean rankBean : bean.getRankList()) {
            boolean anyMatch = false;
            for (com.fensalin.singlite.datacenter.bean.UserBean userBean : bean.getUserList()) {
                if (rankBean.getUid() == userBean.getUid()) {
                    anyMatch = true;
                    break;
                }
            }
            if (anyMatch) {
                ((java.util.ArrayList<CoinRankResultBean.CoinRankListBean>) matchedRankItems).add(rankBean);
            }
        }

        // CollectionsKt.collectionSizeOrDefault sets only the initial capacity and has no effect on the contents.
        ArrayList<CoinRankViewModel.UserBeanWithCoin> result = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(matchedRankItems, 10));
        for (CoinRankResultBean.CoinRankListBean rankBean : matchedRankItems) {
            com.fensalin.singlite.datacenter.bean.UserBean userBean = null;
            // The first user with a matching uid wins, so duplicate users collapse to one, while
            // duplicate rank entries each still yield an item.
            for (com.fensalin.singlite.datacenter.bean.UserBean item : bean.getUserList()) {
                if (item.getUid() == rankBean.getUid()) {
                    userBean = item;
                    break;
                }
            }
            if (userBean == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            result.add(new CoinRankViewModel.UserBeanWithCoin(userBean, rankBean.getScore()));
        }
        return result;
    }
}
