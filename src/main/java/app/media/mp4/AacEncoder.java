/*
 * Encodes raw audio into AAC with an Android MediaCodec encoder and hands each encoded packet to
 * the listener from a background thread. start4 configures and starts the codec, then runs run()
 * on a new thread that drains output. Meanwhile queueInput feeds input buffers from the caller's
 * thread. stop queues an end-of-stream buffer and waits for run to set outputEnded before stopping
 * and releasing the codec and calling onEnd. The running and outputEnded flags are shared between
 * the caller's thread and the drain thread.
 */
package app.media.mp4;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AacEncoder extends AbstractEncoder implements Runnable{

	public static String TAG  = "KHardwareAacEncoder";

	private MediaCodec codec;
	boolean running = true;
	private long threadId;
	/**
	 * Volatile so that stop's polling loop sees run's final write; it becomes true only after run
	 * has left its loop.
	 */
	private volatile boolean outputEnded;

	public AacEncoder(Listener listener) {
		this.listener = listener;
	}


	/**
	 * Blocks until an input slot frees up, retrying after each 10 ms dequeue timeout, then queues
	 * the data with presentation time 0 and no flags. Null data queues nothing but still returns
	 * true; any exception returns false.
	 */
	@Override
	public boolean queueInput(byte[] data) {
		try {
			ByteBuffer[] inputBuffers = codec.getInputBuffers();
			if (data != null) {

				int inputBufferIndex = -1;
				while (inputBufferIndex < 0) {
					inputBufferIndex = codec.dequeueInputBuffer(10000);
				}
				
				if (inputBufferIndex >= 0) {
					ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
					inputBuffer.clear();
					inputBuffer.put(data, 0, data.length);
					codec.queueInputBuffer(inputBufferIndex, 0, data.length, 0, 0);
				}
			}
			return true;

		} catch (Exception e) {
			return false;
		}

	}

	/**
	 * The Packet's fields carry the format: index is the channel count, offset the sample rate,
	 * size the bit rate, and flags the max input size; keyFrame true picks the LC profile and
	 * false picks HE. A failed codec creation is swallowed here, so the later configure call is
	 * what fails and makes the method return false.
	 */
	@Override
	public boolean start4(Packet config) {
		running = true;
		threadId = Thread.currentThread().getId();

        try {
			try {
				codec = MediaCodec.createEncoderByType("audio/mp4a-latm");
			} catch (IOException e) {/*Do nothing*/}


			final MediaFormat format = new MediaFormat();

            format.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
            format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, config.index);
            format.setInteger(MediaFormat.KEY_SAMPLE_RATE, config.offset);
            format.setInteger(MediaFormat.KEY_BIT_RATE, config.size);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, config.keyFrame? MediaCodecInfo.CodecProfileLevel.AACObjectLC : MediaCodecInfo.CodecProfileLevel.AACObjectHE);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, config.flags);

			codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
			codec.start();
			// The drain thread starts only after codec.start(), so run never dequeues from an
			// unstarted codec.
			new Thread(this, "MP4AacEncoder").start();

			if (listener != null){
				listener.onStart();
			}

			return true;
		} catch (Exception e) {
			return false;
		}

	}

	public void stop(){
		try{
			if (codec != null) {

				int inputBufferIndex = -1;
				while (inputBufferIndex < 0) {
					inputBufferIndex = codec.dequeueInputBuffer(10000);
				}
		
				if (inputBufferIndex >= 0) {
					codec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
				}

				// Polls every 20 ms until run sees the end-of-stream flag; stop does not return
				// until that happens.
				while (!outputEnded) {
					Thread.sleep(20);
				}

			}

		} catch (Exception e){
			Log.d(TAG, "finish audio ecn exceotion ");
		}
		Log.d(TAG, "finish audio before end ");
		// This runs even if the end-of-stream step threw; any failure in stop or release is only
		// printed.
		try {
			codec.stop();
			codec.release();
			codec = null;

			running = false;
		}
		catch (Exception e){
			e.printStackTrace();
		}

		if (listener != null){
			Log.d(TAG, "audio enc finish");
			listener.onEnd();
		}
		listener = null;

	}

	@Override
	public void run() {
		outputEnded = false;
		while (running) {
			try{
				codec.getOutputBuffers();
				MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
				long timeoutUs = 10000;
				int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, timeoutUs);
				
				// Drains every output that is ready. A buffers-changed or format-changed result
				// breaks back to the outer loop, which dequeues again.
				while (running && outputBufferIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
					if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
						codec.getOutputBuffers();
						break;
					} else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
						Log.w(TAG, "format changed");
						break;
					}

					if (outputBufferIndex >= 0) {
					
						ByteBuffer encodedData = codec.getOutputBuffer(outputBufferIndex);

						// The payload is copied out before releaseOutputBuffer because the codec
						// may reuse the buffer once it is released.
						byte[] outData = new byte[bufferInfo.size];

						encodedData.position(bufferInfo.offset);
						encodedData.limit(bufferInfo.offset + bufferInfo.size);
						encodedData.get(outData);

						//释放删除对象
						codec.releaseOutputBuffer(outputBufferIndex, false);

						if (listener != null) {
							listener.onPacket(outData, 0, bufferInfo.size);
						}

						//获取下一个数据
						outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, timeoutUs);

					}
				}

				// The flags come from the most recently filled BufferInfo; end-of-stream ends the
				// thread, which then sets outputEnded for stop.
				if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
					Log.w(TAG, "buffer stream end");
					break;
				}
			}
			catch (Exception e) {e.printStackTrace();}
		}

		outputEnded = true;
	}

}
