/*
 * Maps a work card state to the id of its work.
 */
package com.fensalin.singlite.function.discover.focus.ui


internal class WorkIdSelector : (WorkPlayingCardState) -> Any {
    override fun invoke(it: WorkPlayingCardState): Any {
        return it.workBean.id
    }

}
