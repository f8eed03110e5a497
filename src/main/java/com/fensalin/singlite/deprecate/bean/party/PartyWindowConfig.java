/*
 * Moshi-mapped window settings whose initial values stay when the JSON omits a key. bgCloseEnable
 * starts at 1 and the other fields at 0.
 */
package com.fensalin.singlite.deprecate.bean.party;

import java.io.Serializable;

import com.squareup.moshi.Json;

public class PartyWindowConfig implements Serializable {

    @Json(name="is_game")
    public int isGame = 0;

    @Json(name="bg_close_enable")
    public int bgCloseEnable = 1;

    @Json(name="window_type")
    public int windowType = 0;

    @Json(name="gameing")
    public int gaming = 0;

    @Json(name="kind")
    public int kind = 0;

}
