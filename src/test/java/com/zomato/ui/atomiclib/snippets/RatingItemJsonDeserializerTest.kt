/*
 * Parses rating item JSON with TestHost's Gson and checks how the type string selects both the
 * item class and the sibling key whose object becomes ratingData. It also covers the missing,
 * unknown and no-Gson cases.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.StarRatingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingItemJsonDeserializerTest {

    private fun parse(json: String) = TestHost.gson().fromJson(json, RatingSnippetItemData::class.java)

    @Test
    fun typePicksItemClass() {
        TestHost.start()
        // The type names the payload key too, so "tag" reads the "tag" object into TagData.
        val rating = parse("""{"type":"tag","tag":{"title":{"text":"4.2"}}}""")
        assertEquals("tag", rating.ratingType)
        assertEquals("4.2", (rating.ratingData as TagData).tagText?.text)
        // The type-to-class lookup can also be called directly; "solo_star_v2" maps to
        // StarRatingData.
        assertEquals(StarRatingData::class.java, RatingItemJsonDeserializer.getRatingSnippetItemClazz("solo_star_v2"))
    }

    @Test
    fun missingUnknownTypeOrNoGsonLeaveItemNull() {
        TestHost.start()
        val noType = parse("""{"tag":{"title":{"text":"4.2"}}}""")
        assertNull(noType.ratingType)
        assertNull(noType.ratingData)
        // An unregistered type keeps its string but gives null data instead of throwing.
        val unknown = parse("""{"type":"hearts","hearts":{}}""")
        assertEquals("hearts", unknown.ratingType)
        assertNull(unknown.ratingData)
        // With the bridge provider cleared, even a known type yields null data.
        AtomicUiKit.uiKitBridgeProvider = null
        assertNull(parse("""{"type":"tag","tag":{}}""").ratingData)
    }
}
