/*
 * Turns "[smile=N]" tags in text into image spans or bracketed names, and loads the user's
 * emoticon bags from the server into a shared static list. replaceSmilesWithOptions and
 * replaceSmilesInto scan for tags and copy the plain text between them. They hand each numeric tag
 * to buildEmojiSpan, or in text mode to getBracketText, which looks the id up in the static name
 * table. requestMyEmojiBags sends a GET request whose callback, onBagsLoaded, parses the reply
 * into EmojiBag and Emoticon objects, refills emojiBags and posts an event. getEmojiBags exposes
 * that same list to readers.
 */
package com.fensalin.singlite.deprecate.views.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.CenteredImageSpan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import app.build.UrlConfig;
import app.eventbus.EventDispatcher;
import app.util.LogUtil;
import app.util.ResponseParser;
import app.util.ScreenUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import download2.HttpsUtils;
import resources.ResourceHelper;

public class EmojiHelper {

    /**
     * Each match is one of three things: a surrogate pair with one of three high surrogates, a
     * single char in one of two ranges, or a char up to 007F followed by one in 20D0–20FF.
     */
    public static final Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2100-\u32ff]|[0-\u007f][\u20d0-\u20ff]|[\u0080-\u00ff]");

    /**
     * 标签对应的中文
     */
    private static LinkedHashMap<Integer, String> emojiNames = new LinkedHashMap<Integer, String>();

    static {
        // Keys run from 0 to 140 with no gaps. getBracketText looks names up here by emoji id, and
        // LinkedHashMap keeps insertion order for any iteration.
        emojiNames.put(0, "大笑");
        emojiNames.put(1, "可愛");
        emojiNames.put(2, "色");
        emojiNames.put(3, "噓");
        emojiNames.put(4, "親");
        emojiNames.put(5, "呆");
        emojiNames.put(6, "口水");
        emojiNames.put(7, "呲牙");
        emojiNames.put(8, "鬼臉");
        emojiNames.put(9, "害羞");
        emojiNames.put(10, "偷笑");
        emojiNames.put(11, "調皮");
        emojiNames.put(12, "可憐");
        emojiNames.put(13, "敲打");
        emojiNames.put(14, "驚訝");
        emojiNames.put(15, "流感");
        emojiNames.put(16, "委屈");
        emojiNames.put(17, "流淚");
        emojiNames.put(18, "嚎哭");
        emojiNames.put(19, "驚恐");
        emojiNames.put(20, "怒");
        emojiNames.put(21, "酷");
        emojiNames.put(22, "閉嘴");
        emojiNames.put(23, "鄙視");
        emojiNames.put(24, "阿彌佗佛");
        emojiNames.put(25, "奸笑");
        emojiNames.put(26, "睡著");
        emojiNames.put(27, "口罩");
        emojiNames.put(28, "努力");
        emojiNames.put(29, "摳鼻孔");
        emojiNames.put(30, "疑問");
        emojiNames.put(31, "怒罵");
        emojiNames.put(32, "暈");
        emojiNames.put(33, "嘔吐");
        emojiNames.put(34, "汗");
        emojiNames.put(35, "拜一拜");
        emojiNames.put(36, "驚喜");
        emojiNames.put(37, "眨眼");
        emojiNames.put(38, "晚安");
        emojiNames.put(39, "燒香");
        emojiNames.put(40, "流汗");
        emojiNames.put(41, "賣萌");
        emojiNames.put(42, "心碎");
        emojiNames.put(43, "愛心");
        emojiNames.put(44, "鍾情");
        emojiNames.put(45, "唇");
        emojiNames.put(46, "相愛");
        emojiNames.put(47, "握手");
        emojiNames.put(48, "愛人");
        emojiNames.put(49, "鑽石");
        emojiNames.put(50, "戒指");
        emojiNames.put(51, "男孩");
        emojiNames.put(52, "女孩");
        emojiNames.put(53, "多雲");
        emojiNames.put(54, "閃電");
        emojiNames.put(55, "雨");
        emojiNames.put(56, "雪");
        emojiNames.put(57, "太陽");
        emojiNames.put(58, "有時晴");
        emojiNames.put(59, "帽子");
        emojiNames.put(60, "籃球");
        emojiNames.put(61, "足球");
        emojiNames.put(62, "壘球");
        emojiNames.put(63, "網球");
        emojiNames.put(64, "檯球");
        emojiNames.put(65, "咖啡");
        emojiNames.put(66, "啤酒");
        emojiNames.put(67, "乾杯");
        emojiNames.put(68, "檸檬汁");
        emojiNames.put(69, "餐具");
        emojiNames.put(70, "漢堡");
        emojiNames.put(71, "雞腿");
        emojiNames.put(72, "麵條");
        emojiNames.put(73, "冰淇淋");
        emojiNames.put(74, "冰沙");
        emojiNames.put(75, "生日蛋糕");
        emojiNames.put(76, "蛋糕");
        emojiNames.put(77, "糖果");
        emojiNames.put(78, "葡萄");
        emojiNames.put(79, "西瓜");
        emojiNames.put(80, "光盤");
        emojiNames.put(81, "手機");
        emojiNames.put(82, "電話");
        emojiNames.put(83, "電視");
        emojiNames.put(84, "聲音開啟");
        emojiNames.put(85, "聲音關閉");
        emojiNames.put(86, "鈴鐺");
        emojiNames.put(87, "鎖");
        emojiNames.put(88, "放大鏡");
        emojiNames.put(89, "燈泡");
        emojiNames.put(90, "錘子");
        emojiNames.put(91, "煙");
        emojiNames.put(92, "炸彈");
        emojiNames.put(93, "槍");
        emojiNames.put(94, "刀");
        emojiNames.put(95, "藥");
        emojiNames.put(96, "打針");
        emojiNames.put(97, "錢袋");
        emojiNames.put(98, "鈔票");
        emojiNames.put(99, "銀行卡");
        emojiNames.put(100, "手柄");
        emojiNames.put(101, "麻將");
        emojiNames.put(102, "調色板");
        emojiNames.put(103, "電影");
        emojiNames.put(104, "麥克風");
        emojiNames.put(105, "耳機");
        emojiNames.put(106, "音樂");
        emojiNames.put(107, "吉他");
        emojiNames.put(108, "火箭");
        emojiNames.put(109, "飛機");
        emojiNames.put(110, "火車");
        emojiNames.put(111, "公交");
        emojiNames.put(112, "轎車");
        emojiNames.put(113, "出租車");
        emojiNames.put(114, "警車");
        emojiNames.put(115, "自行車");
        emojiNames.put(116, "強");
        emojiNames.put(117, "弱");
        emojiNames.put(118, "OK");
        emojiNames.put(119, "拳頭");
        emojiNames.put(120, "勝利");
        emojiNames.put(121, "鼓掌");
        emojiNames.put(122, "發怒");
        emojiNames.put(123, "骷髏");
        emojiNames.put(124, "糞便");
        emojiNames.put(125, "火");
        emojiNames.put(126, "皇冠");
        emojiNames.put(127, "五角星");
        emojiNames.put(128, "外星人");
        emojiNames.put(129, "父母");
        emojiNames.put(130, "跳舞");
        emojiNames.put(131, "溜");
        emojiNames.put(132, "禮物");
        emojiNames.put(133, "狗");
        emojiNames.put(134, "貓");
        emojiNames.put(135, "豬");
        emojiNames.put(136, "兔子");
        emojiNames.put(137, "小雞");
        emojiNames.put(138, "公雞");
        emojiNames.put(139, "鬼");
        emojiNames.put(140, "聖誕老人");

    }

    /**
     * Shared by all callers. onBagsLoaded clears and refills it in place, and getEmojiBags returns
     * this same list object, so readers see each refresh.
     */
    private static ArrayList<EmojiBag> emojiBags = new ArrayList<EmojiBag>();

    public static ArrayList<EmojiBag> getEmojiBags() {
        return emojiBags;
    }

    /**
     * Wraps the whole text in one image span for emojiId's drawable, with bounds of size by size
     * dp converted to px. Size 15 is the only value that passes true to CenteredImageSpan. If the
     * lookup throws NotFoundException, the text comes back without a span, so the raw tag still
     * shows.
     */
    public static SpannableString buildEmojiSpan(Context context, String text, int emojiId, int size) {
        SpannableString spannableString = new SpannableString(text);
        try {
            int resId = ResourceHelper.getDrawableId("emoji_", emojiId);
            Drawable drawable = context.getResources().getDrawable(resId);
            drawable.setBounds(0, 0, ScreenUtil.dipToPx(size), ScreenUtil.dipToPx(size));
            CenteredImageSpan span = new CenteredImageSpan(drawable, size == 15);
            // Because the span covers the full text, the tag characters are drawn as one image
            // while the underlying string still holds the tag.
            spannableString.setSpan(span, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Resources.NotFoundException e) {
        }
        return spannableString;
    }

    /**
     * An id missing from the map makes get return null, so the result is "[null]". Id 118 gives
     * "[OK]".
     */
    public static String getBracketText(int emojiId) {
        return "[" + emojiNames.get(emojiId) + "]";
    }

    private static void onBagsLoaded(int code, String response, int errno, Object info) {
        // Only a 200 code whose reply passes the ResponseParser check changes the bags; any other
        // reply leaves the current list as it is.
        if (code == 200) {
            try {
                JSONObject json = new JSONObject(response);
                if (ResponseParser.isResponseWithoutCode(json)) {
                    // The list is cleared before parsing. A JSONException partway through leaves
                    // only the bags parsed so far. A reply without a bags array leaves the list
                    // empty, and no event is posted.
                    emojiBags.clear();
                    JSONObject data = ResponseParser.getResponseData(json);
                    JSONArray bags = data.optJSONArray("bags");
                    if (bags != null) {
                        for (int i = 0; i < bags.length(); i++) {
                            EmojiBag bag = EmojiBag.fromJson(bags.getJSONObject(i));
                            emojiBags.add(bag);
                        }
                        // Posted only after the whole array has been added, so a listener for this
                        // event reads the complete list from getEmojiBags.
                        EventDispatcher.Event event = new EventDispatcher.Event(8014);
                        EventDispatcher.getInstance().post(event);
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    // 解析字符串将其转换成用emoji
    public static CharSequence replaceSmiles(Context context, CharSequence content, int emojiSize) {
        // Image-span mode of replaceSmilesWithOptions.
        return replaceSmilesWithOptions(context, content, emojiSize, false, null, null);
    }

    /**
     * Null content yields an empty string, and content without "[smile=" is returned as the same
     * object. Otherwise a new builder is filled with the text between tags, taken from content so
     * its spans are kept. With emojiToText true, each numeric tag becomes its bracketed name;
     * otherwise it becomes an image span over the tag text.
     */
    public static CharSequence replaceSmilesWithOptions(Context context, CharSequence content, int emojiSize, boolean emojiToText, Paint paint, EmojiCallback callback) {
        if (content == null) {
            return "";
        }
        String str = content.toString();
        if (!str.contains("[smile=")) {
            return content;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        int index = 0;
        // Example: for "ab[smile=3]c" the scan finds start 2 and end 10, copies "ab", sets index
        // to 11 and takes the tag "[smile=3]" with id 3. The next pass finds no tag from 11 onward
        // and copies "c".
        while (index <= str.length() - 1) {
            int start = str.indexOf("[smile=", index);
            if (start == -1) {
                stringBuilder.append(content.subSequence(index, content.length()));
                break;
            } else {
                stringBuilder.append(content.subSequence(index, start));
                int end = str.indexOf("]", start);
                // A "[smile=" with no "]" after it is copied through verbatim, along with the rest
                // of the text.
                if (end == -1) {
                    stringBuilder.append(content.subSequence(start, content.length()));
                    break;
                }
                // index moves past the "]" before parsing, so the continue in the failure path
                // resumes after this tag rather than finding it again.
                index = end + 1;
                CharSequence tag = content.subSequence(start, index);
                int emojiId;
                try {
                    // The id is the text between "[smile=" and the first "]" after it. "[smile=a]"
                    // is appended unchanged, and so is "[smile=[smile=1]", whose inner text
                    // "[smile=1" is not a number. A sign is accepted, so "[smile=-2]" parses as
                    // -2.
                    emojiId = Integer.valueOf(tag.subSequence("[smile=".length(), tag.length() - 1).toString());
                } catch (NumberFormatException e) {
                    stringBuilder.append(tag);
                    continue;
                }

                if (emojiToText) {
                    stringBuilder.append(getBracketText(emojiId));
                } else {
                    stringBuilder.append(buildEmojiSpan(context, tag.toString(), emojiId, emojiSize));
                }
            }
        }
        return stringBuilder;
    }

    /**
     * Runs the same scan, but always builds image spans and appends into the caller's builder,
     * returning that same builder. Null content appends nothing, and content without tags is
     * appended whole.
     */
    public static CharSequence replaceSmilesInto(Context context, CharSequence content, SpannableStringBuilder builder, int emojiSize) {
        if (content == null) {
            return builder;
        }
        String str = content.toString();
        if (!str.contains("[smile=")) {
            return builder.append(content);
        }
        int index = 0;
        while (index <= str.length() - 1) {
            int start = str.indexOf("[smile=", index);
            if (start == -1) {
                builder.append(content.subSequence(index, content.length()));
                break;
            } else {
                builder.append(content.subSequence(index, start));
                int end = str.indexOf("]", start);
                if (end == -1) {
                    builder.append(content.subSequence(start, content.length()));
                    break;
                }
                index = end + 1;
                CharSequence tag = content.subSequence(start, index);
                int emojiId;
                try {
                    emojiId = Integer.parseInt(tag.subSequence("[smile=".length(), tag.length() - 1).toString());
                } catch (NumberFormatException e) {
                    builder.append(tag);
                    continue;
                }
                builder.append(buildEmojiSpan(context, tag.toString(), emojiId, emojiSize));
            }
        }
        return builder;
    }

    /**
     * Sends nothing when disable is true. Otherwise it sends a GET with the current user id, token
     * and action name, and the callback passes the reply to onBagsLoaded. Code that reads
     * getEmojiBags should wait for the event that onBagsLoaded posts.
     */
    public static void requestMyEmojiBags(boolean disable) {
        if (disable)
            return;
        LogUtil.error(EmojiHelper.class.getSimpleName(), "requestMyEmojiBags");
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        params.put("action", "emoticon.getUserEmoticonBag");
        params.put("from", 1);
        HttpsUtils.request(UrlConfig.indexUrl, "emoticon.getUserEmoticonBag", HttpsUtils.HttpMethod.GET, params, (code, response, errno, info) ->
                onBagsLoaded(code, response, errno, info), 0, null);
    }

    /**
     * One emoticon in a bag. bagId is read from the same "bid" key that EmojiBag uses for its id,
     * which links the emoticon to its bag.
     */
    public static class Emoticon implements Serializable {

        public int bagId;
        public int emoticonId;
        public String picUrl;
        public String name;
        public String resourceUrl;
        public String extraInfo;

        public Emoticon() {
        }

        public static Emoticon fromJson(JSONObject json) {
            Emoticon emoticon = new Emoticon();
            emoticon.bagId = json.optInt("bid");
            emoticon.emoticonId = json.optInt("id");
            emoticon.name = json.optString("name");
            emoticon.picUrl = json.optString("pic_url");
            emoticon.resourceUrl = json.optString("resource_url");
            return emoticon;
        }
    }

    public static class EmojiBag {

        public int id;
        public int emoticonCount;
        public String name;
        public String picUrl;
        public long endTime; // 这里是毫秒

        public ArrayList<Emoticon> emoticons;

        public EmojiBag() {
        }

        public static EmojiBag fromJson(JSONObject json) {
            EmojiBag bag = new EmojiBag();
            bag.id = json.optInt("bid");
            // end_time is read in seconds and stored in milliseconds, so 90 becomes 90000. A
            // missing key gives 0.
            bag.endTime = 1000L * json.optLong("end_time");
            bag.name = json.optString("name");
            bag.picUrl = json.optString("pic_url");
            bag.emoticonCount = json.optInt("emoticon_num");

            // Never null, and empty when the reply has no emoticons array. emoticonCount is taken
            // from the reply and is not checked against this list's size.
            bag.emoticons = new ArrayList<Emoticon>();

            JSONArray emoticons = json.optJSONArray("emoticons");
            if (emoticons != null) {
                for (int j = 0; j < emoticons.length(); j++) {
                    Emoticon emoticon = Emoticon.fromJson(emoticons.optJSONObject(j));
                    bag.emoticons.add(emoticon);
                }
            }

            return bag;
        }
    }

    /**
     * tagText is the "[smile=N]" form that the replaceSmiles methods parse back into id N;
     * originIndex 7 gives "[smile=7]". EmojiAdapter uses id to choose the drawable and to report
     * clicks.
     */
    public static class EmojiTag {
        public int id;
        public String tagText;

        public EmojiTag(int originIndex) {
            this.id = originIndex;
            this.tagText = "[smile=" + this.id + "]";
        }
    }

    public static class EmojiCallback {
        public EmojiCallback() {
        }

    }
}
