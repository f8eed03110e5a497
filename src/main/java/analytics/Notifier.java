/*
 * Plays a new-message sound and vibrates through the app's Vibrator service; the sound is loaded
 * once, when the class initializes.
 */
package analytics;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.content.Context;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

// 新消息来时响铃和震动
public class Notifier {
    private static SoundPool soundPool;

    private static int soundId = 0;
    static {
        soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 0);
        soundId = soundPool.load(App.getInstance(), R.raw.im_new_msg_notity, 1);
        try {
            // SoundPool loads asynchronously; this sleep blocks whichever thread first touches the
            // class, and a play issued before loading finishes may be silent.
            Thread.sleep(500);
        } catch (InterruptedException e) {

        }
    }

    public static void playSound() {
        if (soundPool != null) {
            soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }

    public static void vibrateOnce() {
        ((Vibrator) App.getInstance().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
    }

    /**
     * Pattern: no delay, 120 ms on, 150 ms off, 120 ms on; repeat index -1 plays it once.
     */
    public static void vibratePattern() {
        ((Vibrator) App.getInstance().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0, 120, 150, 120}, -1);
    }

}
