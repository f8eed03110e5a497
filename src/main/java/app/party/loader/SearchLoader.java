/*
 * Runs paged keyword searches of one result type and turns each response into a typed list for an
 * ItemChangeListener. A caller starts with loadFirst, refresh or loadMore; each sets loadMode and
 * offset, then requestPage sends a GET with start and length taken from those fields. HttpsUtils
 * answers through onResult, which hands a 200 body to parseResponse. That method reads
 * response_data.result[0].data and builds users, works, party rooms or home rooms by type, or for
 * type 1 passes the array to an asynchronous converter. Every outcome reaches the listener as
 * (type, loadMode, list, hasMore); the list is null on a transport or parse failure and empty on
 * an unsuccessful response.
 */
package app.party.loader;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.PartyRoom;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;

import app.build.UrlConfig;

import home.HomeRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.ResponseParser;

import org.json.JSONArray;
import org.json.JSONObject;

import app.accompany.AccompanyDownloadStateHelper;

import download2.HttpsUtils;

import app.callback.ItemChangeListener;

import app.music.Work;

import app.provider.HomeRepository;

import app.image3.ViewUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class SearchLoader implements HttpsUtils.Callback {
    /**
     * Created only for type 1; for every other type it stays null.
     */
    private AccompanyDownloadStateHelper asyncProcessor;
    private int type;
    private int loadMode;
    private String keyword;
    /**
     * Start index of the page being requested; 0 on the first page and after refresh.
     */
    private int offset = 0;
    /**
     * Items per page, also sent as the request length and used to judge hasMore; type 3 uses 10
     * instead.
     */
    private int pageSize = 20;
    private ItemChangeListener listener;
    /**
     * These three values go to the listener as loadMode so it can tell a first load, a refresh and
     * an appended page apart.
     */
    final private int modeInitial = 1;
    final private int modeRefresh = 2;
    final private int modeMore = 3;

    public SearchLoader(int type, String keyword) {
        this.type = type;
        this.keyword = keyword;

        switch (type) {
            case 1:
                asyncProcessor = new AccompanyDownloadStateHelper(false);
                break;
            case 3:
                pageSize = 10;
                break;
        }
    }

    /**
     * Callback target for the asynchronous type 1 conversion; the converted result is cast to a
     * List before delivery.
     */
    private void deliverResult(boolean hasMore, Object result) {
        if (listener != null) {
            listener.onItemChanged(type, loadMode, (List<?>) result, hasMore);
        }
    }

    private void parseResponse(String content, int ext) {
        try {
            JSONObject root = new JSONObject(content);
            JSONObject result;
            if (ResponseParser.isSuccess(root)) {
                result = root.getJSONObject("response_data");
                JSONArray arr = result.getJSONArray("result");
                // Only the first element of result is read; an empty result array throws and ends
                // in the null-list delivery below.
                JSONArray list = ((JSONObject) arr.get(0)).getJSONArray("data");
                boolean hasMore;
                if (type == 3) {
                    hasMore = result.optBoolean("has_next");
                } else {
                    // A full page suggests more may follow: with pageSize 20, 20 items gives true
                    // and 19 gives false. Type 3 instead trusts the server's has_next flag.
                    hasMore = list.length() < pageSize ? false : true;
                }
                switch (type) {
                    case 1: {
                        if (asyncProcessor != null && list != null) {
                            // Returning here means delivery happens later, when the converter
                            // calls deliverResult.
                            asyncProcessor.parseAccompaniesAsync(list, data -> deliverResult(hasMore, data));
                            return;
                        }
                        // 没有异步转换时按用户列表解析
                    }
                    case 2: {
                        List<UserInfo2> users = new ArrayList<>();
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject o = list.getJSONObject(i);
                            users.add(UserInfo2.parseJson(o));
                        }
                        if (listener != null) {
                            listener.onItemChanged(type, loadMode, users, hasMore);
                        }
                        break;
                    }
                    case 3: {
                        List<Work> list2 = new ArrayList<>();
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject o = list.getJSONObject(i);
                            // Entries for which Work.fromJson returns null are dropped, so the
                            // list can be shorter than the raw array.
                            Work work = Work.fromJson(o);
                            if (work != null) {
                                list2.add(work);
                            }
                        }
                        if (listener != null) {
                            listener.onItemChanged(type, loadMode, list2, hasMore);
                        }
                        break;
                    }
                    case 4: {
                        List<PartyRoom> parties = new ArrayList<PartyRoom>();
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject o = list.getJSONObject(i);
                            PartyRoom p = PartyRoom.parse(o);
                            parties.add(p);
                        }
                        if (listener != null) {
                            listener.onItemChanged(type, loadMode, parties, hasMore);
                        }
                        break;
                    }
                    case 10: {
                        // Gson maps the raw array text straight to HomeRoom objects instead of
                        // parsing item by item.
                        List<HomeRoom> rooms = new Gson().fromJson(list.toString(),
                                new TypeToken<List<HomeRoom>>() {
                                }.getType());

                        if (!ViewUtils.isListEmpty(rooms)) {
                            for (HomeRoom room : rooms) {
                                // Each room's theme is looked up by its themeId before the list is
                                // delivered.
                                room.setTheme(HomeRepository.Companion.getGameInfo(room.getThemeId()));
                            }
                        }
                        if (listener != null) {
                            listener.onItemChanged(type, loadMode, rooms, hasMore);
                        }
                        break;
                    }
                    default: {
                        // 未知类型按空列表返回
                        if (listener != null) {
                            listener.onItemChanged(type, loadMode, new ArrayList<>(), false);
                        }
                        break;
                    }
                }
                // Leaving here keeps the non-success branch below from delivering a second, empty
                // result.
                return;
            }
            // A well-formed but unsuccessful response yields an empty list, unlike the null sent
            // for exceptions.
            if (listener != null) {
                listener.onItemChanged(type, loadMode, new ArrayList<>(), false);
            }
        } catch (Exception e) {
            if (listener != null) {
                // Any parse error, such as a missing key or a wrong element type, reaches the
                // listener as a null list with hasMore false.
                listener.onItemChanged(type, loadMode, null, false);
            }
        }
    }

    public void loadMore() {
        loadMode = modeMore;
        // Offset moves before the request, so successive calls ask for starts 20, 40, 60 with the
        // default page size.
        offset += pageSize;
        requestPage();
    }

    public void refresh() {
        loadMode = modeRefresh;
        offset = 0;
        requestPage();
    }

    public void requestPage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "Search.search");
        params.put("uid", App.getInstance().getUserId());
        params.put("token", App.getInstance().getToken());
        params.put("query", keyword);
        params.put("type", type);
        params.put("ratio", "130*130");
        params.put("ext", 720 + 4);
        // start and length together select the page; a refresh or first load always sends start 0.
        params.put("start", offset);
        params.put("length", pageSize);
        HttpsUtils.request(UrlConfig.indexUrl, "Search.search", HttpsUtils.HttpMethod.GET,
                           params, this, loadMode, null);
    }


    public boolean hasMore() {
        // True only while offset is still 0, that is, before any loadMore has run.
        return offset == 0 ? true : false;
    }

    public void loadFirst() {
        loadMode = modeInitial;
        offset = 0;
        requestPage();
    }

    /**
     * The listener can be swapped at any time, because every delivery path checks it for null
     * first.
     */
    public void setListener(ItemChangeListener l) {
        listener = l;
        if (l == null) {
            // 取消未完成的异步转换
            if (asyncProcessor != null) {
                asyncProcessor.cancel();
            }
        }
    }

    public void setKeyword(String k) {
        keyword = k;
    }

    @Override
    public void onResult(int resultCode, String content, int ext, Object obj) {
        // Only HTTP 200 is parsed; any other code is reported as a null list with no more pages.
        if (resultCode == 200) {
            parseResponse(content, ext);
        } else {
            if (listener != null) {
                listener.onItemChanged(type, loadMode, null, false);
            }
        }
    }
}
