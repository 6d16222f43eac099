/*
 * Checks view helpers: collapse and expand animations that move a view's layout height between its
 * content size and zero, backgrounds built from colour arrays and ContainerViewProvider data,
 * ripple foregrounds, icon glyphs joined to text, partially rounded gradient backgrounds, and
 * sizing an image inside a bordered container. Each test starts TestHost before creating views.
 * The animation checks step the animation by hand through animateTo instead of letting the looper
 * run it, so the height can be read at an exact fraction of the duration.
 */
package com.zomato.ui.lib.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.lib.data.ContainerViewProvider
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SnippetCommonsViewUtilsKtTest {

    /**
     * Every ContainerViewProvider field defaults to null, so each call sets only the fields its
     * check needs.
     */
    private class Container(
        override val bgColor: ColorData? = null,
        override val gradientColorData: GradientColorData? = null,
        override val borderColor: ColorData? = null,
        override var cornerRadiusModel: CornerRadiusData? = null,
        override var shouldShowMargin: Boolean? = null,
        override var hasElevation: Boolean? = null,
        override var cornerRadius: Int? = null
    ) : ContainerViewProvider

    /** Runs the view's height animation to the given fraction of its duration. */
    private fun View.animateTo(fraction: Float) {
        val animation = animation
        // The first call at time 0 anchors the animation's start time, so the second call's time
        // is read as elapsed time from the start.
        animation.getTransformation(0, Transformation())
        animation.getTransformation((animation.duration * fraction).toLong(), Transformation())
    }

    /**
     * Puts the view in a 300 by 600 parent at the given height and runs measure and layout, so the
     * view has real measured sizes before it animates.
     */
    private fun laidOut(view: View, height: Int): FrameLayout {
        val parent = FrameLayout(TestHost.context())
        parent.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 300, 600)
        return parent
    }

    @Test
    fun collapseShrinksToGoneAndExpandGrowsToContent() {
        TestHost.start()
        val view = View(TestHost.context())
        laidOut(view, 200)
        var asked = -1
        // The callback receives the starting height, 200, and returns a 100 ms duration; at half
        // the duration the height is 100, halfway to zero.
        view.collapse { asked = it; 100L }
        assertEquals(200, asked)
        view.animateTo(0.5f)
        assertEquals(100, view.layoutParams.height)
        view.animateTo(1f)
        // At the end of the collapse the view is GONE.
        assertEquals(View.GONE, view.visibility)

        val text = TextView(TestHost.context()).apply { text = "Hello" }
        laidOut(text, 0)
        text.visibility = View.GONE
        // expand measures the hidden text, passes that positive height to the callback, makes the
        // view visible and starts at height 1.
        text.expand { asked = it; 100L }
        assertTrue(asked > 0)
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals(1, text.layoutParams.height)
        text.animateTo(1f)
        // At the end the height is WRAP_CONTENT rather than the measured pixel value.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, text.layoutParams.height)

        (null as View?).collapse { 0 }
        (null as View?).expand { 0 }
    }

    @Test
    fun backgroundsFromColoursAndContainerData() {
        TestHost.start()
        val context = TestHost.context()
        val view = View(context)
        // One colour gives a plain ColorDrawable.
        view.setBackgroundColorIntWithGradient(intArrayOf(Color.RED))
        assertEquals(Color.RED, (view.background as ColorDrawable).color)
        // An empty array leaves the previous background untouched.
        view.setBackgroundColorIntWithGradient(intArrayOf())
        assertEquals(Color.RED, (view.background as ColorDrawable).color)
        // Two or more colours give a GradientDrawable carrying both colours and the 2 px stroke.
        view.setBackgroundColorIntWithGradient(intArrayOf(Color.RED, Color.BLUE), cornerRadius = 4f, strokeColor = Color.GREEN, strokeWidth = 2)
        val gradient = view.background as GradientDrawable
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), gradient.colors)
        assertEquals(2, shadowOf(gradient).strokeWidth)

        // Container data sets the fill colour, a border stroke of sushi_spacing_pico width, base
        // spacing padding when margins are shown and elevation_small when elevation is on.
        view.setContainerViewData(Container(bgColor = ColorData(hex = "#00FF00"), borderColor = ColorData(hex = "#0000FF"), shouldShowMargin = true, hasElevation = true))
        val card = view.background as GradientDrawable
        assertEquals(Color.GREEN, shadowOf(card).lastSetColor)
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), shadowOf(card).strokeWidth)
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base), view.paddingTop)
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.elevation_small).toFloat(), view.elevation, 0f)
        // Null container data clears the background, padding and elevation.
        view.setContainerViewData(null)
        assertNull(view.background)
        assertEquals(0, view.paddingTop)
        assertEquals(0f, view.elevation, 0f)

        addRippleEffectForView(view, cornerRadius = 8f)
        // The ripple is set as the foreground, and removing it leaves no foreground.
        assertTrue(view.foreground is RippleDrawable)
        removeRippleEffectFromView(view)
        assertNull(view.foreground)
        // A null view is ignored.
        addRippleEffectForView(null)
    }

    @Test
    fun iconGlyphJoinsTextAtEitherEnd() {
        TestHost.start()
        val context = TestHost.context()
        // The start form puts the glyph and a space before the text; the end form with the
        // trailing false flag appends the glyph with no space.
        assertEquals("X Open", context.getContinousStartEndIconText(true, "X", "Open", 20f, Color.BLACK).toString())
        assertEquals("OpenX", context.getContinousStartEndIconText(false, "X", "Open", 20f, Color.BLACK, false).toString())
        val plain: CharSequence = "Open"
        // With a null context the same CharSequence comes back unchanged.
        assertSame(plain, (null as android.content.Context?).getContinousStartEndIconText(true, "X", plain, 20f, Color.BLACK))

        val textView = ZTextView(context)
        // The prefix icon code is turned into the character with that hex code point, followed by
        // a space and the text.
        textView.setTextDataWithContinuousStartEndIcon(TextData("Open", prefixIcon = IconData("e92a")), 22, R.color.sushi_grey_900)
        assertEquals("\ue92a Open", textView.text.toString())
        // Text without icons is set as is.
        textView.setTextDataWithContinuousStartEndIcon(TextData("Plain"), 22, R.color.sushi_grey_900)
        assertEquals("Plain", textView.text.toString())
    }

    @Test
    fun roundedGradientAndBorderedImage() {
        TestHost.start()
        val context = TestHost.context()
        val view = View(context)
        // GradientDrawable corner radii take eight values, an x and y radius for each corner.
        val radii = FloatArray(8) { 3f }
        view.setPartiallyRoundedRectangleBackgroundWithGradientAndStroke(GradientColorData(listOf(ColorData(hex = "#FF0000"), ColorData(hex = "#0000FF"))), radii, strokeColor = Color.GREEN, strokeWidth = 2)
        val gradient = view.background as GradientDrawable
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), gradient.colors)
        assertArrayEquals(radii, gradient.cornerRadii, 0f)
        assertEquals(Color.GREEN, shadowOf(gradient).strokeColor)

        val container = FrameLayout(context).apply { layoutParams = ViewGroup.LayoutParams(1, 1) }
        val image = ZRoundedImageView(context)
        container.addView(image, FrameLayout.LayoutParams(1, 1))
        // Height 50 with a 2 dp border: the container becomes 50dp wide with 2dp padding, and the
        // image is 50dp minus 2dp on each side.
        setupImageInsideContainer(container, image, ImageData(url = "u", height = 50, type = ImageType.CIRCLE, border = Border(width = 2)), 10, 1f)
        assertEquals(dpToPX(50), container.layoutParams.width)
        assertEquals(dpToPX(50) - dpToPX(2) * 2, image.layoutParams.height)
        assertEquals(dpToPX(2), container.paddingTop)
        // With no image height the container width falls back to the 10 px passed in.
        setupImageInsideContainer(container, image, ImageData(url = "u"), 10, 1f)
        assertEquals(10, container.layoutParams.width)
        // A null image view leaves the container width at its previous 10 px.
        setupImageInsideContainer(container, null, ImageData(url = "u", height = 70), 10, 1f)
        assertEquals(10, container.layoutParams.width)
    }
}
