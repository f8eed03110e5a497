/*
 * Fetches gift catalogues and sends gifts through one lazily created shared instance. Every
 * request goes through HttpsUtils with an integer request type, and onGiftResponse switches on
 * that type. List responses are parsed on a short-task thread pool while holding the instance
 * lock; parsing rebuilds the shared gift lists, starts resource and preview downloads, and posts
 * results to registered GiftListener objects on the pool's handler or as EventDispatcher events.
 * List data that came from the network is saved to cache files in the download directory, and
 * requests made with needLoadCache replay those files through the same parsers. Send and lucky-box
 * responses go to listeners and to an analytics event.
 */
package app.gift4;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import app.billing.UserInfoManager;

import com.google.gson.Gson;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.service.MediaService;
import com.fensalin.singlite.deprecate.utils.FileUtil;
import com.fensalin.singlite.deprecate.views.TipToast;

import app.bean.item.ActivityGift;
import app.bean.item.BoxGift;
import app.bean.item.EffectResource;
import app.bean.item.Gift;
import app.bean.item.GiftCategory;
import app.bean.item.GiftInfo;
import app.bean.item.RareGift;
import app.bean.item.TimedGift;

import app.build.BuildFlavor;
import app.build.UrlConfig;

import app.diagnostics.ReportUtil;

import app.eventbus.EventDispatcher;

import app.util.LogUtil;
import app.util.LoginPrefs;
import app.util.Md5Util;
import app.util.PreferenceStore;
import app.util.ResourceProvider;
import app.util.ResponseParser;
import app.util.ThreadPools;

import analytics.FeedbackReportStore;
import analytics.SvgaDownloader;

import download2.HttpsUtils;

import gd.HttpClients;

import http.UrlRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftManager {
	
	/**
	 * Replaced as a whole by each parseSvgaList call whose response holds a response_data array;
	 * each entry's effect file is queued for download.
	 */
	private List<EffectResource> svgaItems;
	/**
	 * Replaced by parseObjectList. It is read again on the handler thread when listeners are
	 * notified, so the newest list at that moment is the one delivered.
	 */
	private List<Object> rawItems;
	public static int[] giftTypes = { 1, 20,  66, 99, 100};

	public static int[] giftTypeOptions = { 1, 20,  66, 99, 100};

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static GiftManager instance = null;
	/**
	 * Stays null until the first addListener call. Each posting path checks it for null before
	 * scheduling a notification. Notifications iterate this ArrayList directly, so adding or
	 * removing a listener from inside a callback would throw ConcurrentModificationException.
	 */
	private ArrayList<GiftManager.GiftListener> listeners = null;

	private int sourceType;
	/**
	 * Created lazily by whichever of the two setters runs first. The keys are fixed strings
	 * written only by those setters.
	 */
	private Map<String, Integer> boxConfig;
	/**
	 * Sent as the "ext" parameter of both GetNewGiftList requests. The send and knapsack requests
	 * pass their own fixed ext values instead.
	 */
	private final String extVersion = "830";
	/**
	 * The application object, captured once, so it outlives any screen. The send-result path uses
	 * it to show a toast.
	 */
	private final Context context;
	/**
	 * Rebuilt only by parseGiftListByType for types other than 8, in a fixed section order.
	 */
	private final ArrayList<Gift> allGifts;
	/**
	 * Receives knapsack results whose request type was not 0.
	 */
	private final ArrayList<Gift> secondaryGifts;
	/**
	 * Rebuilt by parseGiftList as pay, activity, reserve and noble gifts in that order.
	 * findGiftById searches it first, so an id present twice resolves to its earliest entry.
	 */
	private final ArrayList<Gift> mainGifts;
	/**
	 * Receives knapsack results requested with type 0. findGiftById searches it after mainGifts.
	 */
	private final ArrayList<Gift> knapsackGifts;
	/**
	 * Holds the "extra" gifts from parseGiftList. findHotGiftById is its only reader here.
	 */
	private final ArrayList<Gift> hotGifts;
	private final ArrayList<Gift> pendingGifts;
	private final ArrayList<Gift> spareGifts;

	/**
	 * Double-checked locking takes the class lock only while instance is still null, so later
	 * calls return without synchronising.
	 */
	public static GiftManager getInstance() {
		if (instance == null) {
			synchronized (GiftManager.class) {
				if (instance == null) {
					instance = new GiftManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Creates all gift lists up front. The final list fields are therefore never null, and parsers
	 * clear and refill them instead of replacing them.
	 */
	private GiftManager() {
		context = App.getInstance();
		
		allGifts = new ArrayList<Gift>();
		secondaryGifts = new ArrayList<Gift>();
        mainGifts = new ArrayList<Gift>();
        knapsackGifts= new ArrayList<Gift>();
        hotGifts = new ArrayList<>();
        pendingGifts = new ArrayList<>();
        spareGifts = new ArrayList<>();
	}
	
	/**
	 * Returns the first gift with a matching id from mainGifts, then from knapsackGifts, or null.
	 * Being synchronized on the instance, it waits for any running parse, because parseGiftList
	 * rebuilds mainGifts under the same lock. secondaryGifts and hotGifts are not searched.
	 */
	public synchronized Gift findGiftById(int giftId) {
		for (int i = 0; i < this.mainGifts.size(); i++) {
			if (this.mainGifts.get(i).id == giftId) {
				return this.mainGifts.get(i);
			}
		}
		for (int i = 0; i < this.knapsackGifts.size(); i++) {
			if (this.knapsackGifts.get(i).id == giftId) {
				return this.knapsackGifts.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Searches only the "extra" gifts stored by parseGiftList. It returns null on no match, and
	 * the lucky-box response path uses that null as its signal to try the next lookup.
	 */
	public synchronized Gift findHotGiftById(int giftId) {
		for (int i = 0; i < this.hotGifts.size(); i++) {
			if (this.hotGifts.get(i).id == giftId) {
				return this.hotGifts.get(i);
			}
		}
		return null;
	}
	
	/**
	 * The extras Bundle must be non-null. Its discount values default to 0 when absent. The same
	 * Bundle travels as the request tag into onGiftResponse, which reads the display data (name,
	 * price, count and so on) back from it.
	 */
	public void sendGameGift(int gameId, int roomId, int toUserId, int giftCount, int giftId, int ticketId, Bundle extras) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("action", "Gift.SendGameGift");
		params.put("uid", App.getInstance().getUserId());
		params.put("token", App.getInstance().getToken());
		params.put("gameId", gameId);
		params.put("gid", giftId);
		params.put("rid", roomId);
		params.put("to", toUserId);
		params.put("qty", giftCount);
		params.put("discount", extras.getInt("discount"));
        params.put("discount_price", extras.getInt("discount_price"));
		params.put("bid", ticketId);
		// The response handler subtracts this from the current time to get the request duration
		// for the analytics event.
		extras.putLong("start_time", System.currentTimeMillis());
		// Request type 1 routes the reply to the send-result branch of onGiftResponse.
		HttpsUtils.request(UrlConfig.indexUrl, "Gift.SendGameGift", HttpsUtils.HttpMethod.GET, params, this::onGiftResponse, 1, extras);
	}
	
	/**
	 * A normal send, with is_return fixed at 0.
	 */
	public void sendGift(int songId, int giftCount, int giftId, Bundle extras, int ticketId) {
		sendGiftInternal(songId, giftCount, giftId, extras, ticketId, 0);
	}
	
	/**
	 * Like sendGameGift, this needs a non-null extras Bundle and reuses it as the response tag.
	 * When a media service exists, its position is divided by 1000 with truncation, so 65432
	 * becomes 65. That offset is sent and also copied into extras for the response handler.
	 * Without a service, offset and is_return are not put into extras, and the handler then reads
	 * 0 for offset.
	 */
	public void sendGiftInternal(int songId, int giftCount, int giftId, Bundle extras, int ticketId, int isReturn) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("action", "SendGift");
		params.put("uid", App.getInstance().getUserId());
		params.put("token", App.getInstance().getToken());
		params.put("sid", songId);
		params.put("gid", giftId);
		params.put("qty", giftCount);
        params.put("ext", 724);
		params.put("discount", extras.getInt("discount"));
        params.put("discount_price", extras.getInt("discount_price"));
		params.put("is_return", isReturn);
		params.put("bid", ticketId);
		MediaService service = App.getInstance().getMediaService();
        if (service != null) {
        	int offset = service.getPosition() / 1000;
        	params.put("offset", offset);
        	extras.putInt("offset", offset);
        	extras.putInt("is_return", isReturn);
        }
        // easy_gift_giving defaults to "0". easy_gift_from is sent as whatever the Bundle holds,
        // which can be null.
        params.put("easy_gift_giving", extras.getString("easy_gift_giving", "0"));
        params.put("easy_gift_from", extras.getString("easy_gift_from"));
        extras.putLong("start_time", System.currentTimeMillis());
		HttpsUtils.request(UrlConfig.indexUrl, "SendGift", HttpsUtils.HttpMethod.GET, params, this::onGiftResponse, 1, extras);
	}
	
	/**
	 * Sent as a POST with request type 11. The response goes through the same send-result branch,
	 * but the gift id and name shown come from the server response rather than from extras.
	 */
	public void openLuckyBox(int songId, int type, Bundle extras) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("action", "luckyBox.openSongLuckyBox");
		params.put("uid", App.getInstance().getUserId());
		params.put("token", App.getInstance().getToken());
		params.put("sid", songId);
		params.put("lucky_box_type", type);
		MediaService service = App.getInstance().getMediaService();
        if (service != null) {
        	int offset = service.getPosition() / 1000;
        	params.put("offset", offset);
        	extras.putInt("offset", offset);
        }
		extras.putLong("start_time", System.currentTimeMillis());
		HttpsUtils.request(UrlConfig.indexUrl, "luckyBox.openSongLuckyBox", HttpsUtils.HttpMethod.POST, params, this::onGiftResponse, 11, extras);
	}

	
	/**
	 * No duplicate check is made, so registering the same listener twice delivers every callback
	 * to it twice.
	 */
	public void addListener(GiftManager.GiftListener listener) {
		if (this.listeners == null) {
			this.listeners = new ArrayList<GiftManager.GiftListener>();
		}
		this.listeners.add(listener);
	}

	/**
	 * The network reply (type 17) and the optional cache replay (type 3) both end in
	 * parseGameGiftList. They run as separate pool tasks, so either may notify listeners first.
	 * The tag 3 is not read by the type-17 branch.
	 */
	public void requestGameGiftList(int gameId, boolean needLoadCache) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("action", "Gift.getGameGiftList");
		params.put("uid", App.getInstance().getUserId());
		params.put("token", App.getInstance().getToken());
		params.put("gameId", gameId);
		HttpsUtils.request(UrlConfig.indexUrl, "Gift.getGameGiftList", HttpsUtils.HttpMethod.GET, params, this::onGiftResponse, 17, 3);
		if (needLoadCache) {
            loadCacheAsync(3, "cache_gamegift_list");
		}
	}
	
	/**
	 * The tag 0 becomes the type argument of parseGiftList, so its timestamps are stored under
	 * keys ending in 0. The cache replay uses the same parser, marked as cache.
	 */
	public void requestGiftList(boolean needLoadCache) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("action", "GetNewGiftList");
		params.put("uid", App.getInstance().getUserId());
		params.put("token", App.getInstance().getToken());
		params.put("new", Integer.valueOf(1));
		params.put("dstflag", "1");
        params.put("ext", extVersion);
		HttpsUtils.request(UrlConfig.indexUrl, "GetNewGiftList", HttpsUtils.HttpMethod.GET, params, this::onGiftResponse, 0, 0);
		// Equivalent to a plain true check. The replay is queued after the request is sent, but
		// both complete asynchronously.
		if (needLoadCache != false) {
            loadCacheAsync(0, "cache_gift_list");
		}
	}

	/**
	 * The reply comes back as type 3 with tag 1 and is parsed by parseGiftListByType with type 1.
	 * That saves it to cache_ktvgift_list, the file loadGiftResource reads for non-radio lookups.
	 */
	public void requestKtvGiftList(boolean needLoadCache) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("action", "GetNewGiftList");
		params.put("uid", App.getInstance().getUserId());
		params.put("token", App.getInstance().getToken());
		params.put("new", Integer.valueOf(1));
        int type = 1;
        params.put("gtype", type);
		params.put("proper", "pk");
		params.put("dstflag", "1");
        params.put("ext", extVersion);
		HttpsUtils.request(UrlConfig.indexUrl, "GetNewGiftList", HttpsUtils.HttpMethod.GET, params, this::onGiftResponse, 3, 1);
		if (needLoadCache != false) {
            loadCacheAsync(1, "cache_ktvgift_list");
		}
	}
	
	/**
	 * Requests a knapsack list with no currency and no fragment options.
	 */
	public void requestKnapsackGifts(int type) {
		requestKnapsackGiftList(type, "", false, -1);
	}
	
	/**
	 * The type is sent and also used as the tag, so the case-8 response branch can choose between
	 * knapsackGifts (type 0) and secondaryGifts (any other type). Optional parameters are left out
	 * when displayFragment is false, fragmentScene is -1, or currency is null or empty.
	 */
	public void requestKnapsackGiftList(int type, String currency, boolean displayFragment, int fragmentScene) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("action", "knapsack.getKnapsackGift");
		params.put("uid", App.getInstance().getUserId());
		params.put("token", App.getInstance().getToken());
		params.put("type", type);
		params.put("ext", 12);
        if (displayFragment) {
            params.put("display_fragment", 1);
        }
        if (fragmentScene != -1) {
            params.put("fragment_scene", fragmentScene);
        }
		if (!TextUtils.isEmpty(currency)) {
            params.put("currency", currency);
		}
		HttpsUtils.request(UrlConfig.indexUrl, "knapsack.getKnapsackGift", HttpsUtils.HttpMethod.GET, params, this::onGiftResponse, 8, type);
	}
	
	/**
	 * Maps a source to a fragment scene: 4 gives 2, 1 gives 1, 0 gives 6, and anything else gives
	 * -1, which omits fragment_scene. For example, source 4 sends type 4 with display_fragment 1
	 * and fragment_scene 2.
	 */
	public void requestGiftListByType(int source) {
        int scene;
        if (source == 4) {
            scene = 2;
        }
        else if (source == 1) {
            scene = 1;
        }
        else if (source == 0) {
            scene = 6;
        }
        else {
            scene = -1;
        }
		requestKnapsackDisplay(source, scene);
	}
	
	private void requestKnapsackDisplay(int gtype, int scene) {
        requestKnapsackGiftList(gtype, "", true, scene);
	}
	
	/**
	 * Removes only the first matching registration. The list stays allocated even when it becomes
	 * empty.
	 */
	public void removeListener(GiftManager.GiftListener listener) {
		if (this.listeners != null) {
			this.listeners.remove(listener);
		}
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * Stored under the key "giftId" in the same map that setBoxConfig fills, so neither setter
	 * wipes the other's values.
	 */
	public void setRedPacketGiftId(int giftId) {
		if (boxConfig == null) {
			boxConfig = new HashMap<>();
		}
		boxConfig.put("giftId", giftId);
	}

	/**
	 * Overwrites five keys on every call. Note the lower-case spelling of "raisecond" and
	 * "pushcond" when reading them back.
	 */
	public void setBoxConfig(int minCoin, int maxNum, int openCost, int raiseCond, int pushCond) {
		if (boxConfig == null) {
			boxConfig = new HashMap<>();
		}
		boxConfig.put("minCoin", minCoin);
		boxConfig.put("maxNum", maxNum);
		boxConfig.put("openCost", openCost);
		boxConfig.put("raisecond", raiseCond);
		boxConfig.put("pushcond", pushCond);
	}

	// Looks up the new resource of the gift in the cached KTV or radio gift list
	public void loadGiftResource(GiftInfo giftInfo, boolean isRadio) {
		// The lookup runs on the short-task pool and holds the manager lock. The list parsers also
		// write these cache files while holding that lock, so the file is never read halfway
		// through one of those writes.
		ThreadPools.getInstance().executeShort(new Runnable() {
			@Override
			public void run() {
				synchronized (GiftManager.this) {
					// The radio file is written by parseGiftListByType for type 2. The KTV file is
					// written for types 1 and 8.
					File file = isRadio ? new File(FileUtil.downloadPath(), "cache_radiogift_list")
							: new File(FileUtil.downloadPath(), "cache_ktvgift_list");
					String data = FileUtil.readFile(file, false);
					// With no cache file, giftInfo is left unchanged and nothing is reported back.
					if (data == null) {
						return;
					}
					try {
						JSONObject json = new JSONObject(data);
						JSONObject status = json.getJSONObject("response_status");
						// A cached response with a non-empty error string is ignored.
						if (status.has("error") && !"".equals(status.getString("error"))) {
							return;
						}
						JSONObject returnValue = json.getJSONObject("response_data");
						// Searches free, then pay, then noble gifts. The first matching id copies
						// its resourceNew into giftInfo and stops. If no match is found or the
						// JSON fails to parse, giftInfo keeps its old value.
						if (returnValue.has("free")) {
							JSONArray freeArray = returnValue.getJSONArray("free");
							int size = freeArray.length();
							for (int i = 0; i < size; i++) {
								Gift gift = Gift.parse(freeArray.getJSONObject(i));
								if (gift.id == giftInfo.getGiftId()) {
									giftInfo.setResourceNew(gift.resourceNew);
									return;
								}
							}
						}
						if (returnValue.has("pay")) {
							JSONArray payArray = returnValue.getJSONArray("pay");
							int size = payArray.length();
							for (int i = 0; i < size; i++) {
								Gift gift = Gift.parse(payArray.getJSONObject(i));
								if (gift.id == giftInfo.getGiftId()) {
									giftInfo.setResourceNew(gift.resourceNew);
									return;
								}
							}
						}
						if (!returnValue.has("noble")) {
							return;
						}
						JSONArray nobleArray = returnValue.getJSONArray("noble");
						int size = nobleArray.length();
						for (int i = 0; i < size; i++) {
							Gift gift = Gift.parse(nobleArray.getJSONObject(i));
							if (gift.id == giftInfo.getGiftId()) {
								giftInfo.setResourceNew(gift.resourceNew);
								return;
							}
						}
					} catch (Exception e) {
					}
				}
			}
		});
	}
	
	/**
	 * Reading the cache file happens on a pool thread. loadCachedList then hands the text to the
	 * parser chosen by the type.
	 */
	private void loadCacheAsync(int type, String name) {
        ThreadPools.getInstance().executeShort(() -> this.loadCachedList(name, type));
	}
	
	/**
	 * This wrapper and those below each queue their parse as a separate short task. Their relative
	 * order is not fixed, which is why every parser takes the instance lock itself.
	 */
	private void parseGiftAsync(String data, int type, boolean isCache) {
        ThreadPools.getInstance().executeShort(() -> this.parseGiftList(data, type, isCache));
	}
	
	private void parseKtvGiftAsync(String data, int type, boolean isCache) {
        ThreadPools.getInstance().executeShort(() -> this.parseGiftListByType(data, type, isCache));
	}
	
	private void parseGameGiftAsync(String data, boolean isCache) {
        ThreadPools.getInstance().executeShort(() -> this.parseGameGiftList(data, isCache));
	}
	
	private void parseHotGiftAsync(String data, boolean isCache) {
        ThreadPools.getInstance().executeShort(() -> this.parseHotGiftList(data, isCache));
	}
	
    private void parseObjectAsync(String data) {
        ThreadPools.getInstance().executeShort(() -> this.parseObjectList(data));
    }

    private void parseSvgaAsync(String data) {
        ThreadPools.getInstance().executeShort(() -> this.parseSvgaList(data));
    }

	/**
	 * Builds the game gift list from response_data.list, skipping gifts that report isPkFree. If
	 * "list" is absent, an empty list is still delivered. Any JSON or parse error is swallowed,
	 * and then no callback and no cache write happen.
	 */
	private void parseGameGiftList(String data, boolean fromCache) {
		synchronized (this) {
			try {
				JSONObject json = new JSONObject(data);
				JSONObject status = json.getJSONObject("response_status");
				if (status.has("error") && !"".equals(status.getString("error"))) {
					return;
				}
				ArrayList<Gift> gameGifts = new ArrayList<Gift>();
				JSONObject returnValue = json.getJSONObject("response_data");
				if (returnValue.has("list")) {
					JSONArray giftArray = returnValue.getJSONArray("list");
					int size = giftArray.length();
					for (int i = 0; i < size; i++) {
						Gift gift = Gift.parse(giftArray.getJSONObject(i));
						if (!gift.isPkFree()) {
							gameGifts.add(gift);
						}
					}
				}
				// Downloads are queued before listeners are told, so a listener can find them
				// already in progress.
				cacheGiftFiles(gameGifts);
				if (this.listeners != null) {
					// The null check runs on the worker thread, while the listener loop runs later
					// on the handler thread.
					ThreadPools.getInstance().getHandler().post(() -> notifyGameGiftList(gameGifts));
				}
				// Only network data is written back, so replaying the cache never rewrites the
				// file it was read from.
				if (!fromCache) {
					File file = new File(FileUtil.downloadPath(), "cache_gamegift_list");
					FileUtil.saveStringToFile(file, data, false);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Runs on the handler thread. It relies on the null check made before posting, because the
	 * list is never set back to null.
	 */
	private void notifyGameGiftList(ArrayList<Gift> gifts) {
		for (GiftManager.GiftListener listener : this.listeners) {
			listener.onGiftListLoaded(gifts);
		}
	}

	/**
	 * Parses the main gift response. Only "free" and "pay" are read with getJSONArray, so if
	 * either is missing an exception aborts the whole parse silently; every other section is
	 * optional. The error check here uses optString, unlike the other parsers.
	 */
	private void parseGiftList(String data, int type, boolean fromCache) {
		synchronized (this) {
			try {
				JSONObject json = new JSONObject(data);
				JSONObject status = json.getJSONObject("response_status");
				if (status.has("error") && !"".equals(status.optString("error"))) {
					return;
				}
				ArrayList<Gift> extraGifts = new ArrayList<Gift>();
				ArrayList<Gift> freeGifts = new ArrayList<Gift>();
                ArrayList<Gift> payGifts = new ArrayList<Gift>();
				ArrayList<Gift> nobleGifts = new ArrayList<Gift>();
                ArrayList<Gift> reserveGifts = new ArrayList<Gift>();
				ArrayList<Gift> activityGifts = new ArrayList<Gift>();
				ArrayList<BoxGift> luckyBoxGifts = new ArrayList<>();
				ArrayList<Gift> rareGifts = new ArrayList<>();
				ArrayList<Gift> firstPayDiscountGifts = new ArrayList<Gift>();
				ArrayList<GiftCategory> originCategories = null;
				ArrayList<GiftCategory> newCategories = null;
				Gift gift = new Gift();

                JSONObject data_ = json.getJSONObject("response_data");
                // Each result is null when its key is missing, and listeners then receive null for
                // that argument.
                originCategories = parseCategories(data_.optJSONArray("origin_category_infos"));
                newCategories = parseCategories(data_.optJSONArray("gifts_by_new_category"));
                // Icons and resources of every gift in the new categories are queued for download.
                if (newCategories != null) {
                    for (int i = 0; i < newCategories.size(); i++) {
                        GiftCategory category = newCategories.get(i);
                        cacheGiftIcons(category.getGifts());
                        cacheGiftFiles(category.getGifts());
                    }
                }
				JSONArray extraArray = data_.optJSONArray("extra");
				JSONArray freeArray = data_.getJSONArray("free");
				JSONArray payArray = data_.getJSONArray("pay");
				JSONArray nobleArray = data_.optJSONArray("noble");
				JSONArray firstPayDiscountArray = data_.optJSONArray("first_pay_discount_gift");
				if (firstPayDiscountArray != null) {
					int firstPayLen = firstPayDiscountArray.length();
					for (int i = 0; i < firstPayLen; i++) {
						firstPayDiscountGifts.add(Gift.parse(firstPayDiscountArray.getJSONObject(i)));
					}
				}
				if (extraArray != null) {
					int extraSize = extraArray.length();
					for (int i = 0; i < extraSize; i++) {
						extraGifts.add(Gift.parse(extraArray.getJSONObject(i)));
					}
				}
				cacheGiftFiles(extraGifts);
				int freeSize = freeArray.length();
				for (int i = 0; i < freeSize; i++) {
					freeGifts.add(Gift.parse(freeArray.getJSONObject(i)));
				}
				int paySize = payArray.length();
				for (int i = 0; i < paySize; i++) {
					payGifts.add(Gift.parse(payArray.getJSONObject(i)));
				}
				// Free gifts are merged into the pay list by seq. First-pay discount gifts are
				// then put at the very front, ahead of the merged order.
				mergeSortedGifts(freeGifts, payGifts);
				payGifts.addAll(0, firstPayDiscountGifts);
				cacheGiftFiles(payGifts);
				if (nobleArray != null) {
					int nobleSize = nobleArray.length();
					for (int i = 0; i < nobleSize; i++) {
						nobleGifts.add(Gift.parse(nobleArray.getJSONObject(i)));
					}
				}
				cacheGiftFiles(nobleGifts);

				// May post the 6506 event before the lists below are built and delivered.
				updateGiftTimestamps(data_, type);
				//普通礼物--普通宝箱+活动宝箱+活动礼物+稀有礼物
                {
					//普通宝箱
					JSONArray luckyBoxArray = data_.optJSONArray("luckyBoxList");
					if (luckyBoxArray != null) {
						int size = luckyBoxArray.length();
						for (int i = 0; i < size; i++) {
							luckyBoxGifts.add(BoxGift.parse3(luckyBoxArray.getJSONObject(i)));
						}
					}
					//活动宝箱与活动礼物
					activityGifts.addAll(0, luckyBoxGifts);
					JSONArray activityArray = data_.optJSONArray("activity");
					if (activityArray != null) {
						int len = activityArray.length();
						for (int i = 0; i < len; i++) {
							ActivityGift activityGift = ActivityGift.parse2(activityArray.getJSONObject(i));
							activityGifts.add(activityGift);
							activityGift.isSpecial();
						}
					}
					cacheGiftIcons(activityGifts);
					cacheGiftFiles(activityGifts);

					//稀有礼物
					if (data_.has("rare")) {
						JSONArray rareArray = data_.getJSONArray("rare");
						int size = rareArray.length();
						for (int i = 0; i < size; i++) {
							RareGift rare = RareGift.parse5(rareArray.getJSONObject(i));
							rareGifts.add(rare);
							rare.isSpecial();
						}
					}
					cacheGiftIcons(rareGifts);
					cacheGiftFiles(rareGifts);

					cacheGiftFiles(reserveGifts);
					// mainGifts is cleared and refilled inside this locked block, so findGiftById
					// never sees it half built. Rare gifts are not added here, and extra gifts go
					// only to hotGifts.
					mainGifts.clear();
					mainGifts.addAll(payGifts);
					mainGifts.addAll(activityGifts);
					mainGifts.addAll(reserveGifts);
					mainGifts.addAll(nobleGifts);

					hotGifts.clear();
					hotGifts.addAll(extraGifts);
                }

                if (this.listeners != null) {
                    // These are the local lists, not the fields. A listener that changes them does
                    // not affect mainGifts, since addAll copied the elements into that list.
                    final ArrayList<Gift> finalPayGifts = payGifts;
                    final ArrayList<Gift> finalNobleGifts = nobleGifts;
                    final ArrayList<Gift> finalActivityGifts = activityGifts;
                    final ArrayList<Gift> finalReserveGifts = reserveGifts;
                    final ArrayList<Gift> finalRareGifts = rareGifts;
                    final ArrayList<GiftCategory> finalOriginCategories = originCategories;
                    final ArrayList<GiftCategory> finalNewCategories = newCategories;
                    final int finalType = type;
                    // The rare gifts are passed in the spareGifts position of onGiftListsPartial.
                    ThreadPools.getInstance().getHandler().post(() -> {
                        notifyGiftLists(
                                finalPayGifts,
                                finalNobleGifts,
                                finalActivityGifts,
                                finalReserveGifts, finalRareGifts,
                                finalOriginCategories,
                                finalNewCategories, finalType);
                    });
                }
				// Only network data is cached; cache replays skip this step.
				if (!fromCache) {
					File file = new File(FileUtil.downloadPath(), "cache_gift_list");
					FileUtil.saveStringToFile(file, data, false);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * No response_status check is made here. A response without a response_data array leaves the
	 * previous svgaItems in place.
	 */
	private void parseSvgaList(String data) {
		synchronized (this) {
			try {
				JSONObject json = new JSONObject(data);
				JSONArray list = json.optJSONArray("response_data");
				if (list != null) {
					// The anonymous-free TypeToken subclass carries the generic List type to Gson
					// at runtime.
					svgaItems = new Gson().fromJson(list.toString(), new ItemListTypeToken(this).getType());
					cacheSvgaFiles(svgaItems);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Listeners are told only when the array was present, Gson returned non-null, and at least one
	 * listener has been registered.
	 */
	private void parseObjectList(String data) {
		synchronized (this) {
			try {
				JSONObject json = new JSONObject(data);
				JSONArray list = json.optJSONArray("response_data");
				if (list != null) {
					rawItems = new Gson().fromJson(list.toString(), new ObjectListTypeToken(this).getType());
					if (this.listeners != null) {
						if (rawItems != null) {
                            ThreadPools.getInstance().getHandler().post(() -> {
                                notifyGiftCategories();
                            });
                        }
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	private void notifyGiftCategories() {
		for (GiftManager.GiftListener listener : this.listeners) {
			listener.onRawListLoaded(rawItems);
		}
	}
	
	/**
	 * Runs on the handler thread and forwards the parseGiftList results unchanged to each
	 * listener.
	 */
	private void notifyGiftLists(ArrayList<Gift> payGifts, ArrayList<Gift> nobleGifts, ArrayList<Gift> activityGifts, ArrayList<Gift> reserveGifts, ArrayList<Gift> spareGifts, ArrayList<GiftCategory> originCategorys, ArrayList<GiftCategory> categorys, int type) {
		for (GiftManager.GiftListener listener : this.listeners) {
			listener.onGiftListsPartial(payGifts, nobleGifts, activityGifts, reserveGifts, spareGifts, originCategorys, categorys, type);
		}
	}

	/**
	 * Runs on the handler thread, from GiftListsTask, for the parseGiftListByType results.
	 */
	private void notifyGiftListsUpdated(ArrayList<Gift> payGifts, ArrayList<Gift> nobleGifts, ArrayList<Gift> activityGifts, ArrayList<Gift> reserveGifts, ArrayList<Gift> treasureGifts, ArrayList<Gift> weekstarGifts, ArrayList<Gift> countryGifts, ArrayList<Gift> rareGifts, ArrayList<GiftCategory> originCategorys, ArrayList<GiftCategory> categorys, ArrayList<BoxGift> luckyBoxGifts, int type, boolean isCache) {
		for (GiftManager.GiftListener listener : this.listeners) {
			listener.onGiftListsUpdated(payGifts, nobleGifts, activityGifts, reserveGifts, treasureGifts, weekstarGifts, countryGifts, rareGifts, originCategorys, categorys, luckyBoxGifts, type, isCache);
		}
	}

	/**
	 * A static entry point taking the manager explicitly; GiftListsTask uses it to reach the
	 * private notifier.
	 */
	public static void notifyAllGiftLists(GiftManager manager, ArrayList<Gift> payGifts, ArrayList<Gift> nobleGifts, ArrayList<Gift> activityGifts, ArrayList<Gift> reserveGifts, ArrayList<Gift> treasureGifts, ArrayList<Gift> weekstarGifts, ArrayList<Gift> countryGifts, ArrayList<Gift> rareGifts, ArrayList<GiftCategory> originCategorys, ArrayList<GiftCategory> categorys, ArrayList<BoxGift> luckyBoxGifts, int type, boolean isCache) {
		manager.notifyGiftListsUpdated(payGifts, nobleGifts, activityGifts, reserveGifts, treasureGifts, weekstarGifts, countryGifts, rareGifts, originCategorys, categorys, luckyBoxGifts, type, isCache);
	}

    /**
     * Parses a flat response_data array of gifts and queues their resources and previews for
     * download. The local hotGifts list shadows the field, so the field is not changed here and no
     * listener is told. Network loads are cached and their load time is recorded under
     * key_load_hot_gift.
     */
    private void parseHotGiftList(String data, boolean fromCache) {
        synchronized (this) {
            try {
                JSONObject json = new JSONObject(data);
                JSONObject status = json.getJSONObject("response_status");
                if (status.has("error") && !"".equals(status.getString("error"))) {
                    return;
                }
                ArrayList<Gift> hotGifts = new ArrayList<Gift>();
                JSONArray gifts = json.optJSONArray("response_data");
                if (gifts != null) {
                    int size = gifts.length();
                    for (int i = 0; i < size; i++) {
                        Gift gift = Gift.parse(gifts.getJSONObject(i));
                        hotGifts.add(gift);
                        gift.isSpecial();
                    }
                }
                cacheGiftFiles(hotGifts);
                cacheGiftIcons(hotGifts);

                if (!fromCache) {
                    File file = new File(FileUtil.downloadPath(), "cache_hotgift_list");
                    FileUtil.saveStringToFile(file, data, false);
                    PreferenceStore.getInstance().putLong("key_load_hot_gift", System.currentTimeMillis());
                }
            }
            catch (Exception e) {
            }
        }
    }
	
	/**
	 * Parses the KTV, live, radio and related lists. Type 8 takes a reduced path: no categories,
	 * no free, noble or other sections, no merge, and no rebuild of allGifts. Only the extra and
	 * pay gifts are filled, and the other lists reach listeners empty.
	 */
	private void parseGiftListByType(String data, int type, boolean fromCache) {
		synchronized (this) {
			try {
				JSONObject json = new JSONObject(data);
				JSONObject status = json.getJSONObject("response_status");
				if (status.has("error") && !"".equals(status.getString("error"))) {
					return;
				}
				ArrayList<Gift> extraGifts = new ArrayList<Gift>();
				ArrayList<Gift> freeGifts = new ArrayList<Gift>();
                ArrayList<Gift> payGifts = new ArrayList<Gift>();
				ArrayList<Gift> nobleGifts = new ArrayList<Gift>();
				ArrayList<Gift> weekstarGifts = new ArrayList<Gift>();
				ArrayList<Gift> countryGifts = new ArrayList<Gift>();
				ArrayList<Gift> treasureGifts = new ArrayList<Gift>();
				// 拼手气宝箱
				ArrayList<BoxGift> luckyBoxGifts = new ArrayList<>();
                ArrayList<Gift> activityGifts = new ArrayList<>();
				// 预留位
                ArrayList<Gift> reserveGifts = new ArrayList<Gift>();
				// 稀有礼物
				ArrayList<Gift> rareGifts = new ArrayList<>();
				// 首充折扣礼物
				ArrayList<Gift> firstPayDiscountGifts = new ArrayList<Gift>();
				ArrayList<GiftCategory> originCategories = null;
				ArrayList<GiftCategory> newCategories = null;

				JSONObject returnValue = json.getJSONObject("response_data");
				// For type 8 both category lists stay null, which also skips the country-category
				// insert below.
				if (type == 8) {
                } else {
                    originCategories = parseCategories(returnValue.optJSONArray("origin_category_infos"));
                    newCategories = parseCategories(returnValue.optJSONArray("gifts_by_new_category"));

                    if (newCategories != null) {
                        for (int i = 0; i < newCategories.size(); i++) {
                            GiftCategory category = newCategories.get(i);
                            cacheGiftIcons(category.getGifts());
                            cacheGiftFiles(category.getGifts());
                        }
                    }
                }
				// Inserts a "country" category right after the first "weekstar" entry, with the
				// next order number. For example, weekstar at index 2 with order 5 gives country
				// at index 3 with order 6. The loop stops after that single insert.
				if (BuildFlavor.showCountryCategory() && originCategories != null) {
					for (int i = 0; i < originCategories.size(); i++) {
						GiftCategory category = originCategories.get(i);
						if (category.getKeyId().equals("weekstar")) {
							GiftCategory countryCategory = new GiftCategory();
							countryCategory.setOrderNum(category.getOrderNum() + 1);
							countryCategory.setKeyId("country");
							countryCategory.setCategoryName(App.getLocalizedString(R.string.country));
							countryCategory.setShowTitle(true);
							originCategories.add(i + 1, countryCategory);
							break;
						}
					}
				}

				JSONArray firstPayDiscountArray = returnValue.optJSONArray("first_pay_discount_gift");
				if (firstPayDiscountArray != null) {
					int firstPayLen = firstPayDiscountArray.length();
					for (int i = 0; i < firstPayLen; i++) {
						firstPayDiscountGifts.add(Gift.parse(firstPayDiscountArray.getJSONObject(i)));
					}
				}

				JSONArray extraGiftArray = returnValue.optJSONArray("extra");
				if (extraGiftArray != null) {
					int extraSize = extraGiftArray.length();
					for (int i = 0; i < extraSize; i++) {
						extraGifts.add(Gift.parse(extraGiftArray.getJSONObject(i)));
					}
				}
				cacheGiftFiles(extraGifts);
				// Gifts reporting isPkFree are dropped from the pay list for every type, including
				// type 8.
				if (returnValue.has("pay")) {
					JSONArray paygifts = returnValue.getJSONArray("pay");
					int size = paygifts.length();
					for (int i = 0; i < size; i++) {
						Gift gift = Gift.parse(paygifts.getJSONObject(i));
						if (!gift.isPkFree()) {
							payGifts.add(gift);
						}
						gift.isSpecial();
					}
				}
				if (type != 8) {
					if (returnValue.has("free")) {
						JSONArray freegifts = returnValue.getJSONArray("free");
						int size = freegifts.length();
						for (int i = 0; i < size; i++) {
							Gift gift = Gift.parse(freegifts.getJSONObject(i));
							freeGifts.add(gift);
							gift.isSpecial();
						}
					}
					// Same merge as in parseGiftList: free gifts are inserted among pay gifts by
					// seq, then first-pay discount gifts are placed at the front.
					mergeSortedGifts(freeGifts, payGifts);
					payGifts.addAll(0, firstPayDiscountGifts);
					cacheGiftFiles(payGifts);
					if (returnValue.has("noble")) {
						JSONArray nobleGiftsm = returnValue.getJSONArray("noble");
						int size = nobleGiftsm.length();
						for (int i = 0; i < size; i++) {
							Gift gift = Gift.parse(nobleGiftsm.getJSONObject(i));
							nobleGifts.add(gift);
							gift.isSpecial();
						}
					}
					cacheGiftIcons(nobleGifts);
					cacheGiftFiles(nobleGifts);
					if (returnValue.has("weekstar")) {
						JSONArray weekstarGiftArray = returnValue.getJSONArray("weekstar");
						int size = weekstarGiftArray.length();
						for (int i = 0; i < size; i++) {
							Gift gift = Gift.parse(weekstarGiftArray.getJSONObject(i));
							weekstarGifts.add(gift);
							gift.isSpecial();
						}
					}
					cacheGiftIcons(weekstarGifts);
					cacheGiftFiles(weekstarGifts);
					if (returnValue.has("country_gifts")) {
						JSONArray countryGiftArray = returnValue.getJSONArray("country_gifts");
						int size = countryGiftArray.length();
						for (int i = 0; i < size; i++) {
							Gift gift = Gift.parse(countryGiftArray.getJSONObject(i));
							countryGifts.add(gift);
							gift.isSpecial();
						}
					}
					cacheGiftIcons(countryGifts);
					cacheGiftFiles(countryGifts);
					//稀有礼物
					if (returnValue.has("rare")) {
						JSONArray rareArray = returnValue.getJSONArray("rare");
						int size = rareArray.length();
						for (int i = 0; i < size; i++) {
                            RareGift rare = RareGift.parse5(rareArray.getJSONObject(i));
							rareGifts.add(rare);
                            rare.isSpecial();
                        }
					}
					cacheGiftIcons(rareGifts);
					cacheGiftFiles(rareGifts);
					if (returnValue.has("treasure")) {
						JSONArray treasureGiftArray = returnValue.getJSONArray("treasure");
						int size = treasureGiftArray.length();
						for (int i = 0; i < size; i++) {
							Gift gift = Gift.parse(treasureGiftArray.getJSONObject(i));
							treasureGifts.add(gift);
							gift.isSpecial();
						}
					}
					cacheGiftIcons(treasureGifts);
					cacheGiftFiles(treasureGifts);
					JSONArray luckyBoxArray = returnValue.optJSONArray("luckyBoxList");
					if (luckyBoxArray != null) {
						int size = luckyBoxArray.length();
						for (int i = 0; i < size; i++) {
							luckyBoxGifts.add(BoxGift.parse3(luckyBoxArray.getJSONObject(i)));
						}
					}
					activityGifts.addAll(0, luckyBoxGifts);
					//活动礼物
					JSONArray activityArray = returnValue.optJSONArray("activity");
					if (activityArray != null) {
						int len = activityArray.length();
						for (int i = 0; i < len; i++) {
							ActivityGift activityGift = ActivityGift.parse2(activityArray.getJSONObject(i));
							activityGifts.add(activityGift);
							activityGift.isSpecial();
						}
					}
					cacheGiftIcons(activityGifts);
					cacheGiftFiles(activityGifts);

					cacheGiftIcons(reserveGifts);
					cacheGiftFiles(reserveGifts);
					// First-pay discount gifts are already at the head of payGifts, so they appear
					// in allGifts twice: once inside the pay section and once at the end.
					allGifts.clear();
					allGifts.addAll(extraGifts);
					allGifts.addAll(freeGifts);
					allGifts.addAll(payGifts);
					allGifts.addAll(nobleGifts);
					allGifts.addAll(weekstarGifts);
					allGifts.addAll(countryGifts);
					allGifts.addAll(treasureGifts);
					allGifts.addAll(activityGifts);
					allGifts.addAll(reserveGifts);
					allGifts.addAll(rareGifts);
					allGifts.addAll(firstPayDiscountGifts);
                    pendingGifts.clear();
                }
				
				// Runs for every type, including 8, using the type as the preference-key suffix.
				updateGiftTimestamps(returnValue, type);
				
				if (this.listeners != null) {
					// The fromCache flag is passed on as isCache, so listeners can tell a cache
					// replay from a fresh network result.
					ThreadPools.getInstance().getHandler().post(new GiftManager.GiftListsTask(this, payGifts, nobleGifts, activityGifts, reserveGifts, treasureGifts, weekstarGifts, countryGifts, rareGifts, originCategories, newCategories, luckyBoxGifts, type, fromCache));
				}
				if (!fromCache) {
					File file = null;
					// Type 1 or 8 saves to the KTV file, 4 to the live file, 2 to the radio file,
					// and any other type to the game file. For example, a type 8 response
					// overwrites cache_ktvgift_list, which loadGiftResource reads for non-radio
					// lookups.
					if (type == 1 || type == 8) {
						file = new File(FileUtil.downloadPath(), "cache_ktvgift_list");
					}
					else if (type == 4) {
						file = new File(FileUtil.downloadPath(), "cache_livegift_list");
                    }
                    else if (type == 2) {
						file = new File(FileUtil.downloadPath(), "cache_radiogift_list");
                    }
                    else {
						file = new File(FileUtil.downloadPath(), "cache_gamegift_list");
					}
					FileUtil.saveStringToFile(file, data, false);
				}
			}
			catch (Exception e) {
			}
		}
	}
	
	/**
	 * Carries the lists built by one parseGiftListByType call to the handler thread. They are held
	 * by reference, not copied.
	 */
	private static class GiftListsTask implements Runnable {
		
		private ArrayList<Gift> payGifts;
		private ArrayList<Gift> nobleGifts;
		private ArrayList<Gift> activityGifts;
		private ArrayList<Gift> reserveGifts;
		private ArrayList<Gift> treasureGifts;
		private ArrayList<Gift> rareGifts;
		private ArrayList<GiftCategory> originCategories;
		private ArrayList<GiftCategory> newCategories;
		private boolean isCache;
		private GiftManager giftManager;
		private ArrayList<Gift> weekstarGifts;
		private ArrayList<Gift> countryGifts;
		private int type;
		private ArrayList<BoxGift> luckyBoxGifts;
		
		public GiftListsTask(GiftManager manager, ArrayList<Gift> payGifts, ArrayList<Gift> nobleGifts, ArrayList<Gift> activityGifts, ArrayList<Gift> reserveGifts, ArrayList<Gift> treasureGifts, ArrayList<Gift> weekstarGifts, ArrayList<Gift> countryGifts, ArrayList<Gift> rareGifts, ArrayList<GiftCategory> originCategories, ArrayList<GiftCategory> newCategories, ArrayList<BoxGift> luckyBoxGifts, int type, boolean isCache) {
			this.payGifts = payGifts;
			this.nobleGifts = nobleGifts;
			this.activityGifts = activityGifts;
            this.reserveGifts = reserveGifts;
			this.treasureGifts = treasureGifts;
			this.weekstarGifts = weekstarGifts;
			this.countryGifts = countryGifts;
            this.rareGifts = rareGifts;
			this.originCategories = originCategories;
			this.newCategories = newCategories;
			this.luckyBoxGifts = luckyBoxGifts;
			this.isCache = isCache;
			this.giftManager = manager;
			this.type = type;
		}
		
		@Override
		public void run() {
			GiftManager.notifyAllGiftLists(giftManager, payGifts, nobleGifts, activityGifts, reserveGifts, treasureGifts, weekstarGifts, countryGifts, rareGifts, originCategories, newCategories, luckyBoxGifts, type, isCache);
		}
	}
	
	/**
	 * Returns null for a null array and an empty list for an empty array, keeping the server's
	 * order.
	 */
	private ArrayList<GiftCategory> parseCategories(JSONArray categoryArray) {
		ArrayList<GiftCategory> categorys = null;
		if (categoryArray != null) {
			categorys = new ArrayList<GiftCategory>();
			for (int i = 0; i < categoryArray.length(); i++) {
				GiftCategory category = GiftCategory.parse(categoryArray.optJSONObject(i));
				categorys.add(category);
			}
		}
		return categorys;
	}
	
	/**
	 * For each gift, if resourceUrl is non-empty and resourceIdx is not yet held, the main
	 * resource is downloaded. Otherwise, a non-empty resourceNew goes to SvgaDownloader. A gift
	 * whose resourceUrl is already downloaded therefore still falls through to the resourceNew
	 * download. The wildcard type lets TimedGift, BoxGift and other subtype lists pass in.
	 */
	public void cacheGiftFiles(ArrayList<? extends Gift> gifts) {
		for (Gift gift : gifts) {
			LogUtil.debug("updateUrl", "gift id:"+gift.id);
			if ((!TextUtils.isEmpty(gift.resourceUrl)) && (!ResourceDownloader.getInstance().hasResource(gift.resourceIdx))) {
				ResourceDownloader.getInstance().download(gift.resourceUrl, gift.resourceIdx);
			}
			else if (!TextUtils.isEmpty(gift.resourceNew)) {
                SvgaDownloader.getInstance().getGiftResource(gift.id, gift.resourceNew);
            }
		}
	}
	
	/**
	 * A null or empty list does nothing. Every entry is looked up with downloading enabled.
	 */
	public void cacheSvgaFiles(List<EffectResource> resources) {
		if (resources != null && !resources.isEmpty()) {
			for (EffectResource resource : resources) {
				cacheSvgaFile(resource, true);
			}
		}
	}
	
	/**
	 * Downloads a preview only when previewUrl is non-empty and no preview is held yet for that
	 * gift id.
	 */
	private void cacheGiftIcons(ArrayList<Gift> giftList) {
		for (Gift gift : giftList) {
			if (!(TextUtils.isEmpty(gift.previewUrl) || PreviewDownloader.getInstance().hasPreview(gift.id))) {
				PreviewDownloader.getInstance().download(gift.previewUrl, gift.id);
			}
		}
	}
	
	/**
	 * The file name is the MD5 of effectUrl plus everything from its last dot, so "…/a.svga"
	 * becomes the hash followed by ".svga". A URL with no dot makes substring(-1) throw. That
	 * exception rises to parseSvgaList's catch and skips the remaining entries. The method returns
	 * the file only if it already exists; it returns null even when a download has just been
	 * started.
	 */
	private File cacheSvgaFile(EffectResource gift, boolean download) {
		String ext = gift.effectUrl.substring(gift.effectUrl.lastIndexOf("."));
		String fileName = Md5Util.md5(gift.effectUrl) + ext;
		File resourceFile = new File(FileUtil.commonSvgaPath(), fileName);
		if (resourceFile.exists()) {
			return resourceFile;
		}
		else if (download && !HttpClients.getInstance().isCached(fileName)) {
			HttpClients.download(gift.effectUrl, new UrlRequest<>(gift.effectUrl), FileUtil.commonSvgaPath(), fileName, gift.effectUrl).setPriority(2).enableCache().setMode(0).start();
		}
		return null;
	}
	
	/**
	 * Assumes both lists are already sorted by ascending seq. Each from-gift goes before the first
	 * to-gift with an equal or higher seq, and the scan resumes just past the last insert. For
	 * example, to-seqs [2,5,9] and from-seqs [3,9] give [2,3,5,9,9], with the free 9 placed before
	 * the pay 9.
	 */
	private void mergeSortedGifts(ArrayList<Gift> fromList, ArrayList<Gift> toList) {
		int searchPos = 0;
		for (Gift gift : fromList) {
			int insertPos = toList.size();
			for (int j = searchPos; j < toList.size(); j++) {
				Gift comparison = toList.get(j);
				if (gift.seq <= comparison.seq) {
					insertPos = j;
					break;
				}
			}
			toList.add(insertPos, gift);
			searchPos = insertPos + 1;
		}
	}

    /**
     * Without a gift_timestamp object, the method returns before posting any event. A missing
     * field reads as 0, which never beats the stored default of 0. For example, a server common
     * value of 120 against a stored 100 stores 120 and sets the "new" flag; the flags are only set
     * here, never cleared. Whenever the object exists, the 6506 event is posted with the type.
     */
    private void updateGiftTimestamps(JSONObject json, int type) {
        JSONObject timestampJson = json.optJSONObject("gift_timestamp");
        if (timestampJson == null)
            return;
        long commonGift = timestampJson.optLong("common_gift");
        long nobleGift = timestampJson.optLong("noble_gift");
        long localCommonGift = PreferenceStore.getInstance().getLong("common_gift_timestamp_song"+type, 0L);
        long localNobleGift = PreferenceStore.getInstance().getLong("noble_gift_timestamp_song"+type, 0L);
        if (commonGift > localCommonGift) {
            PreferenceStore.getInstance().putLong("common_gift_timestamp_song"+type, commonGift);
            PreferenceStore.getInstance().putBoolean("common_gift_new_song"+type, true);
        }
        if (nobleGift > localNobleGift) {
            PreferenceStore.getInstance().putLong("noble_gift_timestamp_song"+type, nobleGift);
            PreferenceStore.getInstance().putBoolean("noble_gift_new_song"+type, true);
        }
        EventDispatcher.Event event = new EventDispatcher.Event(6506);
        event.payloadG = type;
        EventDispatcher.getInstance().post(event);
    }

	/**
	 * A missing or empty file does nothing. Types 0, 1, 2, 3, 4 and 6 each pick a parser; any
	 * other type, such as 8, is ignored. Parsing is queued as another task even though this
	 * already runs on the pool.
	 */
	private void loadCachedList(String cacheFileName, int cacheType) {
		File cacheFile = new File(FileUtil.downloadPath(), cacheFileName);
		String cachedData = FileUtil.readFile(cacheFile, false);
        if (TextUtils.isEmpty(cachedData)) {
            return;
        }
		if (cacheType == 0) {
            parseGiftAsync(cachedData, cacheType, true);
		}
		else if (cacheType == 1 || cacheType == 2 || cacheType == 4) {
            parseKtvGiftAsync(cachedData, cacheType, true);
		}
		else if (cacheType == 3) {
            parseGameGiftAsync(cachedData, true);
		}
		else if (cacheType == 6) {
			parseHotGiftAsync(cachedData, true);
		}
	}
	
	/**
	 * The 6506 event is posted only when the response is valid and ret is 0. Its result is TRUE
	 * only when create_time exceeds both stored timestamps. For example, create 150 against common
	 * 120 and noble 160 posts the event without TRUE.
	 */
	private void handleCreateTime(String data, int id) {
        try {
            JSONObject json = new JSONObject(data);
            if (!ResponseParser.isResponseWithoutCode(json)) {
                return;
            }
            JSONObject response = ResponseParser.getResponseData(json);
            if (response.getInt("ret") != 0) {
                return;
            }
            long createTime = response.getLong("create_time");
            long distinctCreateTimeNormal = PreferenceStore.getInstance().getLong("common_gift_timestamp_song"+id, 0L);
            long distinctCreateTimeNoble = PreferenceStore.getInstance().getLong("noble_gift_timestamp_song"+id, 0L);
            EventDispatcher.Event event = new EventDispatcher.Event(6506);
            event.payloadG = id;
            if (createTime > distinctCreateTimeNormal
                    && createTime > distinctCreateTimeNoble) {
                event.result = Boolean.TRUE;
            }
            EventDispatcher.getInstance().post(event);
        }
        catch (Exception e) {
        }
	}
	
	/**
	 * response_data is read as a string and parsed again. The method returns early unless the
	 * status has no error and pop equals 1.
	 */
	private void handlePopResponse(String data, UserModel user) {
		try {
			JSONObject json = new JSONObject(data);
			JSONObject status = json.getJSONObject("response_status");
			if (status.has("error") && !"".equals(status.getString("error"))) {
				return;
			}
			JSONObject returnJson = new JSONObject(json.getString("response_data"));
			if (returnJson.getInt("pop") != 1) {
				return;
			}
			int salt = returnJson.getInt("salt");
			String sign = returnJson.getString("sign");
			int gid = returnJson.getInt("gid");
			int qty = returnJson.getInt("give_coin");
		}
		catch (Exception e) {
		}
	}
	
	/**
	 * The type picks the branch. The tag's runtime type depends on that branch: an Integer for
	 * list types, a Bundle for 1 and 11, a UserModel for 6, and a String for 7. Sending a
	 * mismatched tag throws ClassCastException from the cast.
	 */
	public void onGiftResponse(int result, String data, int type, Object tag) {
		long endTime;
		switch (type) {
			case 0: {
				if (result == 200) {
					parseGiftAsync(data, (Integer) tag, false);
				}
				break;
			}
			// The analytics event below is sent for every reply in this case. ok is 1 only for
			// HTTP 200. fs starts as "0", or as the HTTP code otherwise (for example, 500 gives ok
			// 0 and fs "500"), and it is replaced by the server code when the status reports one.
			case 1:
			case 11: {
				Bundle extras = (Bundle) tag;
				long startTime = extras.getLong("start_time", 0);
				boolean cocosCall = extras.getBoolean("cocosCall", false);
				endTime = System.currentTimeMillis() - startTime;
				int ok = result == 200 ? 1 : 0;
				String fs = result == 200 ? "0" : String.valueOf(result);
				if (result == 200) {
					try {
						JSONObject response = new JSONObject(data);
						JSONObject status = response.optJSONObject("response_status");
						JSONObject respData = response.optJSONObject("response_data");
						// A status without "code" counts as success. A missing response_status is
						// null here, so the exception is caught and logged, and the event is still
						// tracked.
						if (!status.has("code")) {
							// A one-time flag: the first successful send reports and clears it, so
							// later sends skip the report.
							if (FeedbackReportStore.getInstance().getBoolean("send_gift_success", true)) {
								FeedbackReportStore.getInstance().putBoolean("send_gift_success", false);
								ReportUtil.reportToFacebook("send_gift_success");
							}
							// These values come from the extras the caller filled. Any missing key
							// reads as 0, false or null.
							int giftCount = extras.getInt("sendGiftCount");
							String songName = extras.getString("songName");
							int songId = extras.getInt("songId");
							int cpStatus = extras.getInt("cpStatus");
							int userId = extras.getInt("uid");
							int price = extras.getInt("price");
							boolean isVip = extras.getInt("isVip") == 1;
							if (isVip) {
								ResourceProvider.getInstance().showToast(R.string.vip_gift);
							}
							String giftName = extras.getString("name");
							int id = extras.getInt("gid");
							int offset = extras.getInt("offset");
							// Used as the balance passed to listeners; for example, price 30 and
							// count 5 give 150.
							int totalValue = price * giftCount;
							int multiple = respData.optInt("charmMultiple");
							PreferenceStore.getInstance().putLong("key_consumption_task_last_consumption_time", System.currentTimeMillis());
							// For a lucky box, the real gift id and name come from the response.
							// The gift is looked up in mainGifts and knapsackGifts, then among the
							// hot gifts. The bundled animation shows with that gift's image only
							// if a gift is found.
							if (type == 11) {
								LoginPrefs.getInstance().putLong("key_works_lucky_box_send", System.currentTimeMillis());
								id = respData.optInt("gid");
								giftName = respData.optString("gift_name");
								Gift luckyBoxGift = GiftManager.getInstance().findGiftById(id);
								if (luckyBoxGift == null) {
                                    luckyBoxGift = GiftManager.getInstance().findHotGiftById(id);
								}
								if (luckyBoxGift != null) {
									GiftAnimManager.AnimTask animTask = new GiftAnimManager.AnimTask();
									animTask.path = "svga/fuyunlihe.svga";
									animTask.type = "svga";
									animTask.inAssets = true;
									animTask.put("gift", luckyBoxGift.image);
                                    BarrageManager.Holder.getOrCreate().showLuckyBox(animTask);
								}
							}
                            // Receives the id possibly replaced by the lucky-box branch above.
                            BarrageManager.Holder.getOrCreate().onGiftSent(songId, id, giftCount, offset, multiple, cpStatus);
							UserInfoManager.getInstance().getCachedUser(userId);
							int balance = 0;
							int point = 0;
							// Within this case, type is always 1 or 11, so balance gets totalValue
							// and point stays 0.
							if (type == 1 || type == 11) {
								balance = totalValue;
							} else {
								point = giftCount;
							}
							// uid and songId are added to the response data before it reaches
							// listeners.
							respData.put("uid", userId);
							respData.put("songId", songId);
							if (this.listeners != null) {
								for (GiftManager.GiftListener listener : this.listeners) {
									listener.onSendResult(0, respData, id, giftCount, balance, point);
								}
							}
						} else {
							// On failure, listeners receive the server code and the whole
							// response, with zero gift values. Code -166 also shows the server's
							// error text as a toast. Because a listener exception is caught below,
							// listeners later in the list are skipped.
							int code = status.getInt("code");
							String errorMsg = status.optString("error");
							if (this.listeners != null) {
								for (GiftManager.GiftListener listener : this.listeners) {
									listener.onSendResult(code, response, 0, 0, 0, 0);
								}
							}
							if (code == -166) {
								TipToast.showMessage(context, errorMsg);
							}
							fs = String.valueOf(code);
						}
					}
					catch (Exception e) {
						LogUtil.error("GiftManager", "sendError:" + e.getMessage());
					}
				}
				ReportUtil.trackEventPairs("send_gift_all_scene", "state", ok, "datetime", endTime, "fs", fs);
				break;
			}
			// The Integer tag becomes the type of parseGiftListByType, which picks its cache file.
			case 3: {
				if (result == 200) {
					parseKtvGiftAsync(data, (Integer) tag, false);
				}
				break;
			}
			case 6: {
				if (result == 200) {
					handlePopResponse(data, (UserModel) tag);
				}
				break;
			}
			// Event 6611 is posted for every reply. success and the payloads are set only when the
			// response parses without a code; the String tag is echoed back as payloadG.
			case 7: {
				EventDispatcher.Event event = new EventDispatcher.Event(6611);
				if (result == 200) {
					try {
						JSONObject json = new JSONObject(data);
						int code = ResponseParser.getResponseCode(json);
						if (ResponseParser.isResponseWithoutCode(json)) {
							JSONObject data_ = ResponseParser.getResponseData(json);
							String songId = (String) tag;
							event.success = true;
							event.payloadG = songId;
							event.payloadH = data_.optString("sessionId");
						}
					}
					catch (Exception e) {
					}
				}

				EventDispatcher.getInstance().post(event);
				break;
			}
			// Event 6202 always carries the requested type. On success it also carries the
			// TimedGift list, which replaces knapsackGifts for type 0 or secondaryGifts for any
			// other type. This update is not done under the instance lock.
			case 8: {
				EventDispatcher.Event event = new EventDispatcher.Event(6202);
				int gtype = (Integer) tag;
				event.payloadG = gtype;
				if (result == 200) {
					try {
						JSONObject json = new JSONObject(data);
						if (ResponseParser.isResponseWithoutCode(json)) {
							JSONArray list = ResponseParser.getResponseArray(json);
							ArrayList<TimedGift> gifts = new ArrayList<TimedGift>();
							if (list != null) {
								for (int i = 0; i < list.length(); i++) {
									gifts.add(TimedGift.parse4(list.getJSONObject(i)));
								}
							}
							cacheGiftFiles(gifts);
							event.ignoreResult = true; // the flag its two listeners (pack page, gift panel) read
							event.result = gifts;
							if (gtype == 0) {
								this.knapsackGifts.clear();
								this.knapsackGifts.addAll(gifts);
							} else {
								this.secondaryGifts.clear();
								this.secondaryGifts.addAll(gifts);
							}
						}
					}
					catch (Exception e) {
					}
				}
				EventDispatcher.getInstance().post(event);
				break;
			}
			// Event 6203 is posted for every reply. result is true only when response_data.flag is
			// 1.
			case 9: {
				EventDispatcher.Event event = new EventDispatcher.Event(6203);
				if (result == 200) {
					try {
						JSONObject json = new JSONObject(data);
						if (ResponseParser.isResponseWithoutCode(json)) {
							JSONObject data_ = ResponseParser.getResponseData(json);
							boolean exist = data_.optInt("flag") == 1;
							event.success = true;
							event.result = exist;
						}
					}
					catch (Exception e) {
					}
				}
				EventDispatcher.getInstance().post(event);
				break;
			}
			// The Integer tag is the suffix of the timestamp keys compared in handleCreateTime.
			case 10: {
				if (result == 200) {
					handleCreateTime(data, (Integer) tag);
				}
				break;
			}
			// An error status posts the failure and returns, so the event is not posted a second
			// time below. Code 10007 uses a localized message instead of the server text. On
			// success, id and name come from response_data and the tag is echoed back as result.
			// Only JSONException is caught.
			case 13: {
				EventDispatcher.Event event = new EventDispatcher.Event(10117);
				event.success = false;
				if (result == 200) {
					try {
						JSONObject json = new JSONObject(data);
						if (json.has("response_status")) {
							JSONObject status = json.getJSONObject("response_status");
							String error = status.optString("error");
							int code = status.optInt("code");
							if (!TextUtils.isEmpty(error)) {
								if (code == 10007) {
									event.message = App.getLocalizedString(R.string.cant_return_gift_tip);
								}
								else {
									event.message = error;
								}
								EventDispatcher.getInstance().post(event);
								return;
							}
						}
						if (json.has("response_data")) {
							JSONObject data_ = json.getJSONObject("response_data");
							event.success = true;
							event.payloadG = data_.opt("id");
							event.payloadH = data_.opt("name");
							event.result = tag;
						}
					}
					catch (JSONException e) {
					}
				}
				EventDispatcher.getInstance().post(event);
				break;
			}
			// Hot gift list from the network; it is cached and its load time recorded.
			case 14: {
				if (result == 200) {
					parseHotGiftAsync(data, false);
				}
				break;
			}
			// Generic list delivered through onRawListLoaded.
			case 15: {
				if (result == 200) {
					parseObjectAsync(data);
				}
				break;
			}
			// Effect resource list; entries are only downloaded, and no listener is told.
			case 16: {
				if (result == 200) {
					parseSvgaAsync(data);
				}
				break;
			}
			// Game gift list from the network, as opposed to the type-3 cache replay.
			case 17: {
				if (result == 200) {
					parseGameGiftAsync(data, false);
				}
				break;
			}
			// Unknown request types are ignored without any event.
			default:
				break;
		}
	}
	
	/**
	 * Every callback is called on the handler thread, except onSendResult, which runs on the
	 * thread that delivers the network response. Only onSendResult must be implemented; the other
	 * callbacks default to doing nothing.
	 */
	public static interface GiftListener {
		
		/**
		 * Fired for parseGiftListByType results. isCache is true for replays of cache files.
		 */
		default void onGiftListsUpdated(ArrayList<Gift> payGifts, ArrayList<Gift> nobleGifts, ArrayList<Gift> activityGifts, ArrayList<Gift> reserveGifts, ArrayList<Gift> treasureGifts, ArrayList<Gift> weekstarGifts, ArrayList<Gift> countryGifts, ArrayList<Gift> rareGifts, ArrayList<GiftCategory> originCategorys, ArrayList<GiftCategory> categorys, ArrayList<BoxGift> luckyBoxGifts, int type, boolean isCache) {}

		/**
		 * Fired for parseGiftList results. The spareGifts argument holds the rare gifts.
		 */
		default void onGiftListsPartial(ArrayList<Gift> payGifts, ArrayList<Gift> nobleGifts, ArrayList<Gift> activityGifts, ArrayList<Gift> reserveGifts, ArrayList<Gift> spareGifts, ArrayList<GiftCategory> originCategorys, ArrayList<GiftCategory> categorys, int type) {}

		/**
		 * Fired with the game gift list, which excludes gifts reporting isPkFree.
		 */
		default void onGiftListLoaded(ArrayList<Gift> list) {}
		
		/**
		 * Code 0 means success, with the response data and the gift values. Any other code passes
		 * the whole response and zeros. An exception thrown here is caught and logged by the
		 * caller.
		 */
		void onSendResult(int code, JSONObject result, int giftId, int count, int balance, int point) throws RemoteException, JSONException;
		
		/**
		 * Fired with the list read from the rawItems field at delivery time.
		 */
		default void onRawListLoaded(List<Object> list) {}

	}

}
