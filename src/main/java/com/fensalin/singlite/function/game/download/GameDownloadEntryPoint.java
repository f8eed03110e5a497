/*
 * Entry-point contract through which the component injects a GameDownloadActivity.
 */
package com.fensalin.singlite.function.game.download;

public interface GameDownloadEntryPoint {

    void injectActivity(GameDownloadActivity activity);
}
