/*
 * Converts songs between the SongBean data type and the Song entity, field by field, in both
 * directions, and also maps a whole list of beans to songs. Int flags on the bean become booleans
 * on Song by comparing with 1, and they go back as 1 or 0. toSongBean passes the Song fields in
 * the same order in which toSongEntity fills them.
 */
package app.common;

import com.fensalin.singlite.datacenter.bean.SongBean;

import app.music.Song;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SongBeanMapperKt {
    /**
     * Null or empty input returns null, not an empty list. Otherwise each bean is mapped in order
     * into a new list of the same size, and a null element fails the null check in toSongEntity.
     */
    public static final List<Song> toSongEntities(List<SongBean> _this) {
        if (_this == null || _this.isEmpty()) {
            return null;
        }
        ArrayList songs = new ArrayList();
        Iterator<SongBean> iterator = _this.iterator();
        while (iterator.hasNext()) {
            songs.add(toSongEntity(iterator.next()));
        }
        return songs;
    }

    /**
     * Several values land in fields with different names: for example, getDownloadState fills
     * sampleRate and getType fills downloadState. toSongBean reads them back from the same Song
     * fields, so changing one pairing keeps both directions matched only if both methods change
     * together.
     */
    public static final Song toSongEntity(SongBean _this) {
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
        // Only the value 1 gives true; 0, 2 or any other value gives false, which toSongBean then
        // writes back as 0.
        song.isNewUgc = _this.isNewUGC() == 1;
        song.aiRepairFlag = _this.getAiRepairFlag();
        song.youtubeId = _this.getYoutubeId();
        song.channel = _this.getYoutubeChannel();
        song.cover = _this.getYoutubeCover();
        song.mp3Encrypt = _this.getYoutubeAccompany();
        song.duration = _this.getYoutubeDuration();
        song.editUrl = _this.getEditUrl();
        song.setArtist(_this.getSinger());
        // The same rule applies to isBgm and isSelectedRadio, which fill isLocal and isDownloaded.
        song.isLocal = _this.isBgm() == 1;
        song.isDownloaded = _this.isSelectedRadio() == 1;
        song.lastUsed = _this.getSelectedRadioTimeStamp();
        song.volume = _this.getChorusUid();
        song.count = _this.getCount();
        // sortIndex and createTime keep whatever a new Song starts with; only the collected-bean
        // mapper sets them.
        return song;
    }

    /**
     * keyId must be non-null or the check below throws. The other strings may be null and are
     * passed on as they are, while the three booleans become 1 or 0 for the constructor.
     */
    public static final SongBean toSongBean(Song _this) {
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
        return new SongBean(keyId, id, musicSize, erlo, musicId, serverId, sampleRate, level, fileSize, musicGuide, vipFlag, rank, copyright, showTag, musicType, tag, title, lyric, path, musicCover, scoreFile, isHq, downloadState, chorusVer, isMyImport, isNewUgc ? 1 : 0, aiRepairFlag, youtubeId, channel, cover, mp3Encrypt, duration, editUrl, _this.getArtist(), _this.isLocal ? 1 : 0, _this.isDownloaded ? 1 : 0, _this.lastUsed, _this.volume, _this.count);
    }
}
