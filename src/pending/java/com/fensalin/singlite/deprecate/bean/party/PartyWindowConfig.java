package com.fensalin.singlite.deprecate.bean.party;

import java.io.Serializable;

import json.FieldKey;

/**
 * bgCloseEnable starts at 1. Every other field starts at 0 until set.
 */
public class PartyWindowConfig implements Serializable {

    @FieldKey(name="is_game")
    public int isGame = 0;

    @FieldKey(name="bg_close_enable")
    public int bgCloseEnable = 1;

    @FieldKey(name="window_type")
    public int windowType = 0;

    @FieldKey(name="gameing")
    public int gaming = 0;

    @FieldKey(name="kind")
    public int kind = 0;

}
