package app.music;

import com.fensalin.singlite.deprecate.utils.FileUtil;

import app.build.UrlConfig;

import java.io.File;
import java.io.Serializable;

public class DownloadRecord implements Serializable {
	public int musicId;
	public String channel;
	public boolean isNewUgc;
	public String songName;
	public String artist;
	public long lastModified;
	public int quality;
	public int status = 0;
	public int vip;
	public boolean isCached;
	public int isMyImport;
	public String url;
	public int chorusVer;
	public int hot;
	public int scoreVersion;
	public int joinStatus;
	public int showTag;
	public int copyright;

	public long songId;
	/**
	 * The default is "" rather than null, so string calls on an unset value do not fail.
	 */
	public String savedName = "";
	public int playCount = 0;

	private int state;
	public long duration;
	public String description;
	public boolean isFavorite;
	public String musicCover;
	public boolean isPlayed;
	/**
	 * These start at -1 rather than 0, so a record whose positions were never set can be told
	 * apart from one at position 0.
	 */
	public long startPos = -1;
	public long endPos = -1;
	public long lastPlayPos = -1;
	public int position = -1;

	public int retryCount;
	public int errorCode;
	public boolean isDownloading = false;

	public float progress;
	public float speed;

	public int rank = 0;

    public int reqType;
    public int reqNum;
    public int area;
	public String tag = "";

	// SongDao's column mapping: priority is music_orig (a path), bitrate is chorus_uid, name is
	// size_type (the video size such as "720x960", sent as "wh" by MvUploader).
	public String priority;
	public int bitrate;
	public String name;
	public int count;
    public String audioPath;
    public String lyricPath;
    public String scorePath;

	// Upload settings of a recorded work (kept for the upload and its resume, not stored):
	// privacy, the song PK period (-1 when none), where the recording starts in the song, and the
	// circle it is posted to (0 when none; stored as circle_id).
	public int privacy;
	public int pkPeriodId = -1;
	public long startMillisecond;
	public int circleId;

	public File getCoverFile() {
		// The name comes from songId, not musicId; for example, songId 42 gives "42.jpg". The file
		// is not created or checked here.
		return new File(FileUtil.converPath() + "/" + songId + ".jpg");
	}

	public File getVideoFile() {
		// This uses the same songId naming as the cover, with the ".mv" extension.
		return new File(UrlConfig.songMySongDirPath + "/" + songId + ".mv");
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}


}
