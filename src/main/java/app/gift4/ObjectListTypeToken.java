/*
 * Gson type token through which parseObjectList deserializes a JSON array into a List of Object.
 */
package app.gift4;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ObjectListTypeToken extends TypeToken<List<Object>> {
    final GiftManager manager;

    ObjectListTypeToken(GiftManager manager) {
        this.manager = manager;
    }
}
