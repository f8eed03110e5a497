/*
 * Turns numeric IM message types into a category code, a typed payload taken from an
 * IMLocalMessage, and a preview string. The static methods forward to one shared MessageHelper.
 * getPreviewText prefers the payload's own text and falls back to a localized default chosen by
 * category only when the payload is null.
 */
package app.im4;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.datacenter.bean.IMLocalMessage;

import app.data2.FollowNotice;
import app.feed.FeedCommentMessage;
import app.feed.FeedPraiseMessage;
import app.notice.CommentNotice;
import app.notice.GiftNotice;
import app.notice.ListenNotice;
import app.notice.PraiseNotice;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageUtils {
    /**
     * Built through the marker constructor, which just forwards to the private one. The static
     * methods above all use this one instance.
     */
    public static final MessageHelper helper = new MessageHelper(null);

    public static final int getCategory(int messageType) {
        return helper.getCategory(messageType);
    }

    public static final boolean isMomentType(int messageType) {
        return helper.isMomentType(messageType);
    }

    public static final boolean isWorkType(int messageType) {
        return helper.isWorkType(messageType);
    }

    public static final Object getPayload(IMLocalMessage message) {
        return helper.getPayload(message);
    }

    /**
     * Maps IM message types to categories, payloads and preview texts.
     */
    public static final class MessageHelper {

        /**
         * -1 marks types with no category. getPreviewText compares against the literals 1 to 4,
         * and 1 has no constant here.
         */
        private static final int CATEGORY_NONE = -1;
        private static final int CATEGORY_NEW_FRIENDS = 2;
        private static final int CATEGORY_WORK = 3;
        private static final int CATEGORY_GIFT = 4;

        public MessageHelper(DefaultConstructorMarker marker) {
            this();
        }

        private MessageHelper() {
        }

        public final int getCategory(int messageType) {
            // For example, 131 and 133 map to 3 (work), 102 maps to 4 (gift), and any unlisted
            // type, such as 500, maps to -1.
            switch (messageType) {
                case 11000:
                    return CATEGORY_NEW_FRIENDS;
                case 101:
                case 103:
                case 131:
                case 133:
                case 11001:
                    return CATEGORY_WORK;
                case 102:
                    return CATEGORY_GIFT;
                default:
                    return CATEGORY_NONE;
            }
        }

        /**
         * 131 and 133 count as moment types here, yet getCategory files them under the work
         * category.
         */
        public final boolean isMomentType(int type) {
            return type == 131 || type == 133;
        }

        /**
         * This set includes 102, which getCategory treats as gift, and leaves out 131 and 133,
         * which getCategory treats as work.
         */
        public final boolean isWorkType(int type) {
            return type == 101 || type == 102 || type == 11001 || type == 103;
        }

        /**
         * A non-null payload always decides the result. A payload of a type not checked below
         * returns "" rather than the category default.
         */
        public final String getPreviewText(Object payload, int category) {
            String msg;

            if (payload != null) {
                if (payload instanceof FollowNotice) {
                    return ((FollowNotice) payload).getNoticeText();
                }
                if (payload instanceof GiftNotice) {
                    return ((GiftNotice) payload).describe();
                }
                if (payload instanceof FeedCommentMessage) {
                    return ((FeedCommentMessage) payload).buildText();
                }
                if (payload instanceof FeedPraiseMessage) {
                    return ((FeedPraiseMessage) payload).buildText();
                }
                if (payload instanceof CommentNotice) {
                    return ((CommentNotice) payload).describe();
                }
                if (payload instanceof ListenNotice) {
                    return ((ListenNotice) payload).describe();
                }
                if (payload instanceof PraiseNotice) {
                    return ((PraiseNotice) payload).describe();
                }
                if (payload instanceof String) {
                    return (String) payload;
                }
                return "";
            }

            // getCategory never returns 1, so the announce default is reached only when a caller
            // passes 1 directly.
            switch (category) {
                case 1:
                    msg = App.getLocalizedString(R.string.announce_default_tip);
                    break;
                case 2:
                    msg = App.getLocalizedString(R.string.new_friends_default_tip);
                    break;
                case 3:
                    msg = App.getLocalizedString(R.string.work_interact_default_tip);
                    break;
                case 4:
                    msg = App.getLocalizedString(R.string.work_gift_default_tip);
                    break;
                default:
                    msg = "";
                    break;
            }
            return msg;
        }

        /**
         * The nested negated checks act as a switch on type: 11000, 102, 101, 103, 11001, 133 and
         * 131 each read a different getter. Any other type, a null type or a null message gives
         * null. For type 103, the first three tests pass through and getWorkPraise is read.
         */
        public final Object getPayload(IMLocalMessage val) {
            // type is a nullable Integer, so every branch tests null before intValue to avoid an
            // unboxing NullPointerException.
            Integer typeObj = val != null ? val.type : null;
            Object payload = null;

            if (typeObj == null || typeObj.intValue() != 11000) {
                if (typeObj == null || typeObj.intValue() != 102) {
                    if (typeObj == null || typeObj.intValue() != 101) {
                        if (typeObj == null || typeObj.intValue() != 103) {
                            if (typeObj == null || typeObj.intValue() != 11001) {
                                if (typeObj == null || typeObj.intValue() != 133) {
                                    if (typeObj != null && typeObj.intValue() == 131) {
                                        payload = val.getMomentCommentData();
                                    }
                                } else {
                                    payload = val.getMomentPraiseData();
                                }
                            } else {
                                payload = val.getWorkListen();
                            }
                        } else {
                            payload = val.getWorkPraise();
                        }
                    } else {
                        payload = val.getWorkComment();
                    }
                } else {
                    payload = val.getGiftData();
                }
            } else {
                payload = val.getNewFriendData();
            }

            return payload;
        }
    }
}
