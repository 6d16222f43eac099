/*
 * Checks ZV2ImageTextSnippetDataType22.getFromNetworkData, which turns parsed network data into
 * the model the view binds. It checks how icon codes become characters, where subtitle prefix
 * icons end up, and which colours are filled in when none are given. A second conversion of the
 * same source then shows that the first one changed the source object itself.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import androidx.core.content.ContextCompat
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZV2ImageTextSnippetDataType22Test {

    @Test
    fun conversionTakesPrefixIconsOutOfTheSource() {
        TestHost.start()
        val ctx = TestHost.context()
        val data = TestHost.gson().fromJson("""{"icon":{"code":"e900"},"title":{"text":"T"},
            "subtitle":{"text":"S","prefix_icon":{"code":"e901"}},"subtitle4":{"text":"S4","prefix_icon":{"code":"e904"}},
            "image":{"url":"u"},"tracking_data":[{"table_name":"t"}]}""", V2ImageTextSnippetDataType22::class.java)
        // Builds the view model from the Gson-parsed source.
        val first = ZV2ImageTextSnippetDataType22.getFromNetworkData(data)
        assertEquals("\ue900", first.iconData!!.icon)
        assertEquals(34, first.titleData!!.type)
        assertEquals("\ue901", first.subtitleIcon!!.code)
        // The subtitle's prefix icon moves to subtitleIcon: the subtitle keeps an empty start icon
        // and the source's prefixIcon is cleared.
        assertEquals("", first.subtitleData!!.iconStartIcon)
        assertNull(data.subtitleData!!.prefixIcon)
        // Subtitle4 is handled differently: its prefix icon stays inline as iconStartIcon.
        assertEquals("\ue904", first.subtitle4Data!!.iconStartIcon)
        // Without a colour in the JSON, subtitle text falls back to sushi_grey_900 and the image
        // background to sushi_grey_100.
        assertEquals(ContextCompat.getColor(ctx, R.color.sushi_grey_900), first.subtitleData!!.getTextColor(ctx))
        assertEquals("u", first.imageData!!.url)
        assertEquals(ContextCompat.getColor(ctx, R.color.sushi_grey_100), first.imageData!!.getBgColor(ctx))
        // The tracking list is shared by reference, not copied.
        assertSame(data.trackingDataList, first.trackingDataList)

        // the source was changed: converting it again finds no icons
        val second = ZV2ImageTextSnippetDataType22.getFromNetworkData(data)
        assertNull(second.subtitleIcon)
        // Only the icon is lost; the subtitle text survives the second conversion.
        assertEquals("S", second.subtitleData!!.text.toString())
    }
}
