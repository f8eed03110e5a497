/*
 * Locates a game's downloaded resource: the remote path is mapped to a cache key under the game
 * resource folder, and checkFileExist tests that file.
 */
package com.fensalin.singlite.function.game.model;

import app.material.UriUtilsKt;

import com.fensalin.singlite.deprecate.utils.FileUtil;

import java.io.File;

public final class GameInfoKt {
    public static final boolean checkFileExist(GameInfo gameInfo) {
        boolean exists = false;
        // An empty path returns false without resolving a local file.
        if (gameInfo.getPath().length() != 0) {
            String path = localPath(gameInfo);
            if (path != null && path.length() != 0) {
                exists = new File(path).exists();
            }
        }
        return exists;
    }

    public static final String localPath(GameInfo gameInfo) {
        String uriToCacheKey = UriUtilsKt.uriToCacheKey(gameInfo.getPath());
        // No cache key means no local path, and checkFileExist then reports false.
        if (uriToCacheKey == null) {
            return null;
        }
        return new File(FileUtil.gameResPath(), uriToCacheKey).getAbsolutePath();
    }
}
