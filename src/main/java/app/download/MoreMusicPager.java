/*
 * Loads the current user's remote music list in offset pages of 20 with a GET request. The request
 * parameters live in the shared extras map, and each paging call updates it. loadMore and refresh
 * only move the start offset; loadPage then sends extras and reports the parsed songs to the
 * listener. parseResponse reads one of two JSON shapes depending on type and sets hasMore as a
 * side effect. It also flags songs that a local database query returns with sample rate 1. For
 * this reason hasMore is valid only after parsing, which is when loadPage reads it.
 */
package app.download;

import com.fensalin.singlite.App;

import app.build.UrlConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.datacenter.dao.SongDaoKt;
import app.model.ApiResponse2;
import app.music.Song;
import app.songs.SongListData;
import app.songs.SongPageData;

import download2.HttpsUtils;

import ui.list.AbstractListController;

public class MoreMusicPager extends AbstractListController {
    private final int pageSize = 20;
    private boolean hasMore;
    private int offset = 0;
    private int type;

    public MoreMusicPager(int type) {
        super();
        this.type = type;
        this.extras = new HashMap<>();
        this.extras.put("uid", App.getInstance().getUserId());
        this.extras.put("token", App.getInstance().getToken());
        this.extras.put("action", "MyMusic.getMoreMusic");
        this.extras.put("type", type);
        this.extras.put("start", offset);
        this.extras.put("length", pageSize);
        this.extras.put("ratios", "130*130");
    }

    @Override
    public void loadMore() {
        // Advances start by one page, e.g. 0 to 20 to 40; the next loadPage sends the new value.
        offset += pageSize;
        this.extras.put("start", offset);
    }

    @Override
    public void refresh() {
        offset = 0;
        this.extras.put("start", 0);
    }

    @Override
    public void loadPage(final int page) {
        HttpsUtils.request(UrlConfig.indexUrl, "MyMusic.getMoreMusic", HttpsUtils.HttpMethod.GET, this.extras, new HttpsUtils.Callback() {
            @Override
            public void onResult(int code, String result, int requestCode, Object tag) {
                if (code == 200) {
                    try {
                        List<Song> list = parseResponse(result, type);
                        // parseResponse returns null instead of throwing on bad JSON; that is
                        // reported like any other failed request.
                        if (list == null) {
                            listener.onResult(-1, page, null, false, tag);
                            return;
                        }
                        listener.onResult(200, page, list, hasMore, tag);
                    } catch (Exception e) {
                        // An exception here is reported as status 200 with an empty list and
                        // hasMore false, unlike the null case above.
                        listener.onResult(200, page, new ArrayList<>(), false, tag);
                    }
                } else {
                    listener.onResult(-1, page, null, false, tag);
                }
            }
        }, page, null);
    }

    @Override
    public void onLoadFailed() {
        // Writes the current offset back into extras without changing offset itself.
        this.extras.put("start", offset);
    }

    public List<Song> parseResponse(String result, int type) {
        // The local song list is fetched once, and every remote song below is compared against it.
        List<Song> localList = SongDaoKt.queryWithAllBelongSelfNullYoutube(App.getInstance().getDatabase().getGiftDao(), 0, App.getInstance().getUserId());

        List<Song> songs = null;
        try {
            // Types other than 3 use the paged shape, whose isEnd field decides hasMore; type 3
            // uses a plain song list and infers hasMore from its size.
            if (type != 3) {
                Type jsonType = new com.google.gson.reflect.TypeToken<ApiResponse2<SongPageData>>() {
                }.getType();
                ApiResponse2<SongPageData> response = new com.google.gson.Gson().fromJson(result, jsonType);
                SongPageData obj = response.getData();
                // An isEnd of 0 means more pages remain.
                hasMore = obj.getIsEnd() == 0;
                songs = SongPageData.toSongItems(obj.getList());
            } else {
                Type jsonType = new com.google.gson.reflect.TypeToken<ApiResponse2<SongListData>>() {
                }.getType();
                ApiResponse2<SongListData> response = new com.google.gson.Gson().fromJson(result, jsonType);
                if (response == null) {
                    return null;
                }

                SongListData obj = response.getData();
                songs = SongListData.toSongItems(obj.getSongs());
                // e.g. 20 songs gives hasMore true, 12 gives false.
                hasMore = songs.size() >= pageSize;
            }
        } catch (Exception e) {
            // Any exception, including a null response or null data in the non-3 branch, ends as
            // null for the caller.
            songs = null;
        }

        if (songs == null) {
            return null;
        }

        int size = songs.size();
        int localSize = localList == null ? 0 : localList.size();

        // Mark songs that already exist locally with the same flag
        for (int i = 0; i < size; i++) {
            Song song = songs.get(i);
            // The request type is stored in each song's play count field.
            song.setPlayCount(type);

            for (int j = 0; j < localSize; j++) {
                Song localSong = localList.get(j);

                // Scans every local song for each remote song, so the cost grows with size times
                // localSize; the first id match with sample rate 1 copies that flag.
                if (song.getId() == localSong.getId() && localSong.getSampleRate() == 1) {
                    song.setSampleRate(1);
                    break;
                }
            }
        }

        // Returns the songs in a new ArrayList.
        List<Song> list = new ArrayList<>();
        list.addAll(songs);
        return list;
    }
}
