/*
 * Big-endian int conversion both ways, plus a little-endian short read.
 */
package app.media.mp4;

public class BytesUtil {


    /**
     * Big-endian: {0,0,1,2} gives 258.
     */
    public static int readInt(byte[] buf) {
        return ((buf[0] & 0xFF) << 24) | ((buf[1] & 0xFF) << 16) | ((buf[2] & 0xFF) << 8)
                | (buf[3] & 0xFF);
    }

    /**
     * Little-endian, unlike readInt: buf[index]=0x34 and buf[index+1]=0x12 give 0x1234.
     */
    public static short readShort(byte[] buf,int index){
        return (short) (((buf[index+1] & 0xFF) << 8) | (buf[index] & 0xFF));
    }

    public static byte[] intToBytes(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) (n >> 24 & 0xFF);
        b[1] = (byte) (n >> 16 & 0xFF);
        b[2] = (byte) (n >> 8 & 0xFF);
        b[3] = (byte) (n & 0xFF);
        return b;
    }



}
