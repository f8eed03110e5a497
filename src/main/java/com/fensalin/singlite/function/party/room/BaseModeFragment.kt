/*
 * Base fragment for party room modes that routes room events into two views the subclass supplies:
 * an entry and car banner view and a gift animation view. On view creation it first attaches
 * roomMode to the banner view, then starts collectors on three event streams from component.
 * Gift-sent actions are queued on the gift view, and toggle actions move that view's bottom
 * margin. roomMode must be set before onViewCreated for the banner to be attached at all.
 */
package com.fensalin.singlite.function.party.room

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import analytics.BayWindowNotifier
import app.analytics.PartyRoomActions
import app.analytics.collectEvent
import app.analytics.collectRoomData
import app.ext.dpToPx
import app.party.event.PartyAction
import com.fensalin.singlite.deprecate.views.NormalEnterBayAndCarView
import com.fensalin.singlite.function.gift.effect.ShowGiftParty
import kotlinx.coroutines.launch

abstract class BaseModeFragment : Hilt_BaseModeFragment() {

    /**
     * Must be assigned before onViewCreated, since observeEvents reads it there.
     */
    lateinit var component: PartyRoomActions
    abstract fun getBayAndCarView(): NormalEnterBayAndCarView
    abstract fun getGiftPartyView(): ShowGiftParty

    var roomMode: BayWindowNotifier? = null

    /**
     * Moves the gift view to 366dp above the bottom when isBottom is true, else 306dp. The cast
     * needs the gift view's parent to be a ConstraintLayout.
     */
    private fun setBottomMargin(isBottom : Boolean){
        val layoutParams = getGiftPartyView().layoutParams as ConstraintLayout.LayoutParams

        if(isBottom){
            layoutParams.bottomMargin = 366.dpToPx()
        }
        else{
            layoutParams.bottomMargin = 306.dpToPx()
        }

        // Assigning the params back is what applies the new margin.
        getGiftPartyView().layoutParams = layoutParams
    }

    open fun observeEvents(){
        component.collectEvent {
            // Runs in the view lifecycle scope, so the collectors stop when the view is destroyed.
            // collect suspends until its flow ends, so each stream gets its own child launch so
            // that all three run at once.
            viewLifecycleOwner.lifecycleScope.launch {
                //car
                launch {
                    gameResult.collect {
                        // Only priority 1 results become car entries; others are dropped.
                        if (it.priority == 1)
                            getBayAndCarView().addGiftCar(it)
                    }
                }

                //effect
                launch {
                    windowEffect.collect {
                        // Level 1 effects are ignored while roomMode is still null.
                        if(it.level == 1 && roomMode != null) {
                            getBayAndCarView().setUserInfo(it.user)
                        }
                    }
                }

                launch {
                    profile.collect { action ->
                        when(action){
                            is PartyAction.GiftSent -> {
                                val from = action.from
                                val to = action.to
                                val gift = action.gift
                                val count = action.count
                                val total = action.total
                                val isBatch = action.isBatch
                                val appVisible = action.message
                                component.collectRoomData {
                                    // Shown to everyone when enabled, otherwise only when the logged-in user is sender or receiver
                                    if(isHostMuted.value || (from.uid == this@BaseModeFragment.component.loginUid)|| (to.uid == this@BaseModeFragment.component.loginUid)) {
                                        this@BaseModeFragment.getGiftPartyView().enqueueGift(
                                            gift,
                                            count,
                                            from,
                                            to,
                                            false,
                                            total,
                                            0,
                                            0,
                                            0,
                                            isBatch,
                                            appVisible
                                        )
                                    }
                                }
                            }
                            is PartyAction.Toggle -> {
                                // enabled true gives the 366dp margin, false gives 306dp.
                                setBottomMargin(action.enabled)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when roomMode is null. Subclasses may override it.
     */
    open fun enterRoom() {
        roomMode?.let {
            getBayAndCarView().attachManager(it, BayWindowNotifier.DisplayState.K_ROOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // enterRoom runs before observeEvents, so the banner view is already attached when the
        // first events are collected.
        enterRoom()
        observeEvents()
    }
}
