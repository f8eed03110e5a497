package work.util

import com.google.gson.Gson
import com.fensalin.singlite.App
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import app.datacenter.dao.UserDaoKt
import app.music.Work
import org.json.JSONObject

private val gson = Gson()

private val supportSet = setOf(3, 1, 2, 7)

fun WorkBean.addComment(): WorkBean {
    // Returns a modified copy and leaves the receiver unchanged.
    return copy(commentCount = commentCount + 1)
}

fun WorkBean.removePraise(): WorkBean {
    // Each call subtracts one whatever hasLike was, so a praiseCount of 0 becomes -1.
    return copy(hasLike = false, praiseCount = this.praiseCount - 1)
}

fun WorkBean.addPraise(): WorkBean {
    return copy(hasLike = true, praiseCount = this.praiseCount + 1)
}

fun WorkBean.isSupportedType(): Boolean {
    return type in supportSet
}

fun WorkBean.toCircle(userInfo: UserInfo2? = null): Work {
    // Serialized with Gson and read back with org.json, so Work.fromJson has to accept WorkBean's
    // Gson field names.
    val work = Work.fromJson(JSONObject(gson.toJson(this)))
    // A passed userInfo wins. Otherwise the user is looked up by uid through the DAO, and the call
    // blocks until that returns.
    work.user = userInfo ?: UserDaoKt.queryUserInfo(App.instance.database.userDao(), work.uid)
    return work
}

fun Work.toWorkBean(): WorkBean {
    // musicPath and musicUrl both take song.path(). musicUrls holds only the backup path, or is
    // empty when there is none.
    return WorkBean(
        aid = this.aid,
        artist = this.song.artist,
        charm = this.charm,
        chorusCount = this.chorusCount,
        chorusVer = this.song.chorusVer,
        commentCount = this.commentCount,
        completeUrl = this.completeUrl,
        createAt = this.createAt,
        deleted = this.deleted,
        desc = this.desc,
        deviceJson = this.deviceJson,
        flower = this.flower,
        hasLike = this.hasLike,
        giftCount = this.giftCount,
        harmonyCount = this.harmonyCount,
        id = this.id,
        songCount = this.song.count,
        isNewUgc = this.song.isNewUgc,
        scoreLevel = this.mScoreLevel,
        listenCount = this.listenCount,
        lyric = this.song.lyric,
        musicPath = this.song.path(),
        musicId = this.song.musicId().toLong(),
        title = this.song.title,
        musicUrl = this.song.path(),
        musicUrls = this.song.backupPath?.let { listOf(it) }
            ?: emptyList(),
        praiseCount = this.pageSize,
        level = this.level,
        recFlag = this.recFlag,
        resourceHost = this.resourceHost,
        resourceUrl = this.resourceUrl,
        score = this.score,
        scoreFile = this.song.scoreFile,
        sharedCount = this.sharedCount,
        musicSize = this.song.musicSize(),
        songCover = this.songCover,
        mvCover = this.mvCover,
        songTag = this.songTag,
        songTagType = this.songTagType,
        songTopics = this.mSongTopics,
        source = this.source,
        startMs = this.startMs,
        songUrl = this.song.tag,
        tagAppName = this.tagAppName,
        tagAppUrl = this.tagAppUrl,
        tagName = this.tagName,
        tagType = this.tagType,
        tagUrl = this.tagUrl,
        templateUrl = this.templateUrl,
        tid = this.tid,
        tver = this.tver,
        type = this.rawType,
        uid = this.uid,
        vocalCount = this.song.pageSize,
        wh = this.wh,
    )
}
