/*
 * Covers the ZTextData factories. create wraps a network TextData and fills gaps from many aliased
 * arguments. createWithoutTextData takes every value as an argument. clone copies a source with
 * new text and a new type. The tests fix the order of precedence for text, colour, type, max lines
 * and visibility, including when the host bridge overrides the type.
 */
package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZTextDataTest {

    /**
     * Parses through the host's Gson, so keys like max_lines and prefix_icon use their serialized
     * names.
     */
    private fun text(json: String) = TestHost.gson().fromJson(json, TextData::class.java)

    /**
     * Resolves a theme attribute the way the text colour is resolved, so expectations compare like
     * with like; the TypedArray is recycled after the read.
     */
    private fun Context.attrColor(attr: Int) = obtainStyledAttributes(intArrayOf(attr)).run { getColor(0, 0).also { recycle() } }

    @Test
    fun createWrapsNetworkText() {
        TestHost.start()
        val ctx = TestHost.context()
        val data = text("""{"text":"Hi","color":{"hex":"#FF0000"},"font":{"weight":"bold","size":"300"},
            "prefix_icon":{"code":"e900"},"max_lines":2,"alignment":"center"}""")
        // The data's red wins over textColorRes, and its bold 300 font changes the requested type
        // 13 to 43.
        val z = ZTextData.create(13, data, textColorRes = R.color.sushi_white)
        assertEquals("Hi", z.text.toString())
        assertEquals(43, z.type)
        assertEquals(Color.RED, z.getTextColor(ctx))
        // prefix_icon e900 becomes the start icon character U+E900. With no separate icon colour,
        // the icon colour equals the text colour, red.
        assertEquals("\ue900", z.iconStartIcon)
        assertEquals(Color.RED, z.getIconColor(ctx))
        assertEquals(2, z.maxLines)
        assertEquals("center", z.textAlignment)
        // Non-null data leaves the view visible.
        assertEquals(View.VISIBLE, z.visibility)
        // text priority: the asked source first, then 1 (data), 2 (text), 3 (charSequence)
        assertEquals("b", ZTextData.create(13, textPriority = 3, text = "a", charSequence = "b").text)
        // Priority 3 finds charSequence empty and skips it. Source 1, data, is null, so source 2,
        // text a, is used.
        assertEquals("a", ZTextData.create(13, textPriority = 3, text = "a", charSequence = "").text)
        // Priority 2 asks for text, which is unset here, so source 1, the data's Hi, is taken
        // before charSequence.
        assertEquals("Hi", ZTextData.create(13, data, textPriority = 2, charSequence = "c").text)
    }

    @Test
    fun createWithoutTextDataTakesItsArguments() {
        TestHost.start()
        val ctx = TestHost.context()
        // Without a TextData, colour, icon and weight come straight from the arguments: blue,
        // U+E901 and 700. Type 22 is kept as given.
        val z = ZTextData.createWithoutTextData(22, text = "x", textColorData = ColorData(hex = "#0000FF"),
            prefixIcon = IconData("e901"), fontWeight = 700)
        assertEquals("x", z.text.toString())
        assertEquals(22, z.type)
        assertEquals(Color.BLUE, z.getTextColor(ctx))
        assertEquals("\ue901", z.iconStartIcon)
        assertEquals(700, z.fontWeight)
    }

    @Test
    fun visibilityTypeAndCloneRules() {
        TestHost.start()
        // nullVisibility applies only when the data itself is null. Data with empty text stays
        // visible, as the next line shows.
        assertEquals(View.GONE, ZTextData.create(13, null, nullVisibility = View.GONE).visibility)
        assertEquals(View.VISIBLE, ZTextData.create(13, text("""{"text":""}"""), nullVisibility = View.GONE).visibility)
        // Data without a font keeps the requested type 22.
        assertEquals(22, ZTextData.create(22, text("""{"text":"x"}""")).type)

        // Cloning a null source gives null rather than an empty object.
        assertNull(ZTextData.clone("x", null))
        val source = ZTextData.create(22, text("""{"text":"a","color":{"hex":"#FF0000"}}"""), prefixText = "p")
        // The clone takes the new text and type 44 and shares the source's colour object. The
        // prefix p is not carried over, leaving an empty string.
        val copy = ZTextData.clone("new", source, type = 44)!!
        assertEquals("new", copy.text)
        assertEquals(44, copy.type)
        assertSame(source.color, copy.color)
        assertEquals("", copy.prefixText)
        // A null text becomes an empty string, and without a type argument the source's type 22 is
        // kept.
        assertEquals("", ZTextData.clone(null, source)!!.text)
        assertEquals(22, ZTextData.clone(null, source)!!.type)

        // the host's bridge decides the type before the data's font and the argument
        TestHost.start(object : TestHost.Bridge() {
            // Answers 99 for any data, which beats both the bold 300 font and the requested type
            // 22.
            override fun getResolvedTextViewTypeFromClient(textData: TextData?): Int = 99
        })
        // The finally block restarts the host with a plain bridge, so later tests do not see the
        // overriding one.
        try {
            assertEquals(99, ZTextData.create(22, text("""{"text":"a","font":{"weight":"bold","size":"300"}}""")).type)
        } finally {
            TestHost.start()
        }
    }

    @Test
    fun callerArgumentNamesKeepTheirMeaning() {
        TestHost.start()
        val ctx = TestHost.context()
        val grey = ContextCompat.getColor(ctx, R.color.sushi_grey_700)
        val white = ContextCompat.getColor(ctx, R.color.sushi_white)
        val textDefault = ctx.attrColor(R.attr.color_text_default)
        val data = text("""{"text":"t"}""")

        // Five parameter names all set the requested type to 33.
        listOf(ZTextData.create(type = 33), ZTextData.create(textType = 33), ZTextData.create(dataType = 33),
            ZTextData.create(size = 33), ZTextData.create(textSize = 33)).forEach { assertEquals(33, it.type) }
        listOf(ZTextData.create(13, data = data), ZTextData.create(13, zText = data)).forEach { assertEquals("t", it.text.toString()) }
        // Five names resolve the theme attribute color_text_default as the text colour.
        listOf(ZTextData.create(13, colorAttr = R.attr.color_text_default), ZTextData.create(13, themeColor = R.attr.color_text_default),
            ZTextData.create(13, defaultTextColorAttr = R.attr.color_text_default), ZTextData.create(13, attr_color = R.attr.color_text_default),
            ZTextData.create(13, color = R.attr.color_text_default)).forEach { assertEquals(textDefault, it.getTextColor(ctx)) }
        val g = R.color.sushi_grey_700
        // Eleven resource-style names, bgColor among them, all set the text colour to
        // sushi_grey_700.
        listOf(ZTextData.create(13, colorRes = g), ZTextData.create(13, colorResId = g), ZTextData.create(13, colorId = g),
            ZTextData.create(13, textColor = g), ZTextData.create(13, defaultTextColor = g), ZTextData.create(13, defaultColor = g),
            ZTextData.create(13, textColorResId = g), ZTextData.create(13, textColorDefaultId = g), ZTextData.create(13, fallback_color = g),
            ZTextData.create(13, colorStaticData = g), ZTextData.create(13, bgColor = g)).forEach { assertEquals(grey, it.getTextColor(ctx)) }
        // The color argument also accepts a colour resource, not only the theme attribute used
        // above, giving white here.
        assertEquals(white, ZTextData.create(13, color = R.color.sushi_white).getTextColor(ctx))
        // a colour in the data beats a default; a theme attribute beats its fallback resource
        assertEquals(Color.RED, ZTextData.create(13, data = text("""{"text":"t","color":{"hex":"#FF0000"}}"""), defaultTextColor = g).getTextColor(ctx))
        assertEquals(textDefault, ZTextData.create(13, attr_color = R.attr.color_text_default, fallback_color = g).getTextColor(ctx))

        // defaultMaxLines and maxline set the limit when the data gives none; max_lines 1 in the
        // data beats the default 3.
        assertEquals(3, ZTextData.create(13, defaultMaxLines = 3).maxLines)
        assertEquals(3, ZTextData.create(13, maxline = 3).maxLines)
        assertEquals(1, ZTextData.create(13, text("""{"text":"t","max_lines":1}"""), defaultMaxLines = 3).maxLines)
        assertEquals(5, ZTextData.create(13, iconTextSpacing = 5).iconTextSpacing)
    }
}
