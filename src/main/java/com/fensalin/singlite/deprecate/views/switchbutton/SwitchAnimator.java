/*
 * Runs a frame loop for a switch: start picks a signed step, reports the first frame at once, then
 * re-posts the same AnimateTask through a Handler every 16 ms. The listener owns the position,
 * taking each step in onAnimateStep and answering shouldContinue, and a false answer ends the loop
 * with onAnimateEnd.
 */
package com.fensalin.singlite.deprecate.views.switchbutton;

import android.os.Handler;
import android.os.Message;

class SwitchAnimator {

    private static int MSG_ANIMATE = 0x100;
    private static int DEFAULT_SPEED = 7;
    private static int FRAME_DELAY = 16;

    private boolean running = false;
    private int startPos;
    private int endPos;
    private int speed = DEFAULT_SPEED;
    private int step;

    private AnimateListener animateListener;
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates the
     * animator.
     */
    private AnimHandler handler = new AnimHandler();

    private SwitchAnimator() {

    }


    static SwitchAnimator create() {
        return new SwitchAnimator();
    }

    /**
     * Must be called before start, which uses the listener without a null check.
     */
    SwitchAnimator setAnimateListener(AnimateListener onAnimateListener) {
        if (onAnimateListener == null) {
            throw new IllegalArgumentException("onAnimateListener can not be null");
        }
        this.animateListener = onAnimateListener;
        return this;
    }

    public void setSpeed(int speed) {
        if (speed <= 0) {
            // Zero or negative speeds fall back to 7, so speed stays positive.
            this.speed = DEFAULT_SPEED;
        } else {
            this.speed = speed;
        }
    }

    void start(int startPos, int endPos) {
        running = true;
        this.startPos = startPos;
        this.endPos = endPos;
        step = speed;
        // Only the direction is used, not the distance. Example: start(0, 40) sends +7 per frame
        // and start(40, 0) sends -7.
        if (endPos > startPos) {
            step = Math.abs(speed);
        } else if (endPos < startPos) {
            step = -Math.abs(speed);
        } else {
            // Equal positions end at once, with no onAnimateStart and no step.
            running = false;
            animateListener.onAnimateEnd();
            return;
        }
        animateListener.onAnimateStart();
        AnimateTask task = new AnimateTask();
        // The first frame runs synchronously on the caller's thread.
        task.run();
    }

    void stop() {
        // This clears the flag and drops any pending frame, and onAnimateEnd is not
        // called for this stop.
        running = false;
        handler.removeMessages(MSG_ANIMATE);
    }


    class AnimateTask implements Runnable {
        private void prepare() {

        }

        private void postNext() {
            Message m = handler.obtainMessage();
            m.what = MSG_ANIMATE;
            // The task travels as the message payload for AnimHandler to run.
            m.obj = this;
            handler.sendMessageDelayed(m, FRAME_DELAY);
        }

        @Override
        public void run() {
            if (!running) {
                return;
            }
            prepare();
            animateListener.onAnimateStep(step);
            boolean shouldContinue = animateListener.shouldContinue();
            if (shouldContinue) {
                postNext();
            } else {
                // Runs first, so running is already false when onAnimateEnd is called.
                SwitchAnimator.this.stop();
                animateListener.onAnimateEnd();
            }
        }
    }

    private static class AnimHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_ANIMATE) {
                final Object obj = msg.obj;
                if (obj == null) {
                    return;
                }
                ((Runnable) obj).run();
            }
        }

    }

    interface AnimateListener {

        void onAnimateStart();

        void onAnimateStep(int offset);

        boolean shouldContinue();

        void onAnimateEnd();
    }

}
