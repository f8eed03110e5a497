/*
 * Gson type token that carries the generic List<SeatDTO> type for deserialization, which a plain
 * Class object cannot express.
 */
package room.api

import com.google.gson.reflect.TypeToken
import com.fensalin.singlite.function.party.models.SeatDTO

class SeatListTypeToken : TypeToken<List<SeatDTO>>()
