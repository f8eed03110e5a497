/*
 * Builds an AnimMessage of the dice type and checks the first JSON entry that convertToJsonArray
 * produces.
 */
package com.fensalin.singlite.function.party.models;

import com.fensalin.joyparty.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.junit.Assert.assertEquals;

/** A dice message's animation entry is a drawable image (type 7) holding the drawable's id. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AnimMessageTest {

    @Test
    public void diceEntryIsADrawableImage() throws Exception {
        AnimMessage message = new AnimMessage();
        message.setType(AnimMessage.typeDice);
        // Only the type is set on the message, so the entry's fields come from the type alone.
        JSONObject entry = message.convertToJsonArray().getJSONObject(0);
        assertEquals(7, entry.getInt("type"));
        // The content is the drawable's resource id, held as an int.
        assertEquals(R.drawable.ic_launcher, entry.getInt("content"));
    }
}
