/*
 * Reacts to voice-engine events by updating the party room state held by the
 * PartyRoomManager.INSTANCE singleton; most callbacks are empty. Leaving the channel and rejoining
 * both remove the local user's current mic entry, when the host session and the mic status agree
 * that this user holds it. Connection changes are forwarded to the room service. Volume reports
 * either set the local on-stage flag or replace the list of on-stage uids.
 */
package room.api;

import agora.voice.BaseAgoraEngine;

import app.analytics.PartyRoomManager;

import app.party.state3.PartyRoomState;

import com.fensalin.singlite.deprecate.bean.party.ChorusEntry;
import com.fensalin.singlite.function.party.models.MicStatus;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import party.basics.BaseRoomRepo;
import party.basics.PartyKtvRepo;
import party.basics.PartyServiceRepo;

public final class AudioVolumeListener implements BaseAgoraEngine.AgoraEventListener {
    /**
     * Every getter read from it may return null and is checked before use. No room object is
     * cached, so each event sees the manager's current values.
     */
    private final PartyRoomManager roomController = PartyRoomManager.INSTANCE;

    @Override
    public void onStarted() {
    }

    @Override
    public void onUserJoined(long uid) {
    }

    @Override
    public void onRemoteAudioMuted(boolean muted) {
    }

    @Override
    public void onError(int code) {
    }

    @Override
    public void onConnectionLost() {
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
    }

    @Override
    public void onUserMuteVideo(int uid, boolean state) {
    }

    @Override
    public void onUserOffline(int uid) {
    }

    @Override
    public void onWarning(int code) {
    }

    @Override
    public void onRttChanged(long rtt) {
    }

    @Override
    public void onLeaveChannel() {
        // Two sources must agree before the mic is removed: the host session's isSelfCurrentMic,
        // then the isSelf flag on the current entry in the view model's mic status flow. A null at
        // any step leaves nothing deleted.
        boolean isSelfCurrentMic;
        PartyKtvRepo hostSession = this.roomController.getHostSession();
        if (hostSession != null) {
            isSelfCurrentMic = hostSession.isSelfCurrentMic();
        } else {
            isSelfCurrentMic = false;
        }
        if (isSelfCurrentMic) {
            PartyRoomState partyRoomState = this.roomController.getRoomViewModel();
            StateFlow<MicStatus> micStatus;
            MicStatus value;
            ChorusEntry chorusEntry;
            if (partyRoomState != null && (micStatus = partyRoomState.getMicStatus()) != null && (value = micStatus.getValue()) != null) {
                chorusEntry = value.getCurrentMic();
            } else {
                chorusEntry = null;
            }
            if (chorusEntry != null && chorusEntry.isSelf()) {
                PartyKtvRepo hostSession2 = this.roomController.getHostSession();
                if (hostSession2 != null) {
                    BaseRoomRepo roomCall = this.roomController.getRoomCall();
                    // The self id falls back to 0 when there is no room call, and the entry id
                    // comes from the mic-status entry rather than from the host session.
                    hostSession2.deleteMic(roomCall != null ? roomCall.getSelfId() : 0, chorusEntry.getEntryId(), false);
                }
            }
        }
    }

    @Override
    public void onConnectionStateChanged(boolean connected, boolean reconnecting) {
        PartyServiceRepo roomService = this.roomController.getRoomService();
        if (roomService != null) {
            // The flags are passed on as received; with no room service the event is dropped.
            roomService.resetPendingJoin(connected, reconnecting);
        }
    }

    @Override
    public void onVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] infos) {
        List list;
        ArrayList arrayList;
        // A report with exactly one entry whose uid is 0 is taken as the local user's own level:
        // volume 35 calls setSelfOnStage(true), and volume 0 calls setSelfOnStage(false). Anything
        // else, including an empty array or a lone entry with a non-zero uid, replaces the
        // on-stage uid list instead and leaves the self flag untouched.
        if (infos != null && infos.length == 1 && ((IRtcEngineEventHandler.AudioVolumeInfo) ArraysKt.first(infos)).uid == 0) {
            if (((IRtcEngineEventHandler.AudioVolumeInfo) ArraysKt.first(infos)).volume > 0) {
                PartyServiceRepo roomService = this.roomController.getRoomService();
                if (roomService != null) {
                    roomService.setSelfOnStage(true);
                }
            } else {
                PartyServiceRepo roomService2 = this.roomController.getRoomService();
                if (roomService2 != null) {
                    roomService2.setSelfOnStage(false);
                }
            }
        } else {
            PartyServiceRepo roomService3 = this.roomController.getRoomService();
            if (roomService3 != null) {
                // Uids are copied in array order with duplicates kept. Null infos maps to the list
                // from CollectionsKt.emptyList(), never to null.
                if (infos != null) {
                    // Example: entries for uids 1001 and 0 give the list [1001, 0], and an empty
                    // array gives an empty ArrayList. A single uid-0 entry never reaches this
                    // point.
                    arrayList = new ArrayList(infos.length);
                    for (IRtcEngineEventHandler.AudioVolumeInfo audioVolumeInfo : infos) {
                        arrayList.add(Integer.valueOf(audioVolumeInfo.uid));
                    }
                } else {
                    arrayList = null;
                }
                if (arrayList == null) {
                    list = CollectionsKt.emptyList();
                } else {
                    list = arrayList;
                }
                roomService3.setOnStageUids(list);
            }
        }
    }

    @Override
    public void onRejoin() {
        // Same check-and-delete sequence as onLeaveChannel, so a rejoin also drops the local
        // user's current mic entry when both sources agree.
        boolean isSelfCurrentMic;
        PartyKtvRepo hostSession = this.roomController.getHostSession();
        if (hostSession != null) {
            isSelfCurrentMic = hostSession.isSelfCurrentMic();
        } else {
            isSelfCurrentMic = false;
        }
        if (isSelfCurrentMic) {
            PartyRoomState partyRoomState = this.roomController.getRoomViewModel();
            StateFlow<MicStatus> micStatus;
            MicStatus value;
            ChorusEntry chorusEntry;
            if (partyRoomState != null && (micStatus = partyRoomState.getMicStatus()) != null && (value = micStatus.getValue()) != null) {
                chorusEntry = value.getCurrentMic();
            } else {
                chorusEntry = null;
            }
            if (chorusEntry != null && chorusEntry.isSelf()) {
                PartyKtvRepo hostSession2 = this.roomController.getHostSession();
                if (hostSession2 != null) {
                    BaseRoomRepo roomCall = this.roomController.getRoomCall();
                    hostSession2.deleteMic(roomCall != null ? roomCall.getSelfId() : 0, chorusEntry.getEntryId(), false);
                }
            }
        }
    }
}
