/*
 * Checks the JSON extension helpers. toJson writes fields in declaration order, fromJson reads
 * them back into an equal data class, and prettify re-indents valid JSON with two spaces but
 * throws on malformed input. jLog writes to the jhc tag and logs null as the text is null.
 */
package library

import com.google.gson.JsonSyntaxException
import com.xz.easyscanner.network.fromJson
import com.xz.easyscanner.network.jLog
import com.xz.easyscanner.network.prettify
import com.xz.easyscanner.network.toJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NetworkJsonTest {
    data class Item(val name: String, val score: Double)

    @Test
    fun jsonRoundTripPrettifyAndLog() {
        val json = Item("rose", 0.5).toJson()
        assertEquals("""{"name":"rose","score":0.5}""", json)
        assertEquals(Item("rose", 0.5), json.fromJson<Item>())
        assertEquals("{\n  \"name\": \"rose\",\n  \"score\": 0.5\n}", prettify(json))
        assertThrows(JsonSyntaxException::class.java) { prettify("{") }
        jLog("hello")
        jLog(null)
        assertEquals(listOf("hello", "is null"), ShadowLog.getLogsForTag("jhc").map { it.msg })
    }
}
