/*
 * Converts lists of Appellation to and from JSON text through the shared Gson from JsonMapper,
 * turning failures into empty results instead of exceptions.
 */
package app.converter;

import com.fensalin.singlite.datacenter.bean.Appellation;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.ktx.JsonMapper;

/**
 * Appellation 列表的类型转换
 *
 */
public final class AppellationListConverter {

    /**
     * 转为json字符串
     */
    public final String listToString(List<Appellation> list) {
        // A null or empty list, and any serialization failure, gives the empty string, so an empty
        // list never becomes the JSON text [].
        String json = "";
        if (list != null && !list.isEmpty()) {
            try {
                json = JsonMapper.getGson().toJson(list);
            } catch (Exception e) {
                json = "";
            }
        }
        return json;
    }

    /**
     * Empty or unparsable text falls back to CollectionsKt.emptyList(). A null value throws NullPointerException
     * before the try block.
     */
    public final List<Appellation> stringToList(String value) {
        List<Appellation> singerList = value.isEmpty() ? CollectionsKt.emptyList() : null;
        if (singerList == null) {
            try {
                // AppellationListType carries the generic element type, so Gson builds Appellation
                // objects rather than generic maps.
                singerList = (List<Appellation>) JsonMapper.getGson().fromJson(value, new AppellationListType().getType());
            } catch (Exception e) {
                singerList = CollectionsKt.emptyList();
            }
        }
        return singerList;
    }
}
