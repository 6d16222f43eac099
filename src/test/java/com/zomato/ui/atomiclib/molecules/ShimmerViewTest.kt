/*
 * Checks ShimmerView's layout inflation, its phrase text views and its colours, and where
 * ShimmerChildTextView gets the phrases it shows. Phrases come from the host bridge. By default
 * they come from the string array resource the bridge names. When dynamic loader messages are
 * enabled, they come from the list the bridge serves for the current display id, falling back to
 * the default array when that list is empty. Each test starts the host with its bridge before
 * building any view.
 */
package com.zomato.ui.atomiclib.molecules

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ShimmerData
import com.zomato.ui.atomiclib.data.config.LoaderData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShimmerViewTest {

    /** A host whose default loader phrases are a framework string array. */
    private open class PhraseBridge : TestHost.Bridge() {
        /**
         * Any framework string array works here, because the tests only check that a shown phrase
         * is one of its entries.
         */
        override val defaultShimmerPhrasesArrayResource: Int = android.R.array.phoneTypes
    }

    /**
     * These are the phrases a text view may pick when nothing else supplies them.
     */
    private val defaults get() = TestHost.context().resources.getStringArray(android.R.array.phoneTypes).toList()

    @Test
    fun shimmerShowsChildrenAndPhrases() {
        TestHost.start(PhraseBridge())
        val ctx = TestHost.context()
        val shimmer = ShimmerView(ctx)
        shimmer.setShimmerLayout(R.layout.stepper_layout)
        val inflated = shimmer.inflatedView
        // the same layout id is not inflated again
        shimmer.setShimmerLayout(R.layout.stepper_layout)
        assertSame(inflated, shimmer.inflatedView)
        // Inflation adds exactly one child to the shimmer.
        assertEquals(1, shimmer.childCount)

        val phrase = ShimmerChildTextView(ctx).apply { id = 42 }
        // A new phrase view already shows one of the default phrases.
        assertTrue(phrase.text.toString() in defaults)
        shimmer.addShimmerChildView(FrameLayout(ctx).apply { addView(phrase) })
        // Phrases reach the child text view by its id of 42, even though it sits inside a nested
        // container.
        shimmer.setShimmerChildTextViewArray(listOf("Plating your order"), 42)
        assertEquals("Plating your order", phrase.text.toString())
        // An empty list throws NoSuchElementException rather than clearing the text.
        assertThrows(NoSuchElementException::class.java) { phrase.setStringArray(emptyList<String>()) }

        shimmer.setShimmerData(ShimmerData(duration = 500))
        // Setting shimmer data leaves the view without a background.
        assertNull(shimmer.background)

        // shimmer blocks take the default grey unless the host sets a global colour
        assertEquals(ctx.getColor(R.color.default_shimmer_child_view_color), (ShimmerChildView(ctx).background as ColorDrawable).color)
        ShimmerChildView.defaultShimmerColor = Color.BLUE
        try {
            assertEquals(Color.BLUE, (ShimmerChildView(ctx).background as ColorDrawable).color)
        } finally {
            // The colour is global, so it is reset in finally to keep it from leaking into other
            // tests.
            ShimmerChildView.defaultShimmerColor = null
        }
    }

    @Test
    fun dynamicPhrasesComeFromBridgeOrFallBack() {
        // This is a var so that the same bridge can serve a list first and an empty one later.
        var served: List<LoaderData>? = listOf(LoaderData(TextData("Finding the best dishes")))
        TestHost.start(object : PhraseBridge() {
            override val isDynamicLoaderMessagesEnabled = true
            override fun localDataToDisplayId() = "home"
            override fun getBELoaderShimmerPhrases(id: String?) = served
        })
        // The phrase may appear only after construction, so this idles the main looper up to 500
        // times, 10 ms apart, and returns the first non-empty text.
        fun shown(): String {
            val view = ShimmerChildTextView(TestHost.context())
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (view.text.isNotEmpty()) return view.text.toString()
                Thread.sleep(10)
            }
            return view.text.toString()
        }
        assertEquals("Finding the best dishes", shown())
        served = emptyList()
        // With an empty served list, the view falls back to the default array.
        assertTrue(shown() in defaults)
    }
}
