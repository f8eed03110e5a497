package work.util

import com.fensalin.singlite.function.mine.repo.MineService

/**
 * One cover of a user's profile, stored in the CoverRecord table: uid, and the bean's id and
 * cover as cover_id and cover_cover.
 */
data class CoverRecord(
    val uid: Int,
    val bean: MineService.SingleCoverBean?
)
