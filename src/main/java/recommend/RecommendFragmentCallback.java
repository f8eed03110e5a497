/*
 * Single-method callback through which a RecommendFragment instance is handed to the implementer.
 */
package recommend;

import com.fensalin.singlite.function.squre.recommend.RecommendFragment;

public interface RecommendFragmentCallback {
    void attachFragment(RecommendFragment recommendFragment);
}
