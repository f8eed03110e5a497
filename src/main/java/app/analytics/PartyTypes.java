/*
 * Maps integer party type codes to a display name, a seat count and a support check, and PartyInfo
 * pairs a type code with a user and a host flag. Codes 1, 2 and 5 have their own names and seat
 * counts. isSupported also accepts -10001. Any other code gets an empty name and six seats.
 */
package app.analytics;

import com.fensalin.joyparty.R;

import app.ext.CommonExtensionsKt;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PartyTypes {

    public final static PartyTypes INSTANCE = new PartyTypes();

    private PartyTypes(){}


    public static boolean isSupported(int type){
        // Code -10001 passes this check but has no case of its own in getPartyName or
        // getSeatCount.
        return type == -10001 || type == 2 || type == 1 || type == 5;
    }

    public final String getPartyName(int type){
        switch (type){
            case 2:
                return CommonExtensionsKt.getStringRes(R.string.sing_party);
            case 1:
                return CommonExtensionsKt.getStringRes(R.string.talk_party);
            case 5:
                return CommonExtensionsKt.getStringRes(R.string.anonymous_party);
            // Any unmatched code, including -10001, returns an empty string rather than null.
            default:
                return "";
        }
    }

    public final boolean isSingParty(int type){
        return type == 2;
    }

    public static int getSeatCount(int type){
        // Code 5 gives nine seats and code 1 gives five; code 2 and every other value give six.
        switch (type){
            case 2:
                return 6;
            case 1:
                return 5;
            case 5:
                return 9;
            default:
                return 6;
        }
    }

    public static final class PartyInfo {

        private final int type;
        private final UserModel user;

        private final boolean isHost;

        public final boolean isHost() {
            return this.isHost;
        }

        public final int getType() {
            return this.type;
        }

        public final UserModel getUser() {
            return this.user;
        }

        public static final PartyInfo.Companion COMPANION = new PartyInfo.Companion((DefaultConstructorMarker)null);
        public static final int MAX_COUNT;

        /**
         * Values are stored as given, with no check on the type code or the user.
         */
        public PartyInfo(int type, UserModel user, boolean isHost) {
            this.type = type;
            this.user = user;
            this.isHost = isHost;
        }

        // Each bit set in mask replaces the matching argument with its default value.
        public PartyInfo(int type, UserModel user, boolean isHost, int mask, DefaultConstructorMarker marker) {
            // For example, mask 5 (bits 1 and 4) makes type -1 and isHost false but keeps the
            // passed user.
            this((mask & 1) != 0 ? -1 : type,
                    (mask & 2) != 0 ? null : user,
                    (mask & 4) != 0 ? false : isHost);
        }

        public static final class Companion {

            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }


        }

        static {
            MAX_COUNT = 8;
        }
    }
}
