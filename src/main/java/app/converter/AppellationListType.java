/*
 * Gson type token capturing List<? extends Appellation>, used by stringToList when deserializing.
 */
package app.converter;

import com.google.gson.reflect.TypeToken;
import com.fensalin.singlite.datacenter.bean.Appellation;

import java.util.List;

final class AppellationListType extends TypeToken<List<? extends Appellation>> {
}
