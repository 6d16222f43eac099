/*
 * Tests the string, collection, map, activity and view extension helpers, pinning their results on
 * empty, null and edge input.
 */
package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KotlinExtensionTest {

    @Test
    fun stringAndCollectionHelpers() {
        // Blank entries are skipped, and " and " joins the last pair.
        assertEquals("a, b and c", convertListToStringWithSeparators(listOf("a", "", "b", "c")))
        // With lastSeparator null, commas join every pair, and the blank " " is still skipped.
        assertEquals("a, b", convertListToStringWithSeparators(listOf("a", " ", "b"), lastSeparator = null))
        assertEquals("a", convertListToStringWithSeparators(listOf("a")))
        // Each ${name} placeholder is replaced by its value from the map.
        assertEquals("this pizza for 2", "this \${dish} for \${count}".fillVariables(mapOf("dish" to "pizza", "count" to "2")))
        assertEquals(" ", " ".fillVariables(mapOf("a" to "b")))
        assertNull((null as String?).fillVariables(mapOf("a" to "b")))
        assertFalse("".isNumeric())
        // A leading minus sign makes the string not numeric.
        assertFalse("-1".isNumeric())
        assertTrue("123".isNumeric())
        assertEquals("", (null as String?).nonNull())
        assertNull(listOf(1).getSafely(1))
        assertEquals(5, (null as String?).safelyConvertToInt(5))
        assertEquals(5, Int.MIN_VALUE.toString().safelyConvertToInt(5))
        assertEquals(12, "12".safelyConvertToInt())
        // Any non-digit makes the conversion fall back to the default.
        assertEquals(5, "12 a".safelyConvertToInt(5))
        assertFalse(emptyMap<String, String>().checkMapOf<String, String>())
        assertTrue(mapOf("k" to 1).checkMapOf<String, Int>())
        // The result is truncated to Int: 7 and 15 give 1.05, which becomes 1.
        assertEquals(1, 7.percent(15))
        // Pairs are joined with & in the map's iteration order.
        assertEquals("a=1&b=2", getQueryParamFromMap(linkedMapOf("a" to "1", "b" to "2")))
        assertEquals("", getQueryParamFromMap(null))
        assertEquals("v", mapOf("k" to "v").toBundle().getString("k"))
        assertTrue((null as Map<String, String>?).toBundle().isEmpty)
    }

    @Test
    fun activityAndViewHelpers() {
        val live = Robolectric.buildActivity(Activity::class.java).setup().get()
        val gone = Robolectric.buildActivity(Activity::class.java).setup().get().apply { finish() }
        val ran = mutableListOf<Activity>()
        live.runSafely { ran += it }
        gone.runSafely { ran += it }
        (null as Activity?).runSafely { ran += it }
        // The block runs only for a live, non-finishing activity. It is skipped for a finishing
        // one and for null.
        assertEquals(listOf(live), ran)
        assertTrue((null as Activity?).checkIfActivityIsDestroyed())
        assertFalse(live.checkIfActivityIsDestroyed())
        // destroyed without finishing, as on a configuration change
        assertTrue(Robolectric.buildActivity(Activity::class.java).setup().destroy().get().checkIfActivityIsDestroyed())
        gone.killActivity()
        // killActivity on an already finishing activity must not throw. On a live one it finishes
        // the activity.
        live.killActivity()
        assertTrue(live.isFinishing)

        val view = View(RuntimeEnvironment.getApplication())
        view.gone()
        assertEquals(View.GONE, view.visibility)
        view.invisible()
        assertEquals(View.INVISIBLE, view.visibility)
        view.visible()
        assertEquals(View.VISIBLE, view.visibility)
        (null as View?).gone()
    }
}
