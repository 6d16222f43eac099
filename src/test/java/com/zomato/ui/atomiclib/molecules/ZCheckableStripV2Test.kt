/*
 * Checks that tapping a ZCheckableStripV2 checks its right-hand button, bolds the title and
 * reports through the checked-change listener, following rules that depend on the selector type. A
 * radio stays checked on a second tap and a checkbox toggles. A check-change-allowed listener can
 * refuse a tap, and the disable config turns off both the strip and its button. Right image data
 * puts an image in place of the button.
 */
package com.zomato.ui.atomiclib.molecules

import android.graphics.Typeface
import android.widget.CompoundButton
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZCheckableStripV2Test {

    /**
     * The selector button is expected to be the first child of rightContainer.
     */
    private fun ZCheckableStripV2.button() = rightContainer.getChildAt(0) as CompoundButton

    @Test
    fun stripTapChecksRadioAndReports() {
        TestHost.start()
        val strip = ZCheckableStripV2(TestHost.context())
        strip.setData(ZCheckableStripV2.ZCheckableStripV2Data(titleData = TextData("Paneer"), rightTextData = TextData("₹120")))
        val changes = mutableListOf<Boolean>()
        strip.setOnCheckedChangeListener { _, isChecked -> changes += isChecked }
        assertEquals("Paneer", strip.title.text.toString())

        strip.performClick()
        assertTrue(strip.isChecked)
        assertTrue(strip.button().isChecked)
        // Only the bold bit of the typeface style is checked.
        assertEquals(Typeface.BOLD, strip.title.typeface.style and Typeface.BOLD)
        // a radio strip does not uncheck on a second tap
        strip.performClick()
        assertTrue(strip.isChecked)
        // The listener fired only once, for the first tap.
        assertEquals(listOf(true), changes)
    }

    @Test
    fun checkboxRefusalDisableConfigAndImage() {
        TestHost.start()
        val strip = ZCheckableStripV2(TestHost.context())
        strip.setZCheckableStripV2Configs(ZCheckableStripV2.SELECTOR_CHECKBOX)
        assertEquals(1, strip.rightContainer.childCount)
        // Switching to the checkbox selector replaces the button and leaves one child.
        assertTrue(strip.button() is SushiCheckBox)
        strip.performClick()
        strip.performClick()
        // Two taps on a checkbox check it and then uncheck it.
        assertFalse(strip.isChecked)
        // unchecking returns the bold title to normal
        assertEquals(Typeface.NORMAL, strip.title.typeface.style)

        strip.setCheckChangeAllowedListener { false }
        strip.performClick()
        // When the allowed listener returns false, the tap leaves the strip unchecked.
        assertFalse(strip.isChecked)

        // Applying the disable config turns off both the strip and its button.
        strip.setZCheckableStripV2Configs(ZCheckableStripV2.SELECTOR_CHECKBOX, shouldApplyV3Config = true, shouldApplyDisableConfig = true)
        assertFalse(strip.isEnabled)
        assertFalse(strip.button().isEnabled)
        // another selector type leaves the strip without a button
        strip.setZCheckableStripV2Configs(42)
        assertEquals(0, strip.rightContainer.childCount)

        // an image replaces the button, and the strip no longer checks on tap
        val withImage = ZCheckableStripV2(TestHost.context())
        withImage.setData(ZCheckableStripV2.ZCheckableStripV2Data(rightImageData = ImageData("https://x/y.png", width = 20, height = 20)))
        // The image becomes the container's first child.
        assertTrue(withImage.rightContainer.getChildAt(0) is ZRoundedImageView)
        withImage.performClick()
        assertFalse(withImage.isChecked)
    }
}
