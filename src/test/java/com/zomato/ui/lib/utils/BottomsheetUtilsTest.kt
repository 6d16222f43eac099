/*
 * Checks setupBottomSheetHeader. With a shown BottomSheetDialog it makes the sheet frame
 * transparent, gives the content root a white background clipped to its outline, shows the header
 * container and cross, and sends clicks on either to the callback. With null arguments it skips
 * the missing parts and still wires a cross that is given.
 */
package com.zomato.ui.lib.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomsheetUtilsTest {

    @Test
    fun headerMakesSheetTransparentAndCrossRunsAction() {
        TestHost.start()
        // The activity gets AppTheme before setup, so views and the dialog built from it can
        // resolve that theme's attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val root = FrameLayout(activity)
        val container = FrameLayout(activity).apply { visibility = View.GONE }
        val cross = ZIconFontTextView(activity).apply { visibility = View.GONE }
        container.addView(cross)
        root.addView(container)
        // Content is set and the dialog shown before the helper runs, so the design_bottom_sheet
        // frame is already present when the test looks it up.
        val dialog = BottomSheetDialog(activity).apply { setContentView(root); show() }
        var clicks = 0

        setupBottomSheetHeader(dialog, root, container, cross) { clicks++ }

        val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        assertEquals(Color.TRANSPARENT, (sheet.background as ColorDrawable).color)
        assertEquals(Color.WHITE, (root.background as ColorDrawable).color)
        assertTrue(root.clipToOutline)
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(View.VISIBLE, cross.visibility)
        assertEquals("exit", cross.contentDescription)
        cross.performClick()
        container.performClick()
        // Two clicks: one from the cross and one from the container, both routed to the same
        // callback.
        assertEquals(2, clicks)
    }

    @Test
    fun missingViewsAreSkipped() {
        TestHost.start()
        val cross = ZIconFontTextView(TestHost.context())
        // All-null arguments must not throw.
        setupBottomSheetHeader(null, null, null, null)
        setupBottomSheetHeader(null, null, null, cross)
        assertEquals(View.VISIBLE, cross.visibility)
        // performClick returns true only when a click listener is attached, so the lone cross is
        // wired even without a dialog or callback.
        assertTrue(cross.performClick())
    }
}
