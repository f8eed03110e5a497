/*
 * Extension functions on SongDao run each DAO call on the IO dispatcher while blocking the calling
 * thread until it finishes, then pass the rows to the mapper helpers to get Song objects. Each
 * function stands alone, with no shared state and no required call order.
 */
@file:JvmName("SongDaoKt")

package app.datacenter.dao

import app.common.SongBeanMapperKt.toSongEntities
import app.common.SongBeanMapperKt.toSongEntity
import app.music.Song
import com.fensalin.singlite.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Looks up by songId scoped to the current App user id; a missing row yields null without calling
 * the mapper.
 */
fun SongDao.queryWithSongId(songId: Int): Song? {
    return runBlocking {
        withContext(Dispatchers.IO) {
            queryBySongId(songId, App.getInstance().userId)?.let { toSongEntity(it) }
        }
    }
}

fun SongDao.queryAll2(): List<Song>? {
    return runBlocking {
        withContext(Dispatchers.IO) {
            toSongEntities(findAll())
        }
    }
}

fun SongDao.queryWithAllBelongSelf(relatedUserId: Int, relatedYoutubeId: Int): List<Song>? {
    return runBlocking {
        withContext(Dispatchers.IO) {
            toSongEntities(findPage(relatedUserId, relatedYoutubeId))
        }
    }
}

fun SongDao.queryWithAllBelongSelfNullYoutube(
    relatedUserId: Int,
    relatedYoutubeId: Int
): List<Song>? {
    return runBlocking {
        withContext(Dispatchers.IO) {
            toSongEntities(findByUser(relatedUserId, relatedYoutubeId))
        }
    }
}

/**
 * Blocks until deleteById returns and reports nothing back to the caller.
 */
fun SongDao.deleteWithSongId(relatedUserId: Int, relatedYoutubeId: Int) {
    runBlocking {
        withContext(Dispatchers.IO) {
            deleteById(relatedUserId, relatedYoutubeId)
        }
    }
}

/**
 * Returns the Int produced by countForDownloadedAcc for the two ids.
 */
fun SongDao.deleteWithBelongSelf(relatedUserId: Int, relatedYoutubeId: Int): Int {
    return runBlocking {
        withContext(Dispatchers.IO) {
            countForDownloadedAcc(relatedUserId, relatedYoutubeId)
        }
    }
}
