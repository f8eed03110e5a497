/*
 * Gson type token that lets parseSvgaList deserialize a JSON array into a List of EffectResource.
 */
package app.gift4;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.bean.item.EffectResource;

class ItemListTypeToken extends TypeToken<List<EffectResource>> {
    final GiftManager manager;

    ItemListTypeToken(GiftManager manager) {
        this.manager = manager;
    }
}
