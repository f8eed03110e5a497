/*
 * Runs each song download as a chain of stages: lyrics, then an optional pitch (hsk) file, then an
 * optional original-vocal file, then the accompaniment, while reporting status to registered
 * listeners and the song database. One shared instance is the download listener passed to
 * SingletonDownloadManager for every stage. Each stage keeps its song in its own map under a task
 * id derived from the song id, and onComplete finds which map holds the id to start the next stage
 * or fail the song. Every stage puts its entry in the map before starting the transfer, so
 * callbacks, including synchronous ones, can find it.
 */
package app.download;

import android.text.TextUtils;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;

import app.build.UrlConfig;
import app.common.SongBeanMapperKt;
import app.datacenter.dao.BaseDaoKt;
import app.datacenter.dao.SongDaoKt;
import app.eventbus.EventDispatcher;
import app.eventbus.OnUpdateListener;
import app.music.Song;
import app.music2.MusicStats;
import app.diagnostics.ReportUtil;
import analytics.FeedbackReportStore;
import analytics.StatsReporter;
import download2.DownloadManager.DownloadListener;
import download2.SingletonDownloadManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DownloadManager implements DownloadListener {
    private static DownloadManager instance;
    /**
     * Notified of status changes and progress for every stage; mutated only through addListener
     * and removeListener.
     */
    private ArrayList<OnUpdateListener> listeners = null;
    /**
     * Accompaniment stage, keyed by the plain song id, so song 7 uses task id 7.
     */
    private LinkedHashMap<Long, Song> accompanyTasks = null;
    /**
     * Lyric stage, keyed by song id times 100, so song 7 uses task id 700.
     */
    private LinkedHashMap<Long, Song> pendingTasks = null;
    /**
     * Source label per song, keyed by the song id as a string; filled only by startDownload and
     * read when reporting the result.
     */
    private LinkedHashMap<String, String> sourcePaths = null;
    /**
     * Gets a song on its first enqueue and loses it when the accompaniment callback arrives or
     * any stage fails.
     */
    private LinkedHashMap<Long, Song> finishedTasks = null;
    /**
     * Pitch-file stage, keyed by song id times 200.
     */
    private LinkedHashMap<Long, Song> hskTasks = null;
    /**
     * Original-vocal stage, keyed by song id times 300.
     */
    private LinkedHashMap<Long, Song> hskPendingTasks = null;

    private DownloadManager() {
        listeners = new ArrayList<>();
        accompanyTasks = new LinkedHashMap<>();
        pendingTasks = new LinkedHashMap<>();
        sourcePaths = new LinkedHashMap<>();
        finishedTasks = new LinkedHashMap<>();
        hskTasks = new LinkedHashMap<>();
        hskPendingTasks = new LinkedHashMap<>();
    }

    /**
     * 下载原唱文件
     */
    private synchronized void downloadOriginal(Song song) {
        String originalUrl;
        // The backup URL is used only when ReportUtil.isBackup() is true and the song has one;
        // otherwise musicGuide is used.
        if(ReportUtil.isBackup() && song.musicGuideBackup != null)
            originalUrl = song.musicGuideBackup;
        else
            originalUrl = song.musicGuide;

        // Song 7 becomes task id 2100, distinct from its lyric (700), pitch (1400) and
        // accompaniment (7) ids.
        long originalId = song.getId() * 300;
        String originalFile = buildFileName(song, true);
        String savePath = UrlConfig.accompanyDirPath;
        // Deduplicates by Song equality on the values, not by task id, so an equal song already in
        // this stage is not started twice.
        if (hskPendingTasks.containsValue(song)) {
            return;
        }
        hskPendingTasks.put(originalId, song);
        // For id 52794 or a local song no transfer is made; success is reported synchronously, so
        // onComplete immediately moves the song on to the accompaniment stage.
        if(song.getId() == 52794 || song.isLocal)
            onComplete(originalId, 0, 0, null);
        else
            SingletonDownloadManager.getInstance().startDownload(originalUrl, originalId, originalFile, savePath, this, false, false, null, false);
    }

    /**
     * 下载原曲音高文件
     */
    private synchronized void downloadHskFile(Song song){
        String scoreUrl = song.getScoreFile();
        // Song 7 gets task id 1400 and file "7.hsk" under FileUtil.hskPath().
        long hskId = song.getId() * 200;
        String hskFileName = song.getId() + ".hsk";
        String hskPath = FileUtil.hskPath();
        if (hskTasks.containsValue(song)) {
            return;
        }
        hskTasks.put(hskId, song);
        // Same synchronous skip as the original stage; success here leads to the original or
        // accompaniment stage.
        if(song.getId() == 52794 || song.isLocal)
            onComplete(hskId, 0, 0, null);
        else
            SingletonDownloadManager.getInstance().startDownload(scoreUrl, hskId, hskFileName, hskPath, this, false, false, null, false);
    }

    /**
     * 下载伴奏文件
     */
    private synchronized void downloadAccompany(Song song) {
        String musicUrl;
        if(ReportUtil.isBackup() && song.backupPath != null)
            musicUrl = song.backupPath;
        else
            musicUrl= song.getPath();
        long songid = song.getId();
        String fileName = buildFileName(song, false);
        String musicSavePath = UrlConfig.accompanyDirPath;
        // Unlike the other stages this checks the key, so a second request for the same song id is
        // ignored while the first is active.
        if (accompanyTasks.containsKey(songid)) {
            return;
        }
        accompanyTasks.put(songid, song);
        SingletonDownloadManager.getInstance().startDownload(musicUrl, songid, fileName, musicSavePath, this, false, false, "accompany",true);
    }

    /**
     * Passes getMp3Encrypt() where the other stages pass a URL and goes straight to the
     * accompaniment stage, skipping lyric, pitch and original files.
     */
    private void downloadAccompanyByHash(Song song) {
        String musicHash = song.getMp3Encrypt();
        long songid = song.getId();
        String fileName = buildFileName(song, false);
        if (accompanyTasks.containsKey(songid)) {
            return;
        }
        accompanyTasks.put(songid, song);
        SingletonDownloadManager.getInstance().startDownload(musicHash, songid, fileName, UrlConfig.accompanyDirPath, this, false, false, "accompany",true);
    }

    /**
     * Lazily creates the single instance, re-checking under the class lock so concurrent first
     * calls share one object.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null)
                    instance = new DownloadManager();
            }
        }
        return instance;
    }

    /**
     * 更新状态为缓存中
     */
    private void markPreparing(Song song) {
        // Sets sampleRate to 2 and rank to the current user id, persists the song, then notifies
        // listeners with the high-risk flag false.
        song.setSampleRate(2);
        song.setRank(App.getInstance().getUserId());
        saveSong(song);
        for (OnUpdateListener listener : listeners) {
            listener.onItemLoaded(song, false);
        }
    }

    /**
     * Ends a song at any stage: reports the failure reason, resets state, deletes its stored row
     * and tells listeners.
     */
    private void onDownloadFailed(Song song, boolean highRisk, boolean veryHighRisk, String songSource) {
        if(songSource == null)
            songSource = String.valueOf(0);
        // Result code 3 is reported with the low-memory reason; every other failure is reported
        // with the timeout reason.
        if(highRisk)
            MusicStats.tracker.reportDownloadResult(song.id, songSource, false, "内存不足");
        else
            MusicStats.tracker.reportDownloadResult(song.id, songSource, false, "下载超时");

        // Clears the status and owner set by markPreparing and drops the song from finishedTasks
        // so getFinishedList no longer returns it.
        song.setSampleRate(0);
        song.setRank(0);
        finishedTasks.remove((long) song.getId());

        // Deletes only the row that belongs to both this song id and the current user id.
        SongDaoKt.deleteWithBelongSelf(App.getInstance().getDatabase().songDao(), song.getId(), App.getInstance().getUserId());
        for (OnUpdateListener listener : listeners) {
            listener.onItemLoaded(song, highRisk);
        }
    }

    /**
     * 更新状态为下载中
     */
    private void markWaiting(Song song) {
        song.setSampleRate(2);
        for (OnUpdateListener listener : listeners) {
            listener.onItemLoaded(song, false);
        }
    }

    /**
     * 更新状态为已下载
     */
    private void onDownloadSuccess(Song song) {
        // Songs queued through enqueueDownload without startDownload have no entry here, so their
        // source is reported as "0".
        String songSource = sourcePaths.get(String.valueOf(song.getId()));
        if(songSource == null)
            songSource = String.valueOf(0);
        MusicStats.tracker.reportDownload(song.id, songSource, true);
        EventDispatcher.getInstance().post(new EventDispatcher.Event(10664));
        // fileSize receives the completion time in milliseconds, not a byte count.
        song.fileSize = System.currentTimeMillis();
        song.setSampleRate(1);
        saveSong(song);
        for (OnUpdateListener listener : listeners) {
            listener.onItemLoaded(song, false);
        }
    }

    @Override
    public void onProgress(long id, long soFar, long total, String extraData) {
        Song accompanyTask = accompanyTasks.get(id);
        int progress;
        if (accompanyTask != null) {
            // When the song has a music guide the original file covered the first half, so
            // accompaniment progress runs 50 to 100; 300 of 600 bytes gives (0.5 + 0.25) * 100 =
            // 75, or 50 without a guide.
            progress = (int) (((accompanyTask.hasMusicGuide() ? 0.5f : 0.0f)
                    + soFar * (accompanyTask.hasMusicGuide() ? 0.5f : 1.0f) / total) * 100);
            accompanyTask.setMusicSize(total);
            int lastProgress = accompanyTask.getLevel();
            // Saves and broadcasts status only on reaching 100 or a jump of more than 10 points:
            // from a stored level of 40, 51 updates but 50 does not; listeners still get every
            // percentage below.
            if (progress == 100 || (progress - lastProgress) > 10) {
                accompanyTask.setLevel(progress);
                markWaiting(accompanyTask);
            }
            for (OnUpdateListener listener : listeners) {
                listener.onProgress(accompanyTask.getId(), progress);
            }
        } else {
            // Lyric and pitch stages only refresh status; they send no percentage to listeners.
            Song pendingTask = pendingTasks.get(id);
            if (pendingTask != null)
                markWaiting(pendingTask);
            else {
                Song downHskTask = hskTasks.get(id);
                if (downHskTask != null) {
                    markWaiting(downHskTask);
                } else {
                    Song originalTask = hskPendingTasks.get(id);
                    if (originalTask != null) {
                        // The original file maps to 0 to 50 percent, so 300 of 600 bytes gives 25.
                        progress = (int) ((soFar * 0.5f / total) * 100);
                        originalTask.setMusicSize(total);
                        int lastProgress = originalTask.getLevel();
                        if (progress == 100 || (progress - lastProgress) > 10) {
                            originalTask.setLevel(progress);
                            markWaiting(originalTask);
                        }
                        for (OnUpdateListener listener : listeners) {
                            listener.onProgress(originalTask.getId(), progress);
                        }
                    }
                }
            }
        }
    }

    /**
     * Public entry point: a null song is ignored; the source path is recorded before any stage so
     * the final report can use it.
     */
    public void startDownload(Song song, String filePath) {
        if (song == null)
            return;
        sourcePaths.put(String.valueOf(song.getId()), filePath);
        StatsReporter.events.reportAccDownload(String.valueOf(song.getId()), song.hasYoutubeId()?true:false, filePath);
        markPreparing(song);
        // Songs passing hasYoutubeId() skip the staged chain and download the accompaniment by
        // hash.
        if(song.hasYoutubeId())
            downloadAccompanyByHash(song);
        else
            enqueueDownload(song);
    }

    /**
     * 队列下载主调用方法，按照歌词-音高-伴奏顺序下载
     */
    public synchronized void enqueueDownload(Song song) {
        String lrcUrl = song.getLyric();
        // Song 7 gives lyric task id 700.
        long songid = song.getId() * 100; //根据song.id生成固定任务id

        String exSaveToken = String.valueOf(song.getId());
        String exFileName = exSaveToken;
        String defaultLyric = UrlConfig.accompanyDirPath;

        // A song equal to one already in the lyric or accompaniment stage is not queued again.
        if (pendingTasks.containsValue(song) || accompanyTasks.containsValue(song)) {
            return;
        }
        pendingTasks.put(songid, song);
        // finishedTasks is keyed by the plain song id, which equals the accompaniment task id, so
        // onComplete can remove it with that id.
        if(this.finishedTasks != null && !this.finishedTasks.containsValue(song))
            this.finishedTasks.put((long) song.getId(), song);
        // With no lyric URL, a local song or id 52794, success is reported synchronously and
        // onComplete moves on to the next stage at once.
        if (song.getId() == 52794 || song.isLocal || TextUtils.isEmpty(song.lyric))
            onComplete(songid, 0, 0, null);
        else
            SingletonDownloadManager.getInstance().startDownload(lrcUrl, songid, exFileName, defaultLyric, this, true, false, null, false);
    }

    /**
     * Returns a new list, so callers can change it without touching finishedTasks.
     */
    public ArrayList<Song> getFinishedList() {
        ArrayList<Song> arrayList = new ArrayList<>();
        arrayList.addAll(this.finishedTasks.values());
        return arrayList;
    }

    private static final String DOWNLOAD_FLAG = "norig_";

    /**
     * 构建文件名
     */
    public String buildFileName(Song song, boolean notMakeSame) {
        // For song 42, true gives "norig_42.hsing" and false gives "42.hsing"; the prefix keeps
        // the original and accompaniment files apart in the shared accompaniment directory.
        String result;
        if (notMakeSame)
            result = DOWNLOAD_FLAG + song.getId() + ".hsing";
        else
            result = song.getId() + ".hsing";
        return result;
    }

    public void saveSong(Song song) {
        if (song != null) {
            // The cache key is rebuilt before the song is mapped to a bean and inserted
            // synchronously; a null song is ignored.
            song.buildCacheKey();
            BaseDaoKt.insertSync(App.getInstance().getDatabase().songDao(), SongBeanMapperKt.toSongBean(song));
        }
    }

    public void addListener(OnUpdateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnUpdateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onComplete(long id, int result, long size, String savePath) {
        boolean succeed = result == 0;  //下载结果错误码result=0成功
        boolean highRisk = result == 3; //错误码3按内存不足上报
        // Always false here; passed along to onDownloadFailed for each stage.
        boolean veryHighRisk = false;
        // The maps are checked in chain order and task ids differ by multiplier, so the first map
        // holding the id names the stage.
        Song accompanyTask = accompanyTasks.get(id);
        if (accompanyTask != null) {
            accompanyTask.setMusicSize(size);
            if (!succeed) {
                onDownloadFailed(accompanyTask, highRisk, veryHighRisk, sourcePaths.get(String.valueOf(accompanyTask.getId())));
            } else {
                onDownloadSuccess(accompanyTask);
                // Counts successful accompaniment downloads up to 3 and reports the event once: a
                // stored 2 becomes 3 and is reported, while a stored 3 is left alone.
                int prev = FeedbackReportStore.getInstance().getInt("load_three_accompany_success",0);
                if (prev < 3) {
                    int result1 = prev + 1;
                    FeedbackReportStore.getInstance().putInt("load_three_accompany_success", result1);
                    if (result1 == 3) {
                        ReportUtil.reportToFacebook("load_three_accompany_success");
                    }
                }
            }
            // Since the accompaniment task id equals the song id, this removes the same song from
            // finishedTasks on success and failure alike.
            accompanyTasks.remove(id);
            finishedTasks.remove(id);
        } else {
            Song pendingTask = pendingTasks.get(id);
            if (pendingTask != null) {
                if (succeed) {
                    // Without a score file the pitch stage is skipped and the song goes to the
                    // original file if it has a music guide, else straight to the accompaniment.
                    if(TextUtils.isEmpty(pendingTask.scoreFile)){
                        if(pendingTask.hasMusicGuide())
                            downloadOriginal(pendingTask);
                        else
                            downloadAccompany(pendingTask);
                    } else {
                        downloadHskFile(pendingTask);
                    }
                } else {
                    onDownloadFailed(pendingTask, highRisk, veryHighRisk, sourcePaths.get(String.valueOf(pendingTask.getId())));
                }
                // The entry is removed only after dispatch; the next stage has already put the
                // song in its own map.
                pendingTasks.remove(id);
            } else {
                Song hskTask = hskTasks.get(id);
                if (hskTask != null) {
                    if(succeed){
                        if(hskTask.hasMusicGuide())
                            downloadOriginal(hskTask);
                        else
                            downloadAccompany(hskTask);
                    } else {
                        onDownloadFailed(hskTask, highRisk, veryHighRisk, sourcePaths.get(String.valueOf(hskTask.getId())));
                    }
                    hskTasks.remove(id);
                } else {
                    Song originalTask = hskPendingTasks.get(id);
                    if (originalTask != null) {
                        if (succeed) {
                            // The original file is always followed by the accompaniment stage.
                            downloadAccompany(originalTask);
                        } else {
                            onDownloadFailed(originalTask, highRisk, veryHighRisk, sourcePaths.get(String.valueOf(originalTask.getId())));
                        }
                        hskPendingTasks.remove(id);
                    }
                }
            }
        }
    }

}
