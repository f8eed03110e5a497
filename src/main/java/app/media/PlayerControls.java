/*
 * Groups static player operations under one final class. Each takes a MediaService.PlayerCallback,
 * together with a Work, a position, a flag or an x, y, w, h rectangle. Every method body is empty,
 * so each call returns at once without acting on the player or on its other arguments.
 */
package app.media;

import com.fensalin.singlite.deprecate.service.MediaService;

import app.music.Work;

public final class PlayerControls {

    public static void start(MediaService.PlayerCallback player) {
    }

    public static void pause(MediaService.PlayerCallback player) {
    }

    public static void release(MediaService.PlayerCallback player) {
    }

    public static void resetState(MediaService.PlayerCallback player) {
    }

    public static void seekTo(MediaService.PlayerCallback player, int position) {
    }

    public static void setSource(MediaService.PlayerCallback player, Work music) {
    }

    public static void setCallback(MediaService.PlayerCallback player, Work music) {
    }

    public static void setListener(MediaService.PlayerCallback player, Work music) {
    }

    public static void setMuted(MediaService.PlayerCallback player, boolean muted){
    }

    public static void setLooping(MediaService.PlayerCallback player, boolean loop){
    }

    public static void setRect(MediaService.PlayerCallback player, int x, int y, int w, int h){
    }

}
