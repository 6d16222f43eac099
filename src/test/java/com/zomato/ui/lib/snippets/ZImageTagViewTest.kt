/*
 * Checks the four entry points of ZImageTagView, each of which decides differently when to hide
 * the whole tag. Text tags get a GradientDrawable filled from bg_color and, when padding is
 * requested, micro spacing on the sides. Image tags show the image with a scale type that depends
 * on the entry point. One view is reused, so each call also has to undo the visibility left by the
 * one before it.
 */
package com.zomato.ui.lib.snippets

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZImageTagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZImageTagViewTest {

    /**
     * Parses tag JSON with TestHost's Gson, so "{}" yields a TagData with no title, image or
     * colours.
     */
    private fun tag(json: String) = TestHost.gson().fromJson(json, TagData::class.java)

    @Test
    fun tagWithTextGetsBackgroundAndPadding() {
        TestHost.start()
        val view = ZImageTagView(TestHost.context())
        view.setImageTagDataWithPadding(tag("""{"title":{"text":"New"},"bg_color":{"type":"red","tint":"500"}}"""))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("New", view.text.text.toString())
        assertEquals(View.GONE, view.image.visibility)
        // The background colour is read from the GradientDrawable's colour state list, whose
        // default colour must equal red 500.
        assertEquals(view.context.getColorFromData(ColorData("red", "500")), (view.background as GradientDrawable).color?.defaultColor)
        // Padding is added by default, giving sushi_spacing_micro on the left.
        assertEquals(view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro), view.paddingLeft)

        // With addPadding false and an image that has an animation, the image shows CENTER_INSIDE
        // and a lottie view is created.
        view.setImageTagDataWithPadding(tag("""{"image":{"url":"https://x/i.png","animation":{"url":"https://x/a.json"}}}"""), addPadding = false)
        assertEquals(View.VISIBLE, view.image.visibility)
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, view.image.scaleType)
        assertNotNull(view.lottieAnimationView)
    }

    @Test
    fun missingDataHidesPerEntryPoint() {
        TestHost.start()
        val view = ZImageTagView(TestHost.context())
        view.setImageTagDataWithPadding(null)
        assertEquals(View.GONE, view.visibility)
        // The padding form treats a tag with neither title nor image as missing and hides the
        // view.
        view.setImageTagDataWithPadding(tag("{}"))
        assertEquals(View.GONE, view.visibility)
        // the gradient form hides only on null data
        view.setImageTagDataWithGradient(tag("{}"))
        assertEquals(View.VISIBLE, view.visibility)
        view.setImageTagDataWithGradient(null)
        // Null data does hide the view in the gradient form.
        assertEquals(View.GONE, view.visibility)

        view.setZImageTextViewData(ZImageTagData(textData = TextData(text = "Veg")))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Veg", view.text.text.toString())
        // ZImageTagData without text data hides the view.
        view.setZImageTextViewData(ZImageTagData())
        assertEquals(View.GONE, view.visibility)

        // setImageTagData with an image only uses FIT_CENTER and hides the text view.
        view.setImageTagData(tag("""{"image":{"url":"https://x/i.png"}}"""))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(ImageView.ScaleType.FIT_CENTER, view.image.scaleType)
        assertEquals(View.GONE, view.text.visibility)
    }
}
