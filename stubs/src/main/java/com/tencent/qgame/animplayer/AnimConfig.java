// Stand-in for VAP's AnimConfig: the size, frame count and rate of the animation being played.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    public int width;
    public int height;
    public int fps = 30;
    public int totalFrames;
}
