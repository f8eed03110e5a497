package app.media.mp4;

/**
 * A hardware encoder fed raw bytes through queueInput; start4 configures and starts it from a
 * Packet that carries the settings, and encoded packets go out to the Listener.
 */
public abstract class AbstractEncoder {

    /** What an encoder reports: its start, each encoded packet, its end. */
    public interface Listener {
        void onStart();

        void onPacket(byte[] buffer, int offset, int len);

        void onEnd();
    }

    /**
     * One unit of encoder data. As an encoder's config its fields carry settings (for audio: index
     * the channel count, offset the sample rate, size the bit rate, keyFrame LC over HE, flags the
     * largest input).
     */
    public static class Packet {
        public int index;
        public int offset;
        public int size;
        public int flags;
        public boolean keyFrame;
    }

    protected Listener listener;

    /** Hands raw input to the codec; false when it could not be queued. */
    public abstract boolean queueInput(byte[] data);

    /** Configures and starts the codec; false when it could not be started. */
    public abstract boolean start4(Packet config);
}
