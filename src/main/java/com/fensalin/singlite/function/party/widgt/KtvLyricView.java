/*
 * Shows karaoke lyrics for one ChorusEntry through the LyricView2 drawer inside an inflated
 * LyricView. bindSong looks for the song's lyric file by song id. If the file is missing, it
 * starts one download per song id and clears the lines. When that download finishes for the song
 * still bound, onComplete calls bindSong again, which then loads the file. updateProgress moves
 * the highlighted line. setFrom and setShowType store flags that bindSong and updateProgress read
 * later.
 */
package com.fensalin.singlite.function.party.widgt;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;
import com.fensalin.singlite.deprecate.views.LyricView;
import com.fensalin.singlite.deprecate.views.LyricView2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.build.UrlConfig;
import app.util.ScreenUtil;

import download2.DownloadManager;
import download2.SingletonDownloadManager;

public class KtvLyricView extends FrameLayout implements DownloadManager.DownloadListener {
    /**
     * Computed once when the class loads and passed to loadLyrics as the top offset in pixels.
     */
    private static final float lyricTopOffset = ScreenUtil.dipToPxCeil(22.0F);
    private LyricView lyricView;
    private LyricView2 drawer;
    private ChorusEntry songInfo;
    /**
     * Passed as the last argument to loadLyrics, shiftLines and updateFirstLine.
     */
    private final int fixedLimit = 5;
    private int showType;

    /**
     * Directories are searched in list order. Only UrlConfig.lyricDirPath is added, and it is also
     * the download target in requestLyric.
     */
    private List<String> lyricSearchDirs = new ArrayList<>();
    private int from = 0;
    /**
     * Song ids whose download has already been started. This class never removes entries, so each
     * id is requested at most once for the life of the view.
     */
    private List<Long> requestedTimes = new ArrayList<>();

    public KtvLyricView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KtvLyricView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // Local lyric file name: the song id, plus ".lyd" when the source is a .lyd file.
    private String buildFileName(int songId, String songName) {
        // For example, id 42 with name "Song.lyd" gives "42.lyd", and with name "Song" gives "42".
        return songName.endsWith(".lyd") ? songId + ".lyd" : songId + "";
    }

    private void initView(Context mContext) {
        lyricSearchDirs.add(UrlConfig.lyricDirPath);
        LayoutInflater.from(mContext).inflate(R.layout.layout_ktv_lyric_view, this, true);
        lyricView = findViewById(R.id.lyric_view);
        drawer = lyricView.getDrawer();
        drawer.setHighlightColor(App.resolveColor(R.color.color_D8BDFF));
        drawer.setStretchFill(false);
        // Before any song is bound, the drawer shows one visible line with no scaling, is scrolled
        // by the full screen height, and has its current line at time 0.
        drawer.setVisibleRange(0, 1);
        drawer.setLineScale(0f);
        drawer.setScrollY(ScreenUtil.getScreenHeight());
        drawer.updateCurrentLine(0, 0);
    }

    private File findLyricFile(String fileName) {
        // Returns the first directory that has the file, or null when none does.
        for (String dir : lyricSearchDirs) {
            File f = new File(dir, fileName);
            if (f.exists()) {
                return f;
            }
        }
        return null;
    }

    private void requestLyric(int songId, String songName) {
        // The id is cast to long because the list holds Long. An int argument would box to Integer
        // and never equal a stored Long.
        if (requestedTimes.contains((long) songId)) {
            return;
        }
        requestedTimes.add((long) songId);

        String fileName = buildFileName(songId, songName);
        String path = UrlConfig.lyricDirPath;
        // This view registers itself as the listener, so onComplete receives the finished
        // download.
        SingletonDownloadManager.getInstance().startDownload(songName, (long) songId, fileName, path, this, false, false, null, false);
    }

    @Override
    public void onProgress(long id, long total, long speed, String fileName) {
    }

    /**
     * A null result means a download may have been started. The path reaches the view later
     * through onComplete, which calls bindSong again.
     */
    public String getLyricPath(int songId, String songName) {
        File file = findLyricFile(buildFileName(songId, songName));
        if (file == null) {
            requestLyric(songId, songName);
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Each early return clears the drawer, so a null song, an empty name or a missing file leaves
     * no lines from a previous song on screen.
     */
    public synchronized void bindSong(ChorusEntry songInfo) {
        this.songInfo = songInfo;
        if (songInfo == null) {
            drawer.clearLines();
            return;
        }
        int songId = songInfo.getSongId();
        String songName = songInfo.getDisplayName();

        if (TextUtils.isEmpty(songName)) {
            drawer.clearLines();
            return;
        }

        String lyricPath = getLyricPath(songId, songName);
        if (TextUtils.isEmpty(lyricPath)) {
            drawer.clearLines();
            return;
        }

        drawer.loadLyrics(songId, false, lyricTopOffset, lyricPath, 0, songInfo.getDisplayName().endsWith("lyd"), fixedLimit);
        // With a clip range, the lines are shifted to fit the clip's start and end.
        if (this.songInfo.hasClipRange())
            drawer.shiftLines(this.songInfo.getClipStart(), this.songInfo.getClipEnd(), fixedLimit);

        drawer.loadPortrait(null);
        drawer.updateCurrentLine(0L, 0L);
        drawer.setScrollY(ScreenUtil.dipToPx(100));
        // Applies only when setFrom(1) and setShowType(1) were both called before binding.
        if (from == 1 && showType == 1) {
            drawer.updateFirstLine(fixedLimit);
        }
        lyricView.invalidate();
    }

    public void releaseLyric() {
        if (lyricView != null) {
            lyricView.recycleDrawer();
        }
    }

    public void updateProgress(long currentPosition) {
        // The view is redrawn even for showType 1, where the current line is never advanced by
        // playback position.
        lyricView.invalidate();

        if (showType == 1) return;

        drawer.updateCurrentLine(currentPosition, 0L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Re-binding on attach reloads the stored song into the drawer.
        if (this.songInfo != null) bindSong(this.songInfo);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setChorusHead(ChorusEntry entry) {
        drawer.loadPortrait(entry);
        drawer.setCompactMode(true);
    }

    public void setFrom(int from) {
        this.from = from;
        drawer.applyLargeStyle(from == 1);
    }

    public void setPlayerCallback(LyricView2.PlayMsProvider playMsProvider) {
        drawer.setPlayMsSource(playMsProvider);
    }

    public void setShowType(int showType) {
        this.showType = showType;
        // Only 0 and 1 change stretch fill. Any other value is stored but leaves the drawer
        // unchanged.
        switch (showType) {
            case 0:
                drawer.setStretchFill(false);
                break;
            case 1:
                drawer.setStretchFill(true);
                break;
        }
    }

    @Override
    public void onComplete(long songId, int result, long size, String path) {
        // Completions for other songs are ignored, and result is not checked. If the file is still
        // missing, bindSong clears the lines, and requestLyric returns early because the id is
        // already recorded.
        if (songInfo != null && songInfo.getSongId() == songId) {
            bindSong(songInfo);
        }
    }
}
