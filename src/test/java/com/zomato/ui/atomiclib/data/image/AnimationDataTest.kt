/*
 * Tests the play-count logic of AnimationData and the way it picks a themed variant.
 * getRepeatCount gives the plays left when repeatCount is set and -1 otherwise. shouldPlayLottie
 * depends on that count and on the url not being empty. themedAnimationData returns the dark entry
 * only under the DARK appearance and when that entry's url is not blank; otherwise it returns the
 * object itself.
 */
package com.zomato.ui.atomiclib.data.image

import com.zomato.ui.atomiclib.AppThemeType
import com.zomato.ui.atomiclib.utils.BaseThemeUtils
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnimationDataTest {

    @Test
    fun repeatCountCountsDownPlays() {
        val counted = AnimationData(url = "u", repeatCount = 3, lottiePlayedCount = 1)
        // With repeatCount 3 and 1 play done, 3 - 1 = 2 plays are left.
        assertEquals(2, counted.getRepeatCount())
        assertTrue(counted.shouldPlayLottie())
        counted.lottiePlayedCount = 4
        // With 4 plays done the count is used up, so -1 is returned and the animation does not
        // play.
        assertEquals(-1, counted.getRepeatCount())
        assertFalse(counted.shouldPlayLottie())
        // Without a repeatCount, -1 is returned too, yet playing is still allowed after 9 plays.
        assertEquals(-1, AnimationData(url = "u").getRepeatCount())
        assertTrue(AnimationData(url = "u", lottiePlayedCount = 9).shouldPlayLottie())
        // With repeat false the count is 1, and after two plays it should not play again.
        val once = AnimationData(url = "u", repeat = false, lottiePlayedCount = 2)
        assertEquals(1, once.getRepeatCount())
        assertFalse(once.shouldPlayLottie())
        // An empty url does not play.
        assertFalse(AnimationData(url = "").shouldPlayLottie())
    }

    @Test
    fun themedAnimationNeedsMatchingThemeAndUrl() {
        TestHost.start()
        val anim = TestHost.gson().fromJson(
            """{"url":"l","theme_config":[{"theme":"dark","component_type":"animation","animation":{"url":"d"}},
               {"theme":"light","component_type":"animation","animation":{"url":" "}}]}""",
            AnimationData::class.java
        )
        // baseAppAppearance is global, so the finally block restores DEFAULT even when an
        // assertion fails.
        try {
            // Under the default appearance no themed entry applies, and the object itself is
            // returned.
            assertSame(anim, anim.themedAnimationData)
            BaseThemeUtils.baseAppAppearance = AppThemeType.DARK
            assertEquals("d", anim.themedAnimationData.url)
            BaseThemeUtils.baseAppAppearance = AppThemeType.LIGHT
            // The light entry's url is blank, so it is skipped and the object itself is returned.
            assertSame(anim, anim.themedAnimationData)
        } finally {
            BaseThemeUtils.baseAppAppearance = AppThemeType.DEFAULT
        }
    }
}
