/*
 * Extension functions that derive updated copies of a WorkBean and convert between WorkBean and
 * Work. Counter updates build new values with copy and leave the receiver unchanged; toCircle
 * round-trips through JSON with one shared Gson, while toWorkBean maps fields by hand.
 */
@file:JvmName("WorkBeanKt")

package work.util

import com.google.gson.Gson
import com.fensalin.singlite.App
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import app.datacenter.dao.queryUserInfo
import app.music.Work
import org.json.JSONObject

private val gson = Gson()

/**
 * Type codes accepted by isSupportedType; their order does not matter in a set.
 */
private val supportSet = setOf(3, 1, 2, 7)

fun WorkBean.addComment(): WorkBean {
    return copy(commentCount = commentCount + 1)
}

fun WorkBean.removePraise(): WorkBean {
    // No floor and no check of hasLike: a praiseCount of 0 becomes -1.
    return copy(hasLike = false, praiseCount = this.praiseCount - 1)
}

/**
 * Repeated calls keep adding, e.g. 4 becomes 6 after two calls.
 */
fun WorkBean.addPraise(): WorkBean {
    return copy(hasLike = true, praiseCount = this.praiseCount + 1)
}

fun WorkBean.isSupportedType(): Boolean {
    return type in supportSet
}

fun WorkBean.toCircle(userInfo: UserInfo2? = null): Work {
    // Fields reach the Work only where the JSON names Gson writes match those Work.fromJson reads.
    val work = Work.fromJson(JSONObject(gson.toJson(this)))
    // A passed userInfo skips the database; otherwise the user is looked up by the work's uid on
    // the calling thread.
    work.user = userInfo ?: App.getInstance().database.userDao().queryUserInfo(work.uid)
    return work
}

/**
 * Several ids and counts are converted with toLong, score becomes a Float, and a null level or
 * songTopics becomes an empty value.
 */
fun Work.toWorkBean(): WorkBean {
    // Work (Java) carries no song part (title, artist, paths, lyric, score file): those fields keep
    // WorkBean's defaults.
    return WorkBean(
        aid = this.aid.toLong(),
        charm = this.charm.toLong(),
        chorusCount = this.chorusCount.toLong(),
        commentCount = this.commentCount,
        completeURL = this.completeUrl,
        createAt = this.createAt,
        deleted = this.deleted,
        desc = this.desc,
        device = this.deviceJson,
        flower = this.flower,
        hasLike = this.hasLike,
        giftCount = this.giftCount,
        harmonyCount = this.harmonyCount,
        id = this.id.toLong(),
        listenCount = this.listenCount,
        musicID = this.musicId.toLong(),
        praiseCount = this.praiseCount,
        level = this.level ?: "",
        privacy = this.privacy,
        recFlag = this.recFlag,
        resourceHost = this.resourceHost,
        resourceURL = this.resourceUrl,
        score = this.score.toFloat(),
        sharedCount = this.sharedCount,
        songCover = this.songCover,
        mvCover = this.mvCover,
        songTag = this.songTag,
        songTagType = this.songTagType,
        songTopics = this.songTopics ?: emptyList(),
        source = this.source,
        startMillisecond = this.startMillisecond,
        tagAppName = this.tagAppName,
        tagAppURL = this.tagAppUrl,
        tagName = this.tagName,
        tagType = this.tagType,
        tagURL = this.tagUrl,
        templateURL = this.templateUrl,
        tid = this.tid,
        tver = this.tver,
        type = this.rawType,
        uid = this.uid,
        wh = this.wh,
        name = this.workKey?.songName, // the song's title, read into the work's key
    )
}
