package listen;

/**
 * What the media service tells about the sound it plays; it tells nothing yet, so
 * MediaService.getAudioInfo() answers null.
 */
public final class AudioInfo {
}
