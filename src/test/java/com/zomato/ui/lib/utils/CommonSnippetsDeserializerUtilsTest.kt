/*
 * Checks getCommonSnippetsDeserializerTypeHelper, which maps a snippet type string to a reflection
 * Type. For V3_IMAGE_TEXT_SNIPPET_TYPE_30 the Type lets Gson build a SnippetItemListResponse whose
 * items are V3ImageTextSnippetDataType30. For text_snippet_type_3 it is the data class itself, and
 * null or unknown strings give null.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonSnippetsDeserializerUtilsTest {

    @Test
    fun snippetTypeGivesTypeTheHostParsesWith() {
        TestHost.start()
        val type = getCommonSnippetsDeserializerTypeHelper("V3_IMAGE_TEXT_SNIPPET_TYPE_30")
        val response: SnippetItemListResponse<*> =
            TestHost.gson().fromJson("""{"items":[{"id":"a","title":{"text":"T"}}]}""", type)
        val item = response.itemList!!.single() as V3ImageTextSnippetDataType30
        assertEquals("a", item.id)
        assertEquals("T", item.titleData?.text)
        assertEquals(TextSnippetType3Data::class.java, getCommonSnippetsDeserializerTypeHelper("text_snippet_type_3"))
    }

    @Test
    fun nullOrUnknownTypeGivesNull() {
        assertNull(getCommonSnippetsDeserializerTypeHelper(null))
        assertNull(getCommonSnippetsDeserializerTypeHelper("text_snippet_type_99"))
    }
}
