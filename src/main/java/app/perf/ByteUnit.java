/*
 * Byte-size units, each storing its size in bytes as a power of 1024.
 */
package app.perf;

public enum ByteUnit {
  TERABYTES(1024L * 1024L * 1024L * 1024L) {},
  GIGABYTES(1024L * 1024L * 1024L) {},
  MEGABYTES(1024L * 1024L) {},
  KILOBYTES(1024L) {},
  BYTES(1L) {};

  long bytesPerUnit;

  /**
   * Scales a kilobyte count by this unit's ratio: GIGABYTES.convert(2) = 2 * 1073741824 / 1024 =
   * 2097152, and BYTES.convert(2048) = 2. The multiplication comes first, so inputs above
   * Long.MAX_VALUE / bytesPerUnit overflow.
   */
  public long convert(long kilobytes) {
    return kilobytes * bytesPerUnit / KILOBYTES.bytesPerUnit;
  }

  ByteUnit(long bytesPerUnit) {
    this.bytesPerUnit = bytesPerUnit;
  }
}
