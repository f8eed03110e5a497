/*
 * Runs GroupAttributesParser on the IO dispatcher, suspending the caller until parsing of the
 * given attribute map finishes.
 */
package room.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GroupAttributesChangedCollector(
    private val attributes: Map<String, String>,
    private val client: RoomApiClient
) {
    suspend fun collect() = withContext(Dispatchers.IO) {
        GroupAttributesParser(attributes, client).parse()
    }
}
