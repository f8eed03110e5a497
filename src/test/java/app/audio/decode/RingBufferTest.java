package app.audio.decode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The decoded-audio buffer between the decoder and the player of a sung work. */
public class RingBufferTest {

    @Test
    public void bytesComeOutInOrderAcrossTheWrap() {
        RingBuffer rb = new RingBuffer(10);
        assertTrue(rb.write(new byte[] {1, 2, 3, 4, 5, 6, 7}));
        byte[] head = new byte[6];
        assertTrue(rb.read(head));
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, head);
        assertTrue(rb.write(new byte[] {8, 9, 10, 11, 12}));
        assertEquals(6, rb.available());
        byte[] rest = new byte[6];
        assertTrue(rb.read(rest));
        assertArrayEquals(new byte[] {7, 8, 9, 10, 11, 12}, rest);
        assertEquals(0, rb.available());
    }

    @Test
    public void oneByteStaysFreeSoAFullBufferIsNeverMistakenForEmpty() {
        RingBuffer rb = new RingBuffer(8);
        assertFalse(rb.writeRange(new byte[8], 0, 8));
        assertTrue(rb.writeRange(new byte[] {0, 1, 2, 3, 4, 5, 6, 7, 8}, 2, 7));
        assertEquals(7, rb.available());
        assertEquals(1, rb.freeSpace());
        assertFalse(rb.writeRange(new byte[] {9}, 0, 1));
        byte[] out = new byte[7];
        assertTrue(rb.read(out));
        assertArrayEquals(new byte[] {2, 3, 4, 5, 6, 7, 8}, out);
    }

    @Test
    public void readsAndSkipsNeedEnoughBytes() {
        RingBuffer rb = new RingBuffer(6);
        assertTrue(rb.write(new byte[] {1, 2, 3}));
        assertFalse(rb.read(new byte[4]));
        assertFalse(rb.skip(0));
        assertTrue(rb.skip(2));
        byte[] one = new byte[1];
        assertTrue(rb.read(one));
        assertEquals(3, one[0]);
        assertFalse(rb.skip(1));
    }
}
