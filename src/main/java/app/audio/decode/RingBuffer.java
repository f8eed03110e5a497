/*
 * Fixed-size circular byte queue with separate read and write positions, guarded by a
 * ReentrantLock. Writers use write or writeRange, and readers use read or skip. Every write leaves
 * at least one byte free, so writePos equals readPos only when the buffer is empty. With a
 * capacity of 0 or less, nothing is allocated: reads and skips return false, writeRange returns
 * false, and write throws.
 */
package app.audio.decode;

import java.util.concurrent.locks.ReentrantLock;

import app.util.LogUtil;

public class RingBuffer {
    private byte[] buffer;
    private int readPos = 0;
    private int writePos = 0;
    private int capacity = 0;
    private final ReentrantLock lock = new ReentrantLock();

    public RingBuffer(int capacity) {
        if (capacity <= 0) return;
        buffer = new byte[capacity];
        this.capacity = capacity;
    }

    int mark = 0;

    /**
     * Advances the read position without copying; it returns false for a size of 0 or less, or
     * when fewer bytes are stored.
     */
    public boolean skip(int size) {
        if (available() < size || size <= 0) {
            return false;
        }
        lock.lock();
        readPos = (readPos + size + capacity) % capacity;
        lock.unlock();
        return true;
    }

    /**
     * Fills the whole array or nothing, copying in two parts when the data wraps past the end of
     * the array.
     */
    public boolean read(byte[] buffer) {
        if (buffer == null || available() < buffer.length) {
            return false;
        }
        lock.lock();
        if ((readPos + buffer.length) <= capacity) {
            System.arraycopy(this.buffer, readPos, buffer, 0, buffer.length);
        } else {
            System.arraycopy(this.buffer, readPos, buffer, 0, capacity - readPos);
            System.arraycopy(this.buffer, 0, buffer, (capacity - readPos), buffer.length - (capacity - readPos));
        }
        readPos = (readPos + buffer.length) % capacity;
        lock.unlock();
        return true;
    }

    public int freeSpace() {
        lock.lock();
        int space = capacity - available();
        lock.unlock();
        return space;
    }

    /**
     * Computes the stored byte count from the two positions. For example, with a capacity of 10, a
     * readPos of 7 and a writePos of 3, the difference of -4 becomes 6.
     */
    public int available() {
        lock.lock();
        int diff = writePos - readPos;
        if (diff < 0) {
            diff = (diff + capacity) % capacity;
        }
        lock.unlock();
        return diff;
    }

    public boolean write(byte[] buf) {
        // Throws, rather than returning false, when the data would leave no free byte; equal sizes
        // are rejected too.
        if (freeSpace() <= buf.length) {
            LogUtil.error("DataBuffer", "push data error , left data is " + freeSpace() + ", push data is" + buf.length);
            throw new RuntimeException("pushData failt");
        }
        lock.lock();
        if (writePos + buf.length <= capacity) {
            System.arraycopy(buf, 0, buffer, writePos, buf.length);
        } else {
            System.arraycopy(buf, 0, buffer, writePos, capacity - writePos);
            System.arraycopy(buf, capacity - writePos, buffer, 0, buf.length - (capacity - writePos));
        }
        writePos = (writePos + buf.length) % capacity;
        lock.unlock();
        return true;
    }

    /**
     * Same wrap-around copy as write, but it returns false when the data does not fit with a byte
     * to spare, or when size is 0 or less; nothing is written partially.
     */
    public boolean writeRange(byte[] src, int off, int size) {
        if (freeSpace() <= size || size <= 0) {
            return false;
        }
        lock.lock();
        if (writePos + size < capacity) {
            System.arraycopy(src, off, buffer, writePos, size);
        } else {
            System.arraycopy(src, off, buffer, writePos, capacity - writePos);
            System.arraycopy(src, off + (capacity - writePos), buffer, 0, size - (capacity - writePos));
        }
        writePos = (writePos + size) % capacity;
        lock.unlock();
        return true;
    }
}
