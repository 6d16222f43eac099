package com.zomato.ui.atomiclib.data

import android.app.Activity
import android.os.Build
import android.view.View

import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.BaseThemeUtils

interface StatusBarConfigurer {

    /**
     * @param :
     *  statusBarConfig :  colorType w.r.t status bar icon colour
     *  @param :
     *   activity : [Activity]
     *  `@return` : void
     */
    fun configureStatusBar(statusBarConfig: StatusBarConfig, activity: Activity? = null) {
        // A null activity makes the call a silent no-op.
        if (activity == null) return
        // Any failure while styling is logged and swallowed, so the caller never sees an
        // exception.
        try {
            // Icon style is set first, then the bar colour.
            when (statusBarConfig.statusBarColorType) {
                StatusBarConfig.StatusBarColorType.DARK -> clearLightStatusBar(activity)
                StatusBarConfig.StatusBarColorType.LIGHT -> addLightStatusBar(activity)
            }

            // An explicit colour int wins; statusBarColor is resolved only when statusBarColorInt
            // is null.
            activity.window.statusBarColor =
                statusBarConfig.statusBarColorInt ?: ResourceThemeResolver.getColor(
                    activity,
                    statusBarConfig.statusBarColor
                )

        } catch (e: Throwable) {
            AtomicUiKit.logException(e)
        }
    }

    /**
     * @param:
     *  defaultStatusBarConfig: Config of StatusBar taken if dark theme is not set
     *  @param :
     *   activity : [Activity]
     *  `@return`: void
     */
    fun configureDefaultStatusBar(defaultStatusBarConfig: StatusBarConfig = StatusBarConfig.DEFAULT, activity: Activity? = null) {
        if (activity == null) return
        (if (!activity.isFinishing and !activity.isDestroyed) activity else null)?.let {
            // Dark theme ignores the passed default and always uses Z_DARK.
            if (BaseThemeUtils.isDarkThemeEnabled()) {
                configureStatusBar(StatusBarConfig.Z_DARK, activity)
            } else {
                configureStatusBar(defaultStatusBarConfig, activity)
            }
        }
    }

    /**
     * @param:
     *  defaultLightStatusBarConfig: Config of StatusBar taken if dark theme is not set
     *  defaultDarkStatusBarConfig: Config of Statusbar if dark theme is on
     *  @param :
     *   activity : [Activity]
     *  `@return`: void
     */
    fun configureDarkLightStatusBar(defaultLightStatusBarConfig: StatusBarConfig = StatusBarConfig.DEFAULT,
                                    defaultDarkStatusBarConfig : StatusBarConfig = StatusBarConfig.Z_DARK, activity: Activity? = null) {
        if (activity == null) return
        (if (!activity.isFinishing and !activity.isDestroyed) activity else null)?.let {
            // Unlike configureDefaultStatusBar, the dark config here is caller-supplied.
            if (BaseThemeUtils.isDarkThemeEnabled()) {
                configureStatusBar(defaultDarkStatusBarConfig, activity)
            } else {
                configureStatusBar(defaultLightStatusBarConfig, activity)
            }
        }
    }

    fun clearLightStatusBar(activity: Activity) {
        (if (!activity.isFinishing and !activity.isDestroyed) activity else null)?.let {
            // The light status bar flag exists only from API 23, so older devices keep their icons
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Reading the current flags first preserves every other system UI flag; only the
                // light-bar bit changes.
                val decorView = activity.window.decorView
                var flags = decorView.systemUiVisibility // get current flag
                flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() // use bitwise to remove the View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR flag
                decorView.systemUiVisibility = flags
            }
        }
    }

    /**
     * A light status bar gets dark icons, which suits light backgrounds.
     */
    fun addLightStatusBar(activity: Activity) {
        (if (!activity.isFinishing and !activity.isDestroyed) activity else null)?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = activity.window.decorView
                var flags = decorView.systemUiVisibility // get current flag
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // use bitwise to add the View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR flag
                decorView.systemUiVisibility = flags
            }
        }
    }
}
