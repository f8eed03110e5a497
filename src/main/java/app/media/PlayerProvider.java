/*
 * Holds one shared f_2. The nested PlayerHolder class is initialized by the JVM on the first
 * getPlayer call, which runs the builder with the app instance, a File for
 * UrlConfig.songFriendsDirPath and a UrlParamParser.
 */
package app.media;

import com.fensalin.singlite.App;

import g6.f_2;

import app.build.UrlConfig;

import java.io.File;

public class PlayerProvider {

    private static class PlayerHolder {
        private static final f_2 player = new f_2
                .b_2(App.getInstance())
                .c(new File(UrlConfig.songFriendsDirPath))
                .d(new UrlParamParser())
                .a();
    }


    public static f_2 getPlayer() {
        return PlayerHolder.player;
    }

}
