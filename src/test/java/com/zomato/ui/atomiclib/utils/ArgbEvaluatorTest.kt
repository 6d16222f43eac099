/*
 * Checks per-channel blending of packed ARGB ints: halfway from blue 0xFF0000FF to red 0xFFFF0000
 * gives alpha FF, red 0x7F, green 0 and blue 0x80, and fractions 0 and 1 return the endpoints.
 */
package com.zomato.ui.atomiclib.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArgbEvaluatorTest {

    @Test
    fun blendsEachChannel() {
        val evaluator = ArgbEvaluator.getNewInstance()
        assertEquals(0xFF7F0080.toInt(), evaluator.evaluate(0.5f, 0xFF0000FF.toInt(), 0xFFFF0000.toInt()))
        assertEquals(0x00000000, ArgbEvaluator().evaluate(0f, 0x00000000, 0xFFFFFFFF.toInt()))
        assertEquals(0xFFFFFFFF.toInt(), ArgbEvaluator().evaluate(1f, 0x00000000, 0xFFFFFFFF.toInt()))
    }
}
