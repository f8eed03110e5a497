/*
 * Checks that safeGet returns the element for an index inside the list, and null rather than an
 * exception for the first index past the end.
 */
package app.ext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CommonExtensionsTest {

    @Test
    fun safeGetPastTheEndGivesNull() {
        val list = listOf("a", "b")
        assertEquals("b", list.safeGet(1))
        assertNull(list.safeGet(2))
    }
}
