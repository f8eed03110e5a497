package svga;

import com.opensource.svgaplayer.SVGACallback;

/**
 * An SVGACallback that does nothing on each event, so a listener overrides only the events it
 * needs (and may call super).
 */
public class SimpleSVGACallback implements SVGACallback {
    @Override
    public void onPause() {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
