/*
 * Checks that the loader button swaps its label for a progress bar, holds its width and blocks
 * clicks while loading, then restores all three afterwards. The click listener is set on the
 * wrapper view, but taps go through the inner button, so the counter shows whether a button tap
 * reaches the wrapper. A second test covers the icon-hiding variant, the visibility variant,
 * loader height in dp and hiding on null data.
 */
package com.zomato.ui.atomiclib.atom

import android.view.View
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZButtonWithLoaderTest {

    private lateinit var view: ZButtonWithLoader
    private lateinit var progress: ProgressBar
    private var clicks = 0

    @Before
    fun setUp() {
        TestHost.start()
        view = ZButtonWithLoader(TestHost.context())
        progress = view.findViewById(R.id.progressBar)
        // Counts taps that reach the wrapper's listener. A performClick on the inner button is
        // expected to arrive here only when the loader is off.
        view.setOnClickListener { clicks++ }
        // The width is an exact 300 so that the loader has a known laid-out width to pin the
        // button to.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, 300, view.measuredHeight)
    }

    @Test
    fun loaderReplacesTextAndSwallowsClicks() {
        view.setButtonData(ButtonData().apply { text = "Pay" })
        view.showLoader(true)
        val button = view.button!!
        assertEquals("", button.text.toString())
        // Setting the minimum width to the laid-out 300 px stops the button from shrinking once
        // its text is cleared.
        assertEquals(300, button.minWidth)
        assertEquals(View.VISIBLE, progress.visibility)
        button.performClick()
        // No tap gets through while loading.
        assertEquals(0, clicks)

        view.showLoader(false)
        assertEquals("Pay", button.text.toString())
        assertEquals(View.GONE, progress.visibility)
        button.performClick()
        // After the loader goes, one tap reaches the counter.
        assertEquals(1, clicks)
    }

    @Test
    fun loaderVariantsAndVisibility() {
        view.setButtonData(ButtonData().apply { text = "Pay"; prefixIcon = IconData("e900") })
        val button = view.button!!
        // Icons go only when asked, and come back from the data.
        view.showLoader(true, shouldHandleIconVisibilityOnLoading = true)
        assertNull(button.compoundDrawablesRelative[0])
        view.showLoader(false, shouldHandleIconVisibilityOnLoading = true)
        assertNotNull(button.compoundDrawablesRelative[0])

        view.showLoaderWithVisbility(true)
        // This variant hides the button as INVISIBLE instead of clearing its text, so the button
        // keeps its space.
        assertEquals(View.INVISIBLE, button.visibility)
        assertEquals(View.VISIBLE, progress.visibility)
        view.showLoaderWithVisbility(false)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(View.GONE, progress.visibility)

        view.setLoaderHeight(40)
        // The height is given in dp and converted by display density; the 1 px tolerance covers
        // rounding.
        assertEquals(40 * view.resources.displayMetrics.density, progress.layoutParams.height.toFloat(), 1f)

        view.setButtonDataWithVisibility(null)
        // Null data hides the whole view.
        assertEquals(View.GONE, view.visibility)
    }
}
