/*
 * Decodes the video track of an MP4 file into raw frames, one per call, through a native decoder.
 * The constructor uses Mp4Demuxer to build an Annex-B codec config from the SPS and PPS, then
 * selects the video track with MediaExtractor and sizes the output buffer for one 4:2:0 frame.
 * decodeFrame feeds samples until the decoder yields a frame, while rewind and seekTo move the
 * extractor; the public methods synchronize on the instance.
 */
package app.media.mp4;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import com.fensalin.singlite.jniuse.JNIIjkKitUse;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 特效mp4视频YUV解码
 */
public class Mp4YuvExtractor {

	MediaExtractor extractor;
	public long durationMs;
	private final String TAG = "MP4ExtractYUV" ;
	ByteBuffer outputBuffer,csdBuffer;
	public int width;
	public int height;

	JNIIjkKitUse decoder;

	long lastTime,startTime;
    ByteBuffer inputBuffer;
    boolean firstFrame = true;

	public Mp4YuvExtractor(String path){
		open(path);
	}

	/**
	 * 初始化提取器和解码器
	 */

	private void open(String path) {

        // The codec config is read before the extractor opens; if this fails, csdBuffer stays null
        // and decodeFrame sends no config.
        loadCodecConfig(path);
		extractor = new MediaExtractor() ;
        try {
            extractor.setDataSource(path);
            int trackCount = extractor.getTrackCount() ;
            Log.d(TAG, "Extractor TrackCount " + trackCount);
            for (int index=0;index<trackCount;index++) {
                MediaFormat inputFormat = extractor.getTrackFormat(index);
                String tempName = inputFormat.getString(MediaFormat.KEY_MIME);
                // If several video tracks exist, each is selected and the last one's duration and
                // size are kept.
                if (tempName.startsWith("video/")) {
                    extractor.selectTrack(index) ;
                    durationMs = inputFormat.getLong(MediaFormat.KEY_DURATION) / 1000;
                    width  = inputFormat.getInteger(MediaFormat.KEY_WIDTH) ;
                    height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT) ;

                    decoder = new JNIIjkKitUse(0);

                }
            }

        } catch (IOException e){

		}

		startTime = lastTime = 0;
        firstFrame = true;
        // One 4:2:0 frame is width*height*3/2 bytes, so 640x480 gives 460800. With no video track
        // found, width and height stay 0.
        outputBuffer = ByteBuffer.allocateDirect(width*height*3/2);
        inputBuffer = ByteBuffer.allocateDirect(307200);

	}

	private void loadCodecConfig(String path) {

		Mp4Demuxer demuxer = null;
		try {
			demuxer = new Mp4Demuxer(path);
			demuxer.parse();
			AvcConfigBox box = demuxer.getAvcConfigBox();
			byte[] pps = box.getPps();
			byte[] sps = box.getSps();
			// An 8-byte 00 00 00 01 start code is placed before the SPS and another before the
			// PPS; decodeFrame passes the capacity as the size.
			csdBuffer = ByteBuffer.allocateDirect(sps.length + pps.length + 8);
			byte[] csdHead = new byte[]{00, 00, 00, 01};
			csdBuffer.put(csdHead);
			csdBuffer.put(sps);
			csdBuffer.put(csdHead);
			csdBuffer.put(pps);

		}
		catch (Exception e){/*Do nothing*/}
		finally {
			if (demuxer != null) {
				try {
					demuxer.close();
				} catch (Exception e) {/*Do nothing*/}
			}
		}
	}


	public synchronized void release() {
		decoder = null;

		if(extractor!=null) {
			extractor.release() ;
			extractor = null;
		}
	}


	byte[] frameData;
	/**
	 * Reads samples and sends each one to the decoder (the codec config goes first, once) until
	 * putBuffer returns something other than -1. That value is stored in timeUsArr[0]. The same
	 * frameData array is returned on every call, so callers must copy it before the next call.
	 * Returns null when no decoder exists or no sample is left.
	 */
	public synchronized byte[] decodeFrame(long[] timeUsArr){
		if(decoder ==null){
			Log.e(TAG, "mCodec is null,decode failed.") ;
			return null;
		}
        long videoData = 0;
		java.lang.System.currentTimeMillis();
		do {
			int size = extractor.readSampleData(inputBuffer, 0);

			if (size <= 0) {
				Log.e(TAG, "mv effect read finish..");
				return null;
			}

			long sampleTime = extractor.getSampleTime();

			if (startTime == 0) {
				startTime = sampleTime;
			}

			if (firstFrame){
                firstFrame = false;
                if (csdBuffer != null) {
                    int csdSize = csdBuffer.capacity();
                    decoder.sendData(sampleTime, csdSize, csdBuffer);
                }
            }

            decoder.sendData(sampleTime, size, inputBuffer);

            outputBuffer.clear();
			videoData = decoder.putBuffer(outputBuffer);

			extractor.advance();
		}while (videoData ==-1);

		timeUsArr[0] = videoData;

        // The copy length is the output buffer's limit after putBuffer; right after clear() that
        // is the full capacity.
        int size = outputBuffer.limit();
        if (frameData == null || frameData.length != size){
            frameData = new byte[size];
        }

		outputBuffer.get(frameData);

		return frameData;
	}


	public synchronized void rewind() {

		try{
			if(extractor!=null) {
				// firstFrame is not reset here, so the codec config is not sent again after a
				// rewind.
				extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public synchronized void seekTo(long ms) {
		try {
			if (extractor != null) {
				// Milliseconds are converted to microseconds; the extractor lands on the sync
				// sample at or before that time.
				extractor.seekTo(ms * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
