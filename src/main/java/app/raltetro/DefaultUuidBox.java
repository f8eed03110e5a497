/*
 * Subclass of a_2 that keeps a ByteBuffer: c stores the buffer it is given and b returns that same
 * reference, or null before any call to c. Loading the class passes uuid and this class to
 * a_2.a.put.
 */
package app.raltetro;

import com.googlecode.mp4parser.boxes.piff.a_2;

import java.nio.ByteBuffer;
import java.util.UUID;

public class DefaultUuidBox extends a_2 {
  public static UUID uuid;
  /**
   * Stored without copying, so later changes to the buffer's contents or position show through b.
   */
  ByteBuffer data;

  static {
    uuid = UUID.fromString("00000000-0000-0000-0000-000000000000");
    a_2.a.put(uuid, DefaultUuidBox.class);
  }

  @Override
  public ByteBuffer b() {
    return data;
  }

  @Override
  public void c(ByteBuffer data) {
    this.data = data;
  }
}
