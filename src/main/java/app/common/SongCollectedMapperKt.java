/*
 * Converts songs between the Song entity and SongCollectedBean in both directions. It matches
 * SongBeanMapperKt field for field, with the same rule that only 1 means true and the same
 * cross-named pairings. It adds two more values, sortIndex and createTime, which Song takes from
 * getCollectorUid and getSaveMil and passes back as the last two constructor arguments.
 */
package app.common;

import com.fensalin.singlite.datacenter.bean.SongCollectedBean;

import app.music.Song;

import kotlin.jvm.internal.Intrinsics;

public final class SongCollectedMapperKt {
    /**
     * A null keyId makes the check below throw before any bean is built; other strings, null ones
     * included, are passed across unchanged.
     */
    public static final SongCollectedBean toSongCollectedBean(Song _this) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        String keyId = _this.keyId;
        Intrinsics.checkNotNullExpressionValue(keyId, "keyId");
        int id = _this.getId();
        long musicSize = _this.getMusicSize();
        int erlo = _this.erlo;
        int musicId = _this.getMusicId();
        int serverId = _this.serverId;
        int sampleRate = _this.getSampleRate();
        int level = _this.getLevel();
        long fileSize = _this.fileSize;
        String musicGuide = _this.musicGuide;
        int vipFlag = _this.vipFlag;
        int rank = _this.getRank();
        int copyright = _this.copyright;
        int showTag = _this.showTag;
        int musicType = _this.getMusicType();
        String tag = _this.tag;
        String title = _this.title;
        String lyric = _this.lyric;
        String path = _this.getPath();
        String musicCover = _this.musicCover;
        String scoreFile = _this.scoreFile;
        String isHq = _this.isHq;
        int downloadState = _this.getDownloadState();
        int chorusVer = _this.chorusVer;
        int isMyImport = _this.isMyImport;
        boolean isNewUgc = _this.isNewUgc;
        int aiRepairFlag = _this.aiRepairFlag;
        String youtubeId = _this.youtubeId;
        String channel = _this.channel;
        String cover = _this.cover;
        String mp3Encrypt = _this.mp3Encrypt;
        String duration = _this.duration;
        String editUrl = _this.editUrl;
        // Arguments follow the order in which toSongEntity fills the Song fields, with sortIndex
        // and createTime appended at the end. Adding a field therefore means updating both methods
        // at the same position.
        return new SongCollectedBean(keyId, id, musicSize, erlo, musicId, serverId, sampleRate, level, fileSize, musicGuide, vipFlag, rank, copyright, showTag, musicType, tag, title, lyric, path, musicCover, scoreFile, isHq, downloadState, chorusVer, isMyImport, isNewUgc ? 1 : 0, aiRepairFlag, youtubeId, channel, cover, mp3Encrypt, duration, editUrl, _this.getArtist(), _this.isLocal ? 1 : 0, _this.isDownloaded ? 1 : 0, _this.lastUsed, _this.volume, _this.count, _this.sortIndex, _this.createTime);
    }

    /**
     * Builds a new Song from each getter, and some values cross names: for example, getBelongUid
     * fills rank and getChorusUid fills volume. toSongCollectedBean reads those values back from
     * the same fields.
     */
    public static final Song toSongEntity(SongCollectedBean _this) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        Song song = new Song();
        song.keyId = _this.getKeyId();
        song.id = _this.getSongId();
        song.setMusicSize(_this.getSongSize());
        song.erlo = _this.getErlo();
        song.setMusicId(_this.getMusicId());
        song.serverId = _this.getChorusId();
        song.setSampleRate(_this.getDownloadState());
        song.setLevel(_this.getDownloadProgress());
        song.fileSize = _this.getAccess();
        song.musicGuide = _this.getMusicOrig();
        song.vipFlag = _this.getVip();
        song.setRank(_this.getBelongUid());
        song.copyright = _this.getCopyright();
        song.showTag = _this.getShowTag();
        song.setMusicType(_this.getSongType());
        song.tag = _this.getTag();
        song.title = _this.getSongName();
        song.lyric = _this.getLyricUrl();
        song.setPath(_this.getSongUrl());
        song.musicCover = _this.getMusicCover();
        song.scoreFile = _this.getScoreFile();
        song.isHq = _this.isHQ();
        song.setDownloadState(_this.getType());
        song.chorusVer = _this.getChorusVer();
        song.isMyImport = _this.isSelfImport();
        // A stored 1 gives true and any other value gives false, so a stored 2 comes back from
        // toSongCollectedBean as 0.
        song.isNewUgc = _this.isNewUGC() == 1;
        song.aiRepairFlag = _this.getAiRepairFlag();
        song.youtubeId = _this.getYoutubeId();
        song.channel = _this.getYoutubeChannel();
        song.cover = _this.getYoutubeCover();
        song.mp3Encrypt = _this.getYoutubeAccompany();
        song.duration = _this.getYoutubeDuration();
        song.editUrl = _this.getEditUrl();
        song.setArtist(_this.getSinger());
        song.isLocal = _this.isBgm() == 1;
        song.isDownloaded = _this.isSelectedRadio() == 1;
        song.lastUsed = _this.getSelectedRadioTimeStamp();
        song.volume = _this.getChorusUid();
        song.count = _this.getCount();
        // Only this mapper sets these two fields; a Song built by SongBeanMapperKt keeps the
        // values a new Song starts with.
        song.sortIndex = _this.getCollectorUid();
        song.createTime = _this.getSaveMil();
        return song;
    }
}
