/*
 * Converts Tencent IM SDK objects into the app's beans: conversations into ResourceItem rows,
 * messages into MediaBean chat items, and user info into V2TIMUserFullInfo. It also turns own text
 * beans back into SDK messages. Generic bean fields are reused for IM data; for instance, resName
 * holds a user ID and width a send status. Message conversion runs convertMessageCommon first,
 * then a per-element switch, and custom elements are decoded from their JSON extension by
 * parseCustomMessage. Avatars without an http prefix are joined to the configured imResourceHost,
 * while toUserFullInfo strips that host again.
 */
package app.im3;

import app.data2.MediaBean;
import app.diagnostics.ReportUtil;
import app.ktx.JsonMapper;
import app.model.ResourceItem;
import app.util.LogUtil;
import app.util.ResourceProvider;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.function.game.model.GameIMDTO;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.json.JSONObject;

public class MessageConverter {


    /**
     * position holds the unread count. With useLastMessage, a conversation showing 0 unread whose
     * last message came from the other side is reported as 1, so it still looks unread. For
     * example, unread 0 plus a received last message gives 1, while an own last message keeps 0. A
     * null conversation returns null.
     */
    public static ResourceItem toConversation(V2TIMConversation conversation, boolean useLastMessage) {
        if (conversation == null) {
            return null;
        }
        ResourceItem convert = new ResourceItem();
        int unreadCount = conversation.getUnreadCount();
        if (unreadCount == 0 && useLastMessage) {
            V2TIMMessage v2TIMMessage = conversation.getLastMessage();
            if (v2TIMMessage != null && !v2TIMMessage.isSelf()) {
                unreadCount = 1;
            }
        }
        convert.position = unreadCount;

        convert.resId = conversation.getConversationID();
        // When the SDK gives no user ID, resName becomes the string "0" rather than null.
        convert.resName = conversation.getUserID() == null ? "0" : conversation.getUserID();

        convert.url = conversation.getGroupID();

        convertConversationCommon(convert, conversation);

        return convert;
    }

    /**
     * Only a bean of type 1, an own text message, turns back into an SDK text message, with
     * thumbPath as the text; type 2 and every other type give null.
     */
    public static V2TIMMessage toV2TIMMessage(MediaBean mediaBean) {
        if (null != mediaBean && mediaBean.type == 1) {
            return MessageFactory.createTextMessage2(mediaBean.thumbPath);
        }

        return null;
    }

    public static MediaBean toMessageBean(V2TIMMessage message) {
        return toMessageBean(message, false);
    }

    /**
     * selected marks messages sent by the current user. Each element type maps to a pair of type
     * codes, one for own messages and one for received ones (text 1/2, image 3/4, video 5/6), and
     * unsupported elements get -1.
     */
    public static MediaBean toMessageBean(V2TIMMessage from, boolean fromKtvUser) {
        if (null == from) {
            return null;
        }
        MediaBean result = new MediaBean();
        // selected is read before the element switch, because every branch picks its
        // own-or-received type code from it.
        result.selected = from.isSelf();

        convertMessageCommon(result, from);

        // width first holds the send status; the image and video branches below overwrite it.
        result.width = from.getStatus();

        switch (from.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                result.thumbPath = from.getTextElem().getText();
                if (result.selected) {
                    result.type = 1;
                } else {
                    result.type = 2;
                }
                break;

            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                result.thumbPath = ResourceProvider.getInstance().getString(R.string.im_photo);
                if (result.selected) {
                    result.type = 3;
                    if (from.getStatus() == 3) {
                        result.width = 3;
                    } else {
                        result.width = 2;
                    }
                    // Only own images keep the local file path in uploadToken; received images
                    // leave it unset.
                    result.uploadToken = from.getImageElem().getPath();
                } else {
                    result.type = 4;
                }
                // format takes the URL of the first entry of the image list, for own and received
                // images alike.
                result.format = from.getImageElem().getImageList().get(0).getUrl();
                break;

            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                result.thumbPath = ResourceProvider.getInstance().getString(R.string.im_video);
                if (result.selected) {
                    result.type = 5;
                    // As for an image: status 3 is width 3, every other status 2.
                    result.width = from.getStatus() == 3 ? 3 : 2;
                    // Only own videos keep the local file path, stored in uploadToken.
                    result.uploadToken = from.getVideoElem().getVideoPath();
                } else {
                    result.type = 6;
                }
                // The SDK answers an uploaded video's address at once.
                from.getVideoElem().getVideoUrl(new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String url) {
                        // format is written inside the callback, so it holds the URL only once
                        // onSuccess has run; onError leaves it unset.
                        result.format = url;
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
                break;

            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                parseCustomMessage(result, from, fromKtvUser);
                break;

            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
            default:
                result.type = -1;
                result.thumbPath = App.getLocalizedString(R.string.unsupported_msg_type);
                break;
        }
        return result;
    }

    /**
     * Copies the nickname and takes the avatar path relative to imResourceHost.
     */
    public static V2TIMUserFullInfo toUserFullInfo(UserInfo2 userInfo) {
        V2TIMUserFullInfo baseUserInfo = new V2TIMUserFullInfo();
        baseUserInfo.setNickname(userInfo.nick);
        String headImg = userInfo.headImg;
        // 过滤域名前缀
        try {
            // Splitting on the host leaves an empty first part and the path after it, so
            // "HOST/a.png" gives "/a.png". If the host is not in the string, there is no second
            // part, the index throws, and the full value is kept. A null headImg likewise throws
            // and stays null.
            headImg = headImg.split(ReportUtil.getConfig().imResourceHost)[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        baseUserInfo.setFaceUrl(headImg);
        return baseUserInfo;
    }


    /**
     * Decodes the custom element's extension bytes as JSON and maps its type field to a bean type,
     * own code first. The mappings are 70 to 21/22, 55 to 9/10, 61 to 17/18, 56 to 19/20, and 35
     * to 8/7, the last only when a subject exists. Types -2 and -3 keep their value and get width
     * 5. A missing type reads as 0 and, like any other unlisted value, ends as -1.
     */
    private static void parseCustomMessage(MediaBean result, V2TIMMessage v2Message, boolean fromKtvUser) {
        if (v2Message.getCustomElem() == null) {
            result.type = -1;
            result.thumbPath = ResourceProvider.getInstance().getString(R.string.not_supported_message);
            return;
        }

        try {
            byte[] data = v2Message.getCustomElem().getExtension();
            // new String(bytes) decodes with the platform default charset.
            String json = new String(data);

            // KTV-user messages skip JSON parsing entirely: the raw text goes into thumbPath under
            // type -4.
            if (fromKtvUser) {
                result.thumbPath = json;
                result.type = -4;
                return;
            }

            LogUtil.debug("IMConvertFactory", json);

            JSONObject jsonObject = new JSONObject(json);
            int dataType = jsonObject.optInt("type");
            JSONObject iMSubject;
            // The summary is set before the switch as the default display text; the clap-back and
            // unsupported branches replace it.
            result.thumbPath = getMessageSummary(v2Message);
            switch (dataType) {
                case -3:
                case -2:
                    result.md5 = jsonObject.optString("uriString");
                    result.width = 5;
                    result.type = dataType;
                    break;
                case 70:
                    if (result.selected) {
                        result.thumbPath = ResourceProvider.getInstance().getString(R.string.clap_back_you);
                        result.type = 21;
                    } else {
                        result.thumbPath = ResourceProvider.getInstance().getString(R.string.clap_back_me);
                        result.type = 22;
                    }
                    break;
                case 55:
                    if (result.selected) {
                        result.type = 9;
                    } else {
                        result.type = 10;
                    }
                    iMSubject = jsonObject.optJSONObject("subject");
                    if (iMSubject != null) {
                        result.extra = iMSubject.optJSONObject("ktv");
                    }
                    break;
                // Without a subject object this branch sets no type, so result.type keeps whatever
                // value it already had.
                case 35:
                    iMSubject = jsonObject.optJSONObject("subject");
                    if (iMSubject != null) {
                        if (result.selected) {
                            result.type = 8;
                        } else {
                            result.type = 7;
                        }
                        result.label = iMSubject.optString("url");
                        result.uuid = iMSubject.optString("name");
                        result.status = iMSubject.optInt("subType");
                        result.album = iMSubject.optString("urlTxt");
                    }
                    break;
                case 61:
                    if (result.selected) {
                        result.type = 17;
                    } else {
                        result.type = 18;
                    }
                    iMSubject = jsonObject.optJSONObject("subject");
                    if (iMSubject != null) {
                        result.extra = iMSubject.optJSONObject("work");
                    }
                    break;
                case 56:
                    if (result.selected) {
                        result.type = 19;
                    } else {
                        result.type = 20;
                    }
                    iMSubject = jsonObject.optJSONObject("subject");
                    if (iMSubject != null) {
                        try {
                            // A Gson failure is caught here, so the bean keeps type 19 or 20 with
                            // no shareGame.
                            result.shareGame = JsonMapper.getGson().fromJson(iMSubject.toString(), GameIMDTO.ShareGame.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                default:
                    result.type = -1;
                    result.thumbPath = ResourceProvider.getInstance().getString(R.string.not_supported_message);
                    break;
            }
        } catch (Exception e) {
            LogUtil.error("IMConvertFactory", e.getMessage());
            result.type = -1;
            result.thumbPath = ResourceProvider.getInstance().getString(R.string.not_supported_message);
        }
    }

    /**
     * Maps message metadata onto reused bean fields: timestamp to duration, nickname to name,
     * sender user ID to localPath, message ID to title, and group ID to coverUrl. The avatar goes
     * to mimeType as a full URL, so "/a.png" becomes imResourceHost plus "/a.png" while an http
     * URL stays as is. A null avatar leaves mimeType unset.
     */
    private static void convertMessageCommon(MediaBean result, V2TIMMessage v2Message) {
        result.duration = v2Message.getTimestamp();
        result.name = v2Message.getNickName();
        result.localPath = v2Message.getUserID();
        result.title = v2Message.getMsgID();
        result.coverUrl = v2Message.getGroupID();

        String headImg = v2Message.getFaceUrl();
        if (headImg != null) {
            if (!headImg.startsWith("http")) {
                headImg = ReportUtil.getConfig().imResourceHost + headImg;
            }
            result.mimeType = headImg;
        }
    }

    /**
     * Fills the display name, the full avatar URL in tag, the last-message summary in fallbackUrl,
     * its timestamp, and its message ID in resKey.
     */
    private static void convertConversationCommon(ResourceItem result, V2TIMConversation item) {
        result.resPath = item.getShowName();

        String avatar = item.getFaceUrl();
        if (avatar != null) {
            result.tag = avatar.startsWith("http") ? avatar : ReportUtil.getConfig().imResourceHost + avatar;
        }

        result.fallbackUrl = getMessageSummary(item.getLastMessage());
        if (item.getLastMessage() != null) {
            result.timestamp = item.getLastMessage().getTimestamp();
        }
        // With no last message, getMsgID throws NullPointerException and resKey becomes the empty
        // string instead.
        try {
            result.resKey = item.getLastMessage().getMsgID();
        } catch (NullPointerException e) {
            result.resKey = "";
        }
    }

    /**
     * Returns "" for a null message, for element types not listed, and when custom JSON is missing
     * or fails to parse.
     */
    public static String getMessageSummary(V2TIMMessage last) {
        // Text messages show their own text, and images and videos a localized label. Custom
        // messages show their element description, except type 70, which picks a clap-back label
        // by sender.
        String content = "";
        if (null != last)
            switch (last.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    content = last.getTextElem().getText();
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                    content = ResourceProvider.getInstance().getString(R.string.im_photo);
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    JSONObject jsonObject;
                    try {
                        byte[] data = last.getCustomElem().getExtension();
                        String json = new String(data);
                        jsonObject = new JSONObject(json);
                        int dataType = jsonObject.optInt("type");
                        switch (dataType) {
                            case 70:
                                String sender = String.valueOf(App.getInstance().getUserId());
                                // The sender is compared with the current user's ID as a string: a
                                // match picks the you-variant, and any other sender the
                                // me-variant.
                                if (sender.equals(last.getSender())) {
                                    content = App.getLocalizedString(R.string.clap_back_you);
                                } else {
                                    content = App.getLocalizedString(R.string.clap_back_me);
                                }
                                break;
                            default:
                                content = last.getCustomElem().getDescription();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                    content = ResourceProvider.getInstance().getString(R.string.im_video);
                    break;
            }
        return content;
    }
}
