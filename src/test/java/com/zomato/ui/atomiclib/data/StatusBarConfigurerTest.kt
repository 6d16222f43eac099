/*
 * Robolectric tests for the default methods of StatusBarConfigurer, called through an anonymous
 * implementation on a real activity. A LIGHT config applies the given colour and sets the
 * light-status-bar flag. The default setup follows BaseThemeUtils.baseAppAppearance: it gives
 * white in the default theme, and in DARK it gives the dark colour without the flag. A null or
 * finished activity is left untouched, and a colour that cannot be resolved is logged through the
 * host bridge. The @After hook puts the shared theme back to DEFAULT.
 */
package com.zomato.ui.atomiclib.data

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.AppThemeType
import com.zomato.ui.atomiclib.utils.BaseThemeUtils
import com.zomato.ui.snippet.commons.R
import com.zomato.ui.testing.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusBarConfigurerTest {

    /**
     * An empty object is enough because the three methods called here are not overridden, so their
     * default bodies run.
     */
    private val configurer = object : StatusBarConfigurer {}

    /**
     * The theme is set on the built instance before setup() creates the activity, so the activity
     * is created with AppTheme.
     */
    private fun activity(): AppCompatActivity =
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()

    /**
     * True when the decor view carries SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which asks for dark icons
     * on a light bar.
     */
    private fun AppCompatActivity.lightIcons() = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0

    /**
     * baseAppAppearance is global state, so resetting it stops the DARK setting from leaking into
     * other tests.
     */
    @After
    fun lightTheme() {
        BaseThemeUtils.baseAppAppearance = AppThemeType.DEFAULT
    }

    @Test
    fun lightConfigSetsDarkIconsAndColour() {
        TestHost.start()
        val activity = activity()
        // The applied colour is the explicit Color.CYAN, not the resource passed as the second
        // argument.
        configurer.configureStatusBar(StatusBarConfig(StatusBarConfig.StatusBarColorType.LIGHT, R.color.sushi_black, Color.CYAN), activity)
        assertEquals(Color.CYAN, activity.window.statusBarColor)
        assertEquals(true, activity.lightIcons())
        configurer.configureDefaultStatusBar(activity = activity)
        assertEquals(Color.WHITE, activity.window.statusBarColor)

        // Switching the shared theme to DARK changes what the default setup chooses.
        BaseThemeUtils.baseAppAppearance = AppThemeType.DARK
        configurer.configureDefaultStatusBar(activity = activity)
        assertEquals(false, activity.lightIcons())
        assertEquals(activity.getColor(R.color.sushi_black), activity.window.statusBarColor)
    }

    @Test
    fun missingOrFinishedActivityIsLeftAlone() {
        // start returns the bridge, so the logs it records can be checked at the end.
        val bridge = TestHost.start()
        // With a null activity the call has to return without doing anything.
        configurer.configureStatusBar(StatusBarConfig.DEFAULT, null)
        val activity = activity()
        activity.window.statusBarColor = Color.CYAN
        // After finish(), both configure calls must leave the CYAN that was set beforehand.
        activity.finish()
        configurer.configureDefaultStatusBar(activity = activity)
        configurer.configureDarkLightStatusBar(activity = activity)
        assertEquals(Color.CYAN, activity.window.statusBarColor)
        // a colour that cannot be resolved is logged, not thrown
        configurer.configureStatusBar(StatusBarConfig(StatusBarConfig.StatusBarColorType.DARK, 0), activity)
        // Exactly one log line that starts with "exception" is expected, so the earlier calls on
        // the null and finished activities must log nothing.
        assertEquals(1, bridge.logs.count { it.startsWith("exception") })
    }
}
