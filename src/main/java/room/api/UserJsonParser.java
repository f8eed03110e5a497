/*
 * Turns a JSON user object into a UserModel and reuses one cached instance per uid. The whole
 * object is first mapped through JsonMapper into a UserBean, which fills the user info once.
 * Individual keys are then copied onto the model and its properties, and only keys that are
 * present are overwritten.
 */
package room.api;

import android.util.LruCache;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.datacenter.bean.UserBeanKt;
import com.fensalin.singlite.deprecate.bean.user.UserModel;

import app.ktx.JsonMapper;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class UserJsonParser {
		/**
		 * Repeated calls for one uid mutate and return the same object. For example, parsing
		 * {"uid":7,"nick":"a"} and then {"uid":7,"zone":"x"} yields one model with nick "a" and
		 * zone "x".
		 */
		public static final UserModel parseUser(final JSONObject jsonObject,
				final LruCache<Integer, UserModel> cache) {
			Intrinsics.checkNotNullParameter(jsonObject, "<this>");
			Intrinsics.checkNotNullParameter(cache, "cache");
			int uid = jsonObject.optInt("uid");
			// optInt yields 0 for an absent or non-numeric uid, so both cases return null before
			// the cache is touched.
			if (uid == 0) {
				return null;
			}
			UserModel user = cache.get(uid);
			if (user == null) {
				user = new UserModel();
				// The model is cached before its fields are filled, so the cache keeps it even if
				// both later blocks fail.
				cache.put(uid, user);
			}
			user.setUid(uid);
			try {
				// The object is serialised to a string and read back as a UserBean. A failure is
				// only printed, and parsing continues with the per-key copies.
				UserBean bean = JsonMapper.getInstance().fromJson(JsonMapper.toJson(jsonObject), UserBean.class);
				// userInfo is set only the first time a uid is seen. Later calls leave it as first
				// built, even when the JSON differs.
				if (user.getUserInfo() == null) {
					user.setUserInfo(UserBeanKt.toUserInfo(bean));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Any failure while copying the single fields is swallowed; the cached user is returned anyway
			try {
				// The has() guard means an absent key keeps the cached value. nick fills both name
				// and nick.
				if (jsonObject.has("nick")) {
					String nick = jsonObject.optString("nick");
					user.setName(nick);
					user.setNick(nick);
				}
				if (jsonObject.has("singerLv")) {
					user.setSingerLv(jsonObject.optString("singerLv"));
				}
				if (jsonObject.has("zone")) {
					user.setZone(jsonObject.optString("zone"));
				}
				if (jsonObject.has("sign")) {
					user.setSign(jsonObject.optString("sign"));
				}
				if (jsonObject.has("joyValue")) {
					user.getProperties().setJoyValue(jsonObject.optString("joyValue"));
				}
				if (jsonObject.has("focusNum")) {
					user.setFocusNum(jsonObject.optString("focusNum"));
				}
				if (jsonObject.has("fansNum")) {
					user.getProperties().setFansNum(jsonObject.optString("fansNum"));
				}
				if (jsonObject.has("musicAmount")) {
					user.getProperties().setWorksNum(jsonObject.optString("musicAmount"));
				}
				if (jsonObject.has("headImg")) {
					user.setAvatar(jsonObject.optString("headImg"));
				}
				if (jsonObject.has("isVip")) {
					user.setIsVip(jsonObject.optString("isVip"));
				}
				if (jsonObject.has("vipLevel")) {
					user.setVipLevel(jsonObject.optString("vipLevel"));
				}
				if (jsonObject.has("sex")) {
					user.getProperties().setSex(jsonObject.optString("sex"));
				}
				if (jsonObject.has("sex")) {
					user.getProperties().setSex(jsonObject.optString("sex"));
				}
				if (jsonObject.has("avatar_frame")) {
					user.getProperties().setAvatarFrame(jsonObject.optString("avatar_frame"));
				}
				if (jsonObject.has("tagImg")) {
					user.getProperties().setTagImg(jsonObject.optString("tagImg"));
				}
				if (jsonObject.has("aliasUid")) {
					user.getProperties().setAliasUid(jsonObject.optString("aliasUid"));
				}
				if (jsonObject.has("role")) {
					// role is read with optInt, so a non-numeric value becomes 0.
					user.setRole(jsonObject.optInt("role"));
				}
				if (jsonObject.has("medalStr")) {
					user.getProperties().setMedalStr(jsonObject.optString("medalStr"));
				}
				if (jsonObject.has("userLv")) {
					user.getProperties().userLv = jsonObject.optString("userLv");
				}
				if (jsonObject.has("richLv")) {
					user.getProperties().richLv = jsonObject.optString("richLv");
				}
				if (jsonObject.has("richTier")) {
					user.getProperties().richTier = jsonObject.optString("richTier");
				}
				// singerLv was already set on the model above; this also writes it into
				// properties.
				if (jsonObject.has("singerLv")) {
					user.getProperties().setSingerLv(jsonObject.optString("singerLv"));
				}
				if (jsonObject.has("floatWindowId")) {
					user.getProperties().setFloatWindowId(jsonObject.optString("floatWindowId"));
				}
				if (jsonObject.has("chatSkinUrl")) {
					user.getProperties().chatSkinUrl = jsonObject.optString("chatSkinUrl");
				}
				if (jsonObject.has("carId")) {
					user.getProperties().setCarId(jsonObject.optString("carId"));
				}
				if (jsonObject.has("carLevel")) {
					user.getProperties().setCarLevel(jsonObject.optString("carLevel"));
				}
				if (jsonObject.has("cooldown")) {
					user.getProperties().cooldown = jsonObject.optString("cooldown");
				}
				if (jsonObject.has("ticket")) {
					user.getProperties().setTicket(jsonObject.optString("ticket"));
				}
			} catch (Throwable ignored) {
			}

			// When a key fails, the keys copied before it keep their new values and the keys after
			// it keep their cached ones.
			return user;
		}
}
