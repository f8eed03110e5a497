/*
 * Sends listen, like and unlike requests for songs to the index endpoint through HttpsUtils, and
 * turns the replies into dispatcher events and local state. Like and unlike requests carry a
 * Bundle with the song id, list tab, list position and the Work itself. HttpsUtils passes that
 * Bundle back to onResult as extra, tagged with request code 2 or 3. On success, onResult records
 * the liked state per song id, changes the praise count of the cached song or of the carried copy,
 * and posts an event with the tab and position. A like of another user's song also adds the song
 * id to a per-day list kept in LoginPrefs.
 */
package app.music3;

import android.os.Bundle;

import app.billing.SongInfoCache;

import app.billing.UserInfoManager;

import app.build.UrlConfig;

import app.music.Work;

import com.fensalin.singlite.App;

import java.util.HashMap;

import app.util.DateUtil;
import app.util.LoginPrefs;
import app.util.ResponseParser;

import org.json.JSONObject;

import download2.HttpsUtils;

import app.diagnostics.ReportUtil;

import app.eventbus.EventDispatcher;

import analytics.FeedbackReportStore;

public class LikeManager implements HttpsUtils.Callback{
	private static LikeManager instance = null;

	/**
	 * Song id of the latest listen report, used to skip a repeat report for the same id. It starts
	 * at 0, so a song id of 0 is not reported until some other id has been.
	 */
	private int lastSongId;

	/**
	 * Liked state per song id as confirmed by the server: true after a successful like, false
	 * after a successful unlike, and the server's boolean for a code 4 reply.
	 */
	private HashMap<Integer, Boolean> likedSongs = new HashMap<Integer, Boolean>();
	/**
	 * The entry for a song id is removed when a code 4 reply for that song arrives.
	 */
	private HashMap<Integer, Boolean> pendingLikes = new HashMap<Integer, Boolean>();
	
	/**
	 * Creates the single instance lazily and checks again inside the class lock, so two threads
	 * that both pass the first null check still create only one instance.
	 */
	public static LikeManager getInstance() {
		if (instance == null) {
			synchronized (LikeManager.class) {
				if (instance == null) {
					instance = new LikeManager();
				}
			}
		}
		return instance;
	}

	private LikeManager() {
	}

	/**
	 * Reports that the user started a song. Unlike the like and unlike requests, it passes no
	 * callback and no extra.
	 */
	public void requestListenSong(int songId, int singerId) {
		// Only back-to-back repeats are dropped. Playing A, A, B sends two requests, and playing A
		// again after B sends a third.
		if (lastSongId == songId) {
			return;
		}
		lastSongId = songId;

		HashMap <String, Object > map = new HashMap<String, Object>();
		map.put("singerid", singerId);
		map.put("action", "ListenSong");
		map.put("uid", App.getInstance().getUserId());
		map.put("token", App.getInstance().getToken());
		map.put("songId", songId);
		HttpsUtils.request(UrlConfig.indexUrl, "ListenSong",HttpsUtils.HttpMethod.GET,map,null,1,null);
	}

	/**
	 * Like with tab and position 0, for callers that are not tied to a list row.
	 */
	public void like(Work song) {
		sendLike(song, 0, 0);
	}

	/**
	 * The Bundle passed as extra tells onResult which song and list row the reply belongs to. The
	 * serialized Work is the fallback copy whose count is raised when the song is not in
	 * SongInfoCache. extra_uid is the Work's uid, which onResult compares with the current user.
	 */
	public void sendLike(Work item, int tab, int position) {
		HashMap <String, Object > map = new HashMap<String, Object>();
		map.put("action", "Praise");
		map.put("uid", App.getInstance().getUserId());
		map.put("token", App.getInstance().getToken());
		map.put("sid", item.workKey.getSongId());
		Bundle  bundle = new Bundle();
		bundle.putInt("extra_song_id", item.workKey.getSongId());
		bundle.putString("extra_song_name", item.workKey.getSongName());
		bundle.putInt("extra_uid", item.uid);
		bundle.putInt("extra_type", tab);
		bundle.putInt("extra_position", position);
		bundle.putSerializable("item", item);
		HttpsUtils.request(UrlConfig.indexUrl, "Praise",HttpsUtils.HttpMethod.GET,map,this,2,bundle);
	}

	public void unlike(Work song) {
		sendUnlike(song, 0, 0);
	}

	/**
	 * Works like sendLike but uses action DeleteLike and request code 3. The Bundle leaves out the
	 * name and uid because an unlike reply does no per-day bookkeeping.
	 */
	public void sendUnlike(Work item, int tab, int position) {
		HashMap <String, Object > map = new HashMap<String, Object>();
		map.put("action", "DeleteLike");
		map.put("uid", App.getInstance().getUserId());
		map.put("token", App.getInstance().getToken());
		map.put("sid", item.workKey.getSongId());
		Bundle  bundle = new Bundle();
		bundle.putInt("extra_song_id", item.workKey.getSongId());
		bundle.putInt("extra_type", tab);
		bundle.putInt("extra_position", position);
		bundle.putSerializable("item", item);
		HttpsUtils.request(UrlConfig.indexUrl, "DeleteLike",HttpsUtils.HttpMethod.GET,map,this,3,bundle);
	}

	/**
	 * Branches on the request code given when the request was sent. A body that is not JSON, or a
	 * null Bundle, throws into the empty catch, so nothing is posted and no state changes. A reply
	 * that fails isResponseWithoutCode is also dropped without an event.
	 */
	@Override // download2.HttpsUtils.Callback
	public void onResult(int code, String response,int requestCode, Object extra) {
		try {
			JSONObject json = new JSONObject(response);
			boolean valid = ResponseParser.isResponseWithoutCode(json);
			int songId;
			switch (requestCode) {
			case 1:
				if (valid) {
					EventDispatcher.Event event = new EventDispatcher.Event(6201);
					event.ignoreResult = true;
					EventDispatcher.getInstance().post(event);
				}
				break;

			case 2:
				Bundle bundle = (Bundle) extra;
				songId = bundle.getInt("extra_song_id");
				if (valid) {
					// Counts successful likes in FeedbackReportStore up to 3. The third one sends
					// the praise_three_artwork_success report through ReportUtil. Later likes find
					// the count already at 3, so the report is sent only once.
					int success = FeedbackReportStore.obtain().getInt("praise_three_artwork_success", 0);
					if (success < 3) {
						success++;
						FeedbackReportStore.obtain().putInt("praise_three_artwork_success", success);
						if (success == 3) {
							ReportUtil.reportToFacebook("praise_three_artwork_success");
						}
					}
					EventDispatcher.Event event = new EventDispatcher.Event(6205);
					event.ignoreResult = true;
					event.result = extra;
					// payloadG and payloadH carry the list tab and position taken from the Bundle.
					event.payloadG = bundle.getInt("extra_type");
					event.payloadH = bundle.getInt("extra_position");
					EventDispatcher.getInstance().post(event);
					likedSongs.put(songId, true);
					// A cached Work is changed in place. Otherwise the count is raised on the copy
					// taken from the Bundle, and that copy is put into the cache so later lookups
					// see the new count.
					Work song = SongInfoCache.getInstance().getCachedSong(songId);
					if (song != null) {
						song.praiseCount++;
					} else {
						Work item = (Work) bundle.getSerializable("item");
						item.praiseCount++;
						SongInfoCache.getInstance().updateSong(item);
					}
					String songName = bundle.getString("extra_song_name");
					int uid = bundle.getInt("extra_uid", 0);
					// Per-day bookkeeping runs only for songs whose uid is not the current user.
					if (uid != App.getInstance().getUserId()) {
						UserInfoManager.getInstance().getCachedUser(uid);
						// Songs liked today; the lists are reset when the day changes
						String sid = " " + songId + " ";
						boolean isSameDay = DateUtil.isSameDay(LoginPrefs.getInstance().getLong("key_last_day", 0L));
						String ids;
						if (isSameDay) {
							ids = LoginPrefs.getInstance().getString("key_liked_sid", "");
							if (ids.indexOf(sid) < 0) {
								// isSameDay now means "nothing to save": it stays true only when
								// today's list already holds this id.
								isSameDay = false;
								ids += sid;
							}
						} else {
							// On a new day, the focused-uid list and the liked list are cleared
							// and the day marker moves to now, before the new list holding only
							// this id is saved below.
							ids = sid;
							LoginPrefs.getInstance().putString("key_focused_uid", "");
							LoginPrefs.getInstance().putString("key_liked_sid", "");
							LoginPrefs.getInstance().putLong("key_last_day", System.currentTimeMillis());
						}
						// Reached when the id was added to today's list or a new day began. For
						// example, the list " 5 " with song 7 becomes " 5  7 ".
						if (!isSameDay) {
							LoginPrefs.getInstance().putString("key_liked_sid", ids);
						}
					}
				}
				break;

			case 3:
				bundle = (Bundle) extra;
				songId = bundle.getInt("extra_song_id");
				if (valid) {
					EventDispatcher.Event event = new EventDispatcher.Event(6206);
					event.ignoreResult = true;
					event.payloadG = bundle.getInt("extra_type");
					event.payloadH = bundle.getInt("extra_position");
					event.result = extra;
					EventDispatcher.getInstance().post(event);
					// The mirror of the like branch: the state is set to false and the praise
					// count is lowered on the cached Work or on the Bundle copy.
					likedSongs.put(songId, false);
					Work song = SongInfoCache.getInstance().getCachedSong(songId);
					if (song != null) {
						song.praiseCount--;
					} else {
                        Work item = (Work) bundle.getSerializable("item");
						item.praiseCount--;
						SongInfoCache.getInstance().updateSong(item);
					}
				}
				break;

			case 4:
				bundle = (Bundle) extra;
				songId = bundle.getInt("extra_song_id");
				// The pending entry is cleared whether or not the reply is valid.
				pendingLikes.remove(songId);
				if (valid) {
					EventDispatcher.Event event = new EventDispatcher.Event(6207);
					event.ignoreResult = true;
					// A missing response_data gives false.
					boolean liked = json.optBoolean("response_data");
					event.payloadG = bundle.getInt("extra_type");
					event.payloadH = bundle.getInt("extra_position");
					EventDispatcher.getInstance().post(event);
					event.payloadI = liked;
					likedSongs.put(songId, liked);
				}
				break;
				
			}
		} catch (Exception e) {
		}
	}

}
