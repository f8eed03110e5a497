/*
 * A plain mutable holder for one export's inputs. Each getter returns the field and each setter
 * stores the value as given, with no checks or copying, so pictures is the caller's own list. The
 * size and rate fields start at a portrait 720 by 1280 frame, 25 frames a second and 4,000,000
 * bits a second, until a setter replaces them. Every other field starts at Java's zero, false or
 * null.
 */
package media.editor;

import com.fensalin.singlite.media.ve.model.MvTemplate;

import java.util.List;

import kotlin.Pair;

/**
 * What one music-template export needs: the song, its template and pictures, and the output
 * video's size and rate. outputPath is the song's audio file that the export muxes in.
 */
public class VideoParams {
    private int type;
    private long songId;
    private String songName;
    private MvTemplate template;
    private List<Pair<String, Long>> pictures;
    private String scorePath;
    private String outputPath;
    private boolean withVocal;
    private boolean hasBackground;
    private long durationMs;
    /**
     * A width of 720 over a height of 1280 gives a 9:16 portrait frame, so setting only one of the
     * two changes that ratio.
     */
    private int width = 720;
    private int height = 1280;
    // The lyric layout is measured against this width, as against the screen width in preview.
    private int scale = 720;
    /**
     * At the default of 25, each frame lasts 40 ms.
     */
    private float frameRate = 25f;
    /**
     * The underscores are only digit grouping: 4,000,000 bits a second at 25 frames a second
     * allows about 160,000 bits per frame.
     */
    private int bitrate = 4_000_000;
    private long tid;
    private long recordDuration;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public long getSongId() { return songId; }
    public void setSongId(long songId) { this.songId = songId; }

    public String getSongName() { return songName; }
    public void setSongName(String songName) { this.songName = songName; }

    public MvTemplate getTemplate() { return template; }
    public void setTemplate(MvTemplate template) { this.template = template; }

    public List<Pair<String, Long>> getPictures() { return pictures; }
    public void setPictures(List<Pair<String, Long>> pictures) { this.pictures = pictures; }

    public String getScorePath() { return scorePath; }
    public void setScorePath(String scorePath) { this.scorePath = scorePath; }

    public String getOutputPath() { return outputPath; }
    public void setOutputPath(String outputPath) { this.outputPath = outputPath; }

    public boolean getWithVocal() { return withVocal; }
    public void setWithVocal(boolean withVocal) { this.withVocal = withVocal; }

    public boolean getHasBackground() { return hasBackground; }
    public void setHasBackground(boolean hasBackground) { this.hasBackground = hasBackground; }

    public long getDurationMs() { return durationMs; }
    public void setDurationMs(long durationMs) { this.durationMs = durationMs; }

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }

    public int getScale() { return scale; }
    public void setScale(int scale) { this.scale = scale; }

    public float getFrameRate() { return frameRate; }
    public void setFrameRate(float frameRate) { this.frameRate = frameRate; }

    public int getBitrate() { return bitrate; }
    public void setBitrate(int bitrate) { this.bitrate = bitrate; }

    public long getTid() { return tid; }
    public void setTid(long tid) { this.tid = tid; }

    public long getRecordDuration() { return recordDuration; }
    public void setRecordDuration(long recordDuration) { this.recordDuration = recordDuration; }
}
