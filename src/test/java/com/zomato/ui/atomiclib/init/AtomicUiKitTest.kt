/*
 * Exercises AtomicUiKit, the process-wide entry point that holds an application context, a bridge
 * provider and per-tag configs. Before each test the kit is reset by clearing its private context
 * field through reflection and clearing the bridge. The tests cover initialization, the resource
 * getters with and without a context, flags, logs and deeplinks forwarded to the bridge with
 * defaults when none is set, and the rating bitmap cached by density. After each test the host is
 * started again.
 */
package com.zomato.ui.atomiclib.init

import com.google.gson.Gson
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.interfaces.DimensionInterface
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AtomicUiKitTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The kit is a process-wide object: each test starts from a kit that was never initialized. */
    @Before
    fun reset() {
        // The static context field is nulled through reflection because no public call unsets it;
        // the bridge is cleared separately on the next line.
        AtomicUiKit::class.java.getDeclaredField("context").apply { isAccessible = true }.set(null, null)
        AtomicUiKit.uiKitBridgeProvider = null
    }

    /** Leaves the kit started, as other tests expect. */
    @After
    fun restart() {
        TestHost.start()
    }

    @Test
    fun initializeKeepsContextBridgeAndConfig() {
        val bridge = TestHost.Bridge()
        val config = TestHost.Config(Gson())
        // After initialize, the kit's gson and tracker come from the bridge, and the config is
        // registered under tag a1.
        AtomicUiKit.initialize(app, bridge, config, "a1")
        assertSame(bridge.gson, AtomicUiKit.gson)
        assertSame(bridge.tracker, AtomicUiKit.uiDataTrackerProvider)
        assertSame(config.getGsonInstance(), AtomicKitConfigHolder.getGsonInstance("a1"))
        // Strings, dimensions and drawables now resolve through the stored application context,
        // and the formatted string fills in 3.
        assertEquals("See more", AtomicUiKit.getString(R.string.see_more))
        assertEquals("Quantity 3", AtomicUiKit.getString(R.string.accessibility_current_quantity, 3))
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano), AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_nano))
        assertNotNull(AtomicUiKit.getDrawable(R.drawable.starr))
        // A null bridge keeps the one set before.
        AtomicUiKit.initialize(app, null, config, "a1")
        assertSame(bridge, AtomicUiKit.uiKitBridgeProvider)
    }

    @Test
    fun gettersFallBackBeforeInitialize() {
        // Before initialize, the string getters return empty, the dimension getters return 0, and
        // drawable and gson return null instead of throwing.
        assertEquals("", AtomicUiKit.getString(R.string.see_more))
        assertEquals("", AtomicUiKit.getString(R.string.accessibility_current_quantity, 3))
        assertEquals(0, AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_nano))
        assertEquals(0, AtomicUiKit.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
        assertNull(AtomicUiKit.getDrawable(R.drawable.starr))
        assertNull(AtomicUiKit.gson)
        // These two read the context unchecked. kotlinc 2.2 drops the getter's lateinit check (the
        // file tests ::context.isInitialized above its declaration), so a NullPointerException comes.
        assertThrows(RuntimeException::class.java) {
            AtomicUiKit.getString(R.string.accessibility_current_quantity, "3")
        }
        assertThrows(RuntimeException::class.java) { AtomicUiKit.getColor(R.color.sushi_white) }
    }

    @Test
    fun initializeLibRegistersConfigOnly() {
        val gson = Gson()
        // initializeLib only registers the config under a2. No context or bridge is set, so
        // dimensions still read 0.
        AtomicUiKit.initializeLib(TestHost.Config(gson), "a2")
        assertSame(gson, AtomicKitConfigHolder.getGsonInstance("a2"))
        assertEquals(0, AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_nano))
        assertNull(AtomicUiKit.uiKitBridgeProvider)
    }

    @Test
    fun facadeDefaultsWithoutBridge() {
        // Without a bridge the url passes through unchanged, and each flag takes the kit's own
        // default.
        assertEquals("u", AtomicUiKit.getInterceptedImageUrl("u", null))
        assertTrue(AtomicUiKit.shouldEnableTrackChangeFix())
        assertTrue(AtomicUiKit.shouldEnableLottieImageViewFixes())
        assertNull(AtomicUiKit.optimiseImageDataSettingForMultiRailFilterPill())
        assertFalse(AtomicUiKit.shouldEnableDecoderFallback())
        assertFalse(AtomicUiKit.shouldDisableStackAnimation())
        assertFalse(AtomicUiKit.shouldEnableSizeDrivenImageLoading())
        assertTrue(AtomicUiKit.getCrystalAnimationShownSet().isEmpty())
        assertNull(AtomicUiKit.uiDataTrackerProvider)
        // These calls do nothing without a bridge; finishing without an exception is the check.
        AtomicUiKit.triggerDeeplink(app, "link")
        AtomicUiKit.log("t", "m")
        AtomicUiKit.setCrystalAnimationShownSet(setOf("a"))
    }

    @Test
    fun facadeForwardsToBridge() {
        // Overrides the url interceptor, the track-change flag and the crystal set, which is a var
        // so the kit's setter can write it.
        val bridge = object : TestHost.Bridge() {
            override fun interceptImageUrl(url: String?, dimensionInterface: DimensionInterface?): String? = "x"
            override fun shouldEnableTrackChangeFix(): Boolean = false
            override var crystalAnimationShownSet: Set<String> = emptySet()
        }
        AtomicUiKit.uiKitBridgeProvider = bridge
        assertEquals("x", AtomicUiKit.getInterceptedImageUrl("u", null))
        assertFalse(AtomicUiKit.shouldEnableTrackChangeFix())
        assertFalse(AtomicUiKit.shouldEnableLottieImageViewFixes())
        // Bridge defaults come through where they differ from the no-bridge ones.
        assertEquals(false, AtomicUiKit.optimiseImageDataSettingForMultiRailFilterPill())
        assertTrue(AtomicUiKit.shouldEnableDecoderFallback())
        assertTrue(AtomicUiKit.shouldDisableStackAnimation())
        assertTrue(AtomicUiKit.shouldEnableSizeDrivenImageLoading())
        AtomicUiKit.log("t", "m")
        AtomicUiKit.logMessage("msg")
        AtomicUiKit.logException(IllegalStateException("boom"))
        AtomicUiKit.triggerDeeplink(app, "link")
        // The bridge's log list records each call in order. log joins tag and message with a
        // colon, logMessage keeps the text, and logException records the exception's string form.
        assertEquals(listOf("t: m", "msg", "exception: java.lang.IllegalStateException: boom"), bridge.logs)
        assertEquals(listOf("link"), bridge.deeplinks)
        AtomicUiKit.setCrystalAnimationShownSet(setOf("a"))
        assertEquals(setOf("a"), AtomicUiKit.getCrystalAnimationShownSet())
    }

    @Test
    fun ratingBitmapDecodedAgainOnlyForNewDensity() {
        // Clearing both cached fields makes the first call decode a fresh bitmap.
        AtomicUiKit.ratingBitmap = null
        AtomicUiKit.currentDensity = null
        val res = app.resources
        val first = AtomicUiKit.getRatingBitmapDrawable(res, 2f)
        assertNotNull(first)
        // A density of 0 or null reuses the cached bitmap, and so does density 2 again. Only a
        // different density, 3, decodes anew and becomes currentDensity.
        assertSame(first, AtomicUiKit.getRatingBitmapDrawable(res, 0f))
        assertSame(first, AtomicUiKit.getRatingBitmapDrawable(res, null))
        assertSame(first, AtomicUiKit.getRatingBitmapDrawable(res, 2f))
        val second = AtomicUiKit.getRatingBitmapDrawable(res, 3f)
        assertNotNull(second)
        assertNotSame(first, second)
        assertEquals(3f, AtomicUiKit.currentDensity)
    }
}
