/*
 * Wraps a native player handle, forwarding volume, pause, start, stop and PCM writes to native
 * methods, and delivering read data to a DataObserver through a shared direct buffer.
 */
package com.dorlerex.sdk.channel;

import java.nio.ByteBuffer;

public class ChannelPlayer {
	private long mPlayerPtr = 0;
	/**
	 * 2 * 5 * 1024 = 10240 bytes, the size of both direct payload buffers.
	 */
	private static final int BUFSIZE = 2 * 5 * 1024;
	private ByteBuffer inPayloadByteBuf = null;
	private ByteBuffer outPayloadByteBuf = null;
	private volatile DataObserver mDataReader = null;
	private native void nativeDelete(long nativePlayerPtr);
	private native void nativeAdjustVolume(long nativePlayerPtr, int delta);
	private native int nativeStart(long nativePlayerPtr);
	private native void nativePause(long nativePlayerPtr, boolean paused);
	private native void nativeStop(long nativePlayerPtr);
	private native int nativeWrite(long nativePlayerPtr, ByteBuffer payload, int len);
	private native int nativeSetDataReader(long nativePlayerPtr, ByteBuffer payload, long uid);

	/**
	 * A zero handle returns early, leaving mPlayerPtr at 0 and no input buffer allocated.
	 */
	protected ChannelPlayer(long playerPtr) {
		if (playerPtr == 0)
			return;
		mPlayerPtr = playerPtr;
		inPayloadByteBuf = ByteBuffer.allocateDirect(BUFSIZE);

	}

	/**
	 * Hands the shared output buffer and its valid length to the current reader; returns false
	 * when setDataReader has never allocated that buffer.
	 */
	private boolean onReadData(int dataLen, long objects) {
		if (outPayloadByteBuf == null)
			return false;
		return mDataReader.onData(outPayloadByteBuf, dataLen);
	}

	public void adjustVolume(int volume) {
		nativeAdjustVolume(mPlayerPtr, volume);
	}

	public void delete() {
		nativeDelete(mPlayerPtr);
		// Zeroing the handle means later calls pass 0 rather than the deleted handle.
		mPlayerPtr = 0;
		inPayloadByteBuf = null;
	}

	public void pause(boolean pause) {
		nativePause(mPlayerPtr, pause);
	}

	public int setDataReader(DataObserver reader) {
		// Allocated once and reused across readers; the same buffer is registered with native code
		// each time.
		if (outPayloadByteBuf == null)
			outPayloadByteBuf = ByteBuffer.allocateDirect(BUFSIZE);
		// The reader is stored before native registration and restored if registration does not return 0.
		DataObserver previous = mDataReader;
		mDataReader = reader;
		if (0 == nativeSetDataReader(mPlayerPtr, outPayloadByteBuf, 444)) {
			return 0;
		} else {
			mDataReader = previous;
			return -1;
		}
	}

	public int start() {
		return nativeStart(mPlayerPtr);
	}

	public void stop() {
		nativeStop(mPlayerPtr);
	}

	/**
	 * Copies into the 10240-byte input buffer first, so a sizeInByte above that makes put throw
	 * BufferOverflowException.
	 */
	public int write(byte[] pcm, int offsetInByte, int sizeInByte) {
		inPayloadByteBuf.clear();
		inPayloadByteBuf.position(0);
		inPayloadByteBuf.put(pcm,offsetInByte,sizeInByte);
		return nativeWrite(mPlayerPtr, inPayloadByteBuf, sizeInByte);
	}

	/**
	 * Passes the caller's buffer straight through without copying or size checks.
	 */
	public int write(ByteBuffer audioData, int sizeInByte) {
		return nativeWrite(mPlayerPtr, audioData, sizeInByte);
	}
}
