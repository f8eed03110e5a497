// Stand-in for mp4parser's ProtectionSpecificHeader under its shrunk name a_2: a registry of header classes by system id (a), the raw data (b) and parse (c).
package com.googlecode.mp4parser.boxes.piff;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class a_2 {
    public static final Map<UUID, Class<? extends a_2>> a = new HashMap<>();

    public abstract ByteBuffer b();

    public abstract void c(ByteBuffer data);
}
