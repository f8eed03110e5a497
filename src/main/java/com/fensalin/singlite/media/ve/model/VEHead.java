/*
 * Mutable holder for a type, song and singer names, and a duration preset to 3000.
 */
package com.fensalin.singlite.media.ve.model;

public class VEHead {
    public int type;

    public String songName;

    public String singerName;

    public long duration = 3000;
}
