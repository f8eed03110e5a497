package app.game;

import agora.voice.BaseAgoraEngine;

import kotlin.TuplesKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import io.agora.rtc2.IRtcEngineEventHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards Agora volume indications (own volume or per-speaker volumes) and
 * connection changes to the game room repository.
 */
public final class AudioVolumeCallback implements BaseAgoraEngine.AgoraEventListener {
   private final GameRoomRepository repo;

   public AudioVolumeCallback(GameRoomRepository repo) {
      Intrinsics.checkNotNullParameter(repo, "repo");
      this.repo = repo;
   }

   @Override
   public void onVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers) {
      // A single entry with uid 0 is the local user's own volume
      if (speakers != null && speakers.length == 1 && ArraysKt.first(speakers).uid == 0) {
         // Zero or negative readings are passed on as 0, so the repository never gets a negative
         // self volume.
         if (ArraysKt.first(speakers).volume > 0) {
            this.repo.setSelfVolume(ArraysKt.first(speakers).volume);
         } else {
            this.repo.setSelfVolume(0);
         }
      } else {
         // Any other shape, including an empty array or several entries, goes to
         // updateSpeakerVolumes; a null array is replaced by CollectionsKt.emptyList().
         List list;
         if (speakers != null) {
            List list2 = new ArrayList(speakers.length);
            for (IRtcEngineEventHandler.AudioVolumeInfo it : speakers) {
               // Each entry is converted with TuplesKt.to(uid, volume), in array order.
               list2.add(TuplesKt.to(it.uid, it.volume));
            }

            list = list2;
         } else {
            list = CollectionsKt.emptyList();
         }

         this.repo.updateSpeakerVolumes(list);
      }

   }

   @Override
   public void onStarted() {
   }

   @Override
   public void onUserJoined(long tx) {
   }

   @Override
   public void onRemoteAudioMuted(boolean muted) {
   }

   @Override
   public void onError(int code) {
   }

   @Override
   public void onLeaveChannel() {
   }

   @Override
   public void onUserMuteVideo(int elapsed, boolean enabled) {
   }

   @Override
   public void onConnectionLost() {
   }

   @Override
   public void onUserMuteAudio(int volume, boolean muted) {
   }

   @Override
   public void onUserOffline(int reason) {
   }

   @Override
   public void onConnectionStateChanged(boolean isConnected, boolean islongConnected) {
      // Apart from volume indications, this is the only callback that reaches the repository; the
      // others do nothing.
      this.repo.resumeVoice(isConnected, islongConnected);
   }

   @Override
   public void onRejoin() {
   }

   @Override
   public void onWarning(int renderRoute) {
   }

   @Override
   public void onRttChanged(long tx) {
   }
}
