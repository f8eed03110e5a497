/*
 * Holds one user work parsed from a server JSON object, with counters, chorus, tag, song and media
 * details kept as public mutable fields. fromJsonAllowDeleted builds it key by key, and most keys
 * are read only when present, so absent keys leave Java defaults. It returns null early for a
 * deleted work unless told to keep it, and fromJson is the form that drops such works. The author
 * comes from a shared user cache before any embedded JSON, and a later "user" key replaces
 * whichever user was picked. equals and hashCode look only at workKey, so works match whenever
 * their keys do.
 */
package app.music;

import android.text.TextUtils;

import app.billing.UserInfoManager;

import app.topic.model.BaseModel;

import app.util.LogUtil;

import com.fensalin.singlite.deprecate.bean.user.UserInfo2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作品
 */
public class Work extends BaseModel implements Serializable {
    private static final long serialVersionUID = 2846032080152078004L;
    /**
     * Identity of the work: equals, hashCode, getWorkId and getWorkDesc all read it, and the
     * parser also copies uid into it.
     */
    public WorkKey workKey;
    /**
     * Any value of is_del_music other than 1, or a missing key, leaves this false.
     */
    public boolean isDelMusic;        //1表示伴奏已删除
    public int uid;
    public UserInfo2 user;
    /**
     * Only the value 1 counts as deleted, and such a work reaches callers only through
     * fromJsonAllowDeleted with allowDeleted true.
     */
    public int deleted;
    public String desc;
    /**
     * Holds delete_at scaled by 1000; createAt is scaled the same way, while startMillisecond is
     * stored as read.
     */
    public long deleteAt;
    public long createAt;
    public int listenCount;
    public int giftCount;
    public int commentCount;
    public int praiseCount;
    public int sharedCount;
    /**
     * Raw device text, kept even when it cannot be parsed, in which case device stays null.
     */
    public String deviceJson;
    public DeviceInfo2 device;
    public int musicId;
    public int charm;
    public int flower;
    /**
     * Derived from rawType by the switch in the parser, e.g. rawType 4 gives type 1 with typeFlag
     * 1.
     */
    public int type;
    /**
     * Unchanged type value from JSON; values outside 0 to 7 leave type and typeFlag at 0.
     */
    public int rawType = 0;
    public int typeFlag;  //0:原唱, 1:混唱
    public String mvCover;
    public long startMillisecond;
    public int recFlag;
    public int chorusCount;     //合唱数
    public String chorusLyric;      //合唱标记歌词
    /**
     * Copied from partner.uid, so it stays 0 when partner is absent or fails to parse.
     */
    public int partnerId;   //合唱搭档ID
    public UserInfo2 partner;
    public int chorusId;
    public int privacy;         //隐私权限
    public String userNick;
    public String userAvatar;
    public String tagName;
    public String tagUrl;
    public int aid;
    public int tagType;
    public int stick;
    private int guideRid;  //对应guide资源id
    public boolean hasLike;
    public int familyStickFlag;
    public int familyEliteFlag;

    //===== songs start ===
    public String songCover;
    public int    score;
    public String level;
    public int    isMpWork;
    public String wh;       // 音效标签资源
    public int    source;
    //===== songs mid ===
    public long syncTime = 0;
    public long startMs;
    public long endMs;
    public int tver;
    public int tid;
    public ArrayList<String> songTopics;
    public String songTag;
    public String songTagType;
    /**
     * Maps each zone key to edges l, t, r and d; null unless coverZones holds at least one object
     * entry, and missing edges are stored as NaN.
     */
    public Map<String, Map<String, Double>> coverZones;
    public long extraTime;
    /**
     * Both this and pkMessage come from the nested song_pk object.
     */
    public int joinStatus;
    public String pkMessage;
    public String tagAppName;
    public String tagAppUrl;
    public int    hot;
    public int    isTop;
    public int harmonyCount;
    public int    id;
    public String recomId;  // AB 桶标记
    public int friendshipType;
    public String templateUrl;
    public String resourceUrl;      // 视频
    /**
     * Stored with a single trailing slash removed.
     */
    public String resourceHost;     // Host
    public String completeUrl;      // 音频
    public int hasScoreTap;         // 是否显示打分 0：否 1：是

    /**
     * 从JSON解析作品，已删除的作品返回null
     *
     * @param jsonObject 作品JSON对象
     * @return 作品，已删除时为null
     * @throws JSONException JSON格式错误时
     */
    public static Work fromJson(JSONObject jsonObject) throws JSONException {
        // Delegates with allowDeleted false; every other parsing rule is the one in
        // fromJsonAllowDeleted.
        return fromJsonAllowDeleted(jsonObject, false);
    }

    /**
     * 从JSON解析作品
     *
     * @param json 作品JSON对象
     * @param allowDeleted 是否保留已删除的作品
     * @return 作品，已删除且不保留时为null
     * @throws JSONException JSON格式错误时
     */
    public static Work fromJsonAllowDeleted(JSONObject json, boolean allowDeleted) throws JSONException {
        Work contribute = new Work();

        // Checked before anything else so a dropped work costs no further parsing; with
        // allowDeleted true the object keeps deleted at 1 and is parsed in full.
        if (json.has("deleted")) {
            contribute.deleted = json.optInt("deleted");
            if (contribute.deleted == 1 && !allowDeleted) {
                return null;
            }
        }

        // Must come before the uid branch, which writes into workKey.
        contribute.workKey = WorkKey.fromJson(json);

        if (json.has("uid")) {
            // The same uid goes to both the work and its key.
            contribute.uid = contribute.workKey.uid = json.optInt("uid");
            // A cached user wins over the embedded userInfo object, which is parsed only on a
            // cache miss.
            contribute.user = UserInfoManager.getInstance().getCachedUser(contribute.uid);
            if (contribute.user == null) {
                try {
                    contribute.user = UserInfo2.parseJson(json.getJSONObject("userInfo"));
                } catch (JSONException ex) {
                    // A missing or non-object userInfo throws JSONException, which is caught here
                    // so the parse goes on with an empty user.
                    contribute.user = new UserInfo2();
                }
            }
        }

        if (json.has("desc")) {
            contribute.desc = json.getString("desc");
        }

        if (json.has("delete_at")) {
            // Scaled by 1000, e.g. 1700 becomes 1700000.
            contribute.deleteAt = json.getLong("delete_at") * 1000;
        }

        if (json.has("createAt")) {
            contribute.createAt = json.getLong("createAt") * 1000;
        }

        // A present but non-numeric count becomes 0 through optInt, the same as an absent key.
        if (json.has("listenCount")) {
            contribute.listenCount = json.optInt("listenCount");
        }

        if (json.has("giftCount")) {
            contribute.giftCount = json.optInt("giftCount");
        }

        if (json.has("commentCount")) {
            contribute.commentCount = json.optInt("commentCount");
        }

        if (json.has("praiseCount")) {
            contribute.praiseCount = json.optInt("praiseCount");
        }

        if (json.has("sharedCount")) {
            contribute.sharedCount = json.optInt("sharedCount");
        }

        if (json.has("device")) {
            contribute.deviceJson = json.getString("device");

            // An empty device string skips parsing; a malformed one is swallowed, leaving device
            // null with deviceJson still set.
            if (!contribute.deviceJson.equals("")) {
                try {
                    contribute.device = DeviceInfo2.fromJson(new JSONObject(contribute.deviceJson));
                } catch (JSONException ex) {
                }
            }
        }

        if (json.has("music_id")) {
            contribute.musicId = json.optInt("music_id");
        }

        if (json.has("charm")) {
            contribute.charm = json.optInt("charm");
        }

        if (json.has("flower")) {
            contribute.flower = json.optInt("flower");
        }

        if (json.has("type")) {
            contribute.rawType = json.optInt("type");

            // Raw 3 to 5 are the mixed forms of 0 to 2, e.g. 5 gives type 2 with typeFlag 1; 6 and
            // 7 both give type 3, told apart by typeFlag 0 or 1.
            switch (contribute.rawType) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    if (contribute.rawType >= 3) {
                        contribute.type = contribute.rawType - 3;
                        contribute.typeFlag = 1;
                    } else {
                        contribute.type = contribute.rawType;
                    }

                    break;
                case 6:
                    contribute.type = 3;
                    contribute.typeFlag = 0;
                    break;
                case 7:
                    contribute.type = 3;
                    contribute.typeFlag = 1;
                    break;
                default:
                    break;
            }
        }

        if (json.has("mv_cover")) {
            contribute.mvCover = json.getString("mv_cover");
        }

        if (json.has("start_millisecond")) {
            contribute.startMillisecond = json.getLong("start_millisecond");
        }

        // Read without a has check, and only the integer 1 sets the flag.
        contribute.isDelMusic = json.optInt("is_del_music") == 1;
        if (json.has("recFlag")) {
            contribute.recFlag = json.optInt("recFlag");
        }
        if (json.has("chorusCount")) {
            contribute.chorusCount = json.optInt("chorusCount");
        }
        if (json.has("chorusLyric")) {
            contribute.chorusLyric = json.getString("chorusLyric");
        }
        if (json.has("guide_rid")) {
            contribute.guideRid = json.optInt("guide_rid");
        }
        if (json.has("partner")) {
            // Parse errors are swallowed, leaving partner null and partnerId 0.
            try {
                contribute.partner = UserInfo2.parseJson(json.getJSONObject("partner"));
                if (contribute.partner != null) {
                    contribute.partnerId = contribute.partner.uid;
                }
            } catch (JSONException ex) {
            }
        }
        if (json.has("chorus_id")) {
            contribute.chorusId = json.optInt("chorus_id");
        }
        if (json.has("privacy")) {
            contribute.privacy = json.optInt("privacy");
        }
        if (json.has("userNick")) {
            contribute.userNick = json.getString("userNick");
        }
        if (json.has("userAvatar")) {
            contribute.userAvatar = json.getString("userAvatar");
        }
        if (json.has("tag_name")) {
            contribute.tagName = json.getString("tag_name");
        }
        if (json.has("tag_url")) {
            contribute.tagUrl = json.getString("tag_url");
        }
        if (json.has("aid")) {
            contribute.aid = json.optInt("aid");
        }
        if (json.has("tag_type")) {
            contribute.tagType = json.optInt("tag_type");
        }
        // These keys are read without a has check, so absent keys give 0 or false.
        contribute.stick = json.optInt("stick");
        contribute.hasLike = json.optBoolean("hasLike");

        contribute.familyStickFlag = json.optInt("family_stick_flag");
        contribute.familyEliteFlag = json.optInt("family_elite_flag");

        // songs start
        contribute.songCover = json.optString("song_cover");
        contribute.score     = json.optInt("score");
        contribute.level     = json.optString("level");
        contribute.isMpWork  = json.optInt("isMpWork");
        contribute.startMs  = json.optLong("startMs");
        contribute.endMs    = json.optLong("endMs");
        contribute.tver     = json.optInt("tver");
        contribute.tid      = json.optInt("tid");
        contribute.templateUrl = json.optString("template_url");
        contribute.resourceUrl = json.optString("resource_url");
        contribute.resourceHost = json.optString("resource_host");
        contribute.completeUrl = json.optString("complete_url");
        if (contribute.resourceHost != null && contribute.resourceHost.endsWith("/")) {
            contribute.resourceHost = contribute.resourceHost.substring(0, contribute.resourceHost.length() - 1);
        }
        // Left null when song_topics is absent or not an array; an empty array gives an empty
        // list.
        JSONArray jsonArray = json.optJSONArray("song_topics");
        if (jsonArray != null) {
            ArrayList<String> topicList = new ArrayList<String>();
            for (int i = 0; i < jsonArray.length(); i++) {
                topicList.add(jsonArray.getString(i));
            }
            contribute.songTopics = topicList;
        }
        //云曲标
        contribute.songTag = json.optString("song_tag");
        LogUtil.error("song_tag", "song_tag:" + contribute.songTag);
        //音效标志
        contribute.wh = json.optString("wh");
        contribute.source  = json.optInt("source");

        if (json.has("coverZones")) {
            // getJSONObject throws if coverZones is not an object, which fails the whole parse;
            // entries whose value is not an object are skipped.
            JSONObject object = json.getJSONObject("coverZones");
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject temp = object.optJSONObject(key);
                if (temp != null) {
                    // Created lazily, so a coverZones with no object entries leaves the map null.
                    if (contribute.coverZones == null) {
                        contribute.coverZones = new HashMap<String, Map<String, Double>>();
                    }
                    // A missing edge reads as NaN, e.g. {"l":0.1} stores l as 0.1 and t, r and d
                    // as NaN.
                    Double l = temp.optDouble("l");
                    Double t = temp.optDouble("t");
                    Double r = temp.optDouble("r");
                    Double d = temp.optDouble("d");
                    Map<String, Double> map = new HashMap<String, Double>();
                    map.put("l", l);
                    map.put("t", t);
                    map.put("r", r);
                    map.put("d", d);
                    contribute.coverZones.put(key, map);
                }
            }
        }

        if (json.has("song_pk")) {
            contribute.joinStatus = json.getJSONObject("song_pk").optInt("join_status");
            // getString throws when msg is missing, so a song_pk without msg makes the whole
            // method throw instead of returning a work.
            contribute.pkMessage = json.getJSONObject("song_pk").getString("msg");
        }
        if (json.has("tag_app_name")) {
            contribute.tagAppName = json.getString("tag_app_name");
        }
        contribute.songTagType = json.optString("song_tag_type");
        if (json.has("tag_app_url")) {
            contribute.tagAppUrl = json.getString("tag_app_url");
        }
        if (json.has("hot")) {
            contribute.hot = json.optInt("hot");
        }
        if (json.has("is_top")) {
            contribute.isTop = json.optInt("is_top");
        }
        // songs end

        contribute.harmonyCount = json.optInt("harmonyCount");
        contribute.id = json.optInt("id");
        if (json.has("harmonyInfo")) {
            json.optJSONObject("harmonyInfo");
        }

        //添加AB tag id
        if (json.has("recomId")) {
            contribute.recomId = json.getString("recomId");
        }

        // Runs after the cache lookup, so a user object here replaces the cached or userInfo-based
        // user; if it fails to parse, the earlier user is kept.
        if (json.has("user")) {
            try {
                contribute.user = UserInfo2.parseJson(json.getJSONObject("user"));
            } catch (JSONException ex) {
            }
        }

        if (json.has("friendship_type")) {
            contribute.friendshipType = json.optInt("friendship_type");
        }

        // 是否显示打分 0：否 1：是
        if (json.has("has_score_tap")) {
            contribute.hasScoreTap = json.optInt("has_score_tap");
        }
        return contribute;
    }

    public String getAuthorName() {
        // Prefers a non-empty userNick, then the user's nick; with an empty userNick and no user
        // the result is null.
        if (!TextUtils.isEmpty(userNick)) {
            return userNick;
        } else if (user != null) {
            return user.nick;
        }
        return null;
    }

    /**
     * 返回是否加混
     *
     * @return 是否加混
     */
    public boolean isVariant() {
        // True only for typeFlag 1, which the parser sets for raw types 3, 4, 5 and 7.
        return typeFlag == 1;
    }

    /**
     * 是否隐私作品
     * @return 是否隐私作品
     */
    public boolean isPrivate() {
        return privacy == 1;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Work) {
            // Only workKey is compared, so works that differ in every other field are equal when
            // their keys are; with a null key this returns false.
            if (workKey != null && workKey.equals(((Work) o).workKey)) {
                return true;
            }
        }

        return false;
    }

    public int getWorkId() {
        // With no key the id falls back to 0 and getWorkDesc to an empty string.
        if (workKey == null) {
            return 0;
        }
        return workKey.workId;
    }

    public String getWorkDesc() {
        if (workKey == null) {
            return "";
        }
        return workKey.desc;
    }

    private Extra extra;

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    @Override
    public int hashCode() {
        // Hashes only workKey to stay in step with equals; a null key hashes to 0.
        if (workKey == null) {
            return 0;
        }
        return workKey.hashCode();
    }

    /**
     * Serializable, so a Work holding one can still be serialized.
     */
    public static class Extra implements Serializable {
        private String name;
        private int count;

        public void setName(String name) {
            this.name = name;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
