/*
 * Parses separator config JSON with TestHost's Gson and checks how the type field selects the
 * payload and which common fields are read alongside it. TestHost is started before each test so
 * every parse runs with the host set up.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnippetSeparatorDataDeserializerTest {

    private fun parse(json: String) = TestHost.gson().fromJson(json, SnippetConfigSeparator::class.java)

    @Before
    fun start() {
        TestHost.start()
    }

    @Test
    fun triangleSeparatorWithItsFields() {
        val separator = parse(
            """{"type":"triangle","triangle":{"direction":"down"},"color":{"type":"red"},"id":"s1","should_animate":true,
                "thickness":2.5,"should_remove_offset":true,"animation_config":{"delay":100}}"""
        )
        // A string type is read as the separator type, and the object under the key of the same
        // name becomes data.
        assertEquals("triangle", separator.snippetConfigSeparatorType?.type)
        assertEquals("down", (separator.data as TriangleData).direction)
        assertEquals("down", separator.triangleData?.direction)
        assertEquals("red", separator.colorData?.type)
        assertEquals("s1", separator.id)
        assertEquals(true, separator.shouldAnimate)
        // thickness is read as a float, so 2.5 compares equal to 2.5f.
        assertEquals(2.5f, separator.thickness)
        assertEquals(true, separator.shouldRemoveOffset)
        assertEquals(100L, separator.animationConfig?.delay)
    }

    @Test
    fun wrappedTypeHasNoDataAndMissingTypeGivesNull() {
        // An object type still yields its inner type string but leaves data null; triangleData
        // comes from type_triangle, not from triangle.
        val line = parse("""{"type":{"type":"line"},"type_triangle":{"direction":"up"},"triangle":{"direction":"down"}}""")
        assertEquals("line", line.snippetConfigSeparatorType?.type)
        assertNull(line.data)
        assertEquals("up", line.triangleData?.direction)
        // Without a type the whole separator parses to null, even though other fields are present.
        assertNull(parse("""{"color":{"type":"red"}}"""))
    }
}
