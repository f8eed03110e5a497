/*
 * Describes the four search tabs: SearchTabTitles holds their title string ids in index order, and
 * SearchTabTitles and UserTabChecker test fixed positions in that order. TabCodec maps each index
 * to a numeric code and back (0↔0, 1↔10, 2↔11, 3↔2), and isValidTab rejects any code that
 * decodeTab cannot map.
 */
package app.search2;

import com.fensalin.joyparty.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchTabs {
    public static final TabCodec Companion = new TabCodec(null);

    public static final class SearchTabTitles {
        public static final SearchTabTitles INSTANCE = new SearchTabTitles();
        /**
         * Array order fixes the tab index. isFirstTab (0), isGameTab (2), isUserTab (3) and
         * TabCodec's mapping all assume this order.
         */
        private static final int[] tabTitles = {R.string.search_tab_first, R.string.search_tab_room, R.string.game, R.string.search_tab_user};
        /**
         * Equals tabTitles.length but is not derived from it, so keep both in step.
         */
        public static final int TAB_COUNT = 4;

        public final int[] getTabTitles() {
            return tabTitles;
        }

        public final boolean isGameTab(int index) {
            return index == 2;
        }

        public final boolean isFirstTab(int index) {
            return index == 0;
        }

        private SearchTabTitles() {
        }
    }

    public static final class UserTabChecker {
        public static final UserTabChecker INSTANCE = new UserTabChecker();

        private UserTabChecker() {
        }

        public final boolean isUserTab(int index) {
            return index == 3;
        }
    }

    public static final class TabCodec {
        /**
         * Delegates to the private constructor and ignores the marker; Companion passes null.
         */
        public TabCodec(DefaultConstructorMarker marker) {
            this();
        }

        private TabCodec() {
        }

        public final boolean isValidTab(int code) {
            // Only codes 0, 2, 10 and 11 pass, so code 1 decodes to -1 and is rejected.
            return decodeTab(code) != -1;
        }

        // Tab index to its code, -1 for an unknown index.
        public final int encodeTab(int index) {
            if (index == 0) {
                return 0;
            }
            if (index == 1) {
                return 10;
            }
            if (index != 2) {
                // Reached for any index other than 0, 1 and 2: index 3 gives code 2.
                return index != 3 ? -1 : 2;
            }
            return 11;
        }

        // Code back to its tab index, -1 for an unknown code.
        public final int decodeTab(int code) {
            // Inverse of encodeTab: code 10 gives index 1, and encodeTab(1) gives 10 again.
            if (code == 0) {
                return 0;
            }
            if (code == 2) {
                return 3;
            }
            if (code == 10) {
                return 1;
            }
            if (code != 11) {
                return -1;
            }
            return 2;
        }
    }
}
