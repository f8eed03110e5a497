package work

import com.fensalin.singlite.common.bean.WorkBean

/**
 * Whether the work is a video (MV): type codes 3 to 5 and 7 carry the video flag, as app.music.Work
 * reads them (its typeFlag 1, whose cover is mvCover).
 */
fun WorkBean.isMv(): Boolean = type in 3..5 || type == 7
