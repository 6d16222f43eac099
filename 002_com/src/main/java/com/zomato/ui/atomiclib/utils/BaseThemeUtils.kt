/*
 * Holds the app's theme appearance as shared mutable state and answers dark-mode checks from it.
 * It also captures a view's rendered content as a bitmap and maps a tint step to its inverted-mode
 * counterpart.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Bitmap
import android.view.View
import com.zomato.ui.atomiclib.AppThemeType
import com.zomato.ui.atomiclib.BaseThemeType
import com.zomato.ui.atomiclib.init.AtomicUiKit

object BaseThemeUtils {

    var baseAppAppearance: BaseThemeType = AppThemeType.DEFAULT
    var systemAppearance: BaseThemeType = AppThemeType.DEFAULT

    var bitmap: Bitmap? = null

    /**
     * Only the name of baseAppAppearance decides this, compared case-insensitively with DARK;
     * systemAppearance is not consulted.
     */
    fun isDarkThemeEnabled() : Boolean = "DARK".equals(appAppearance, ignoreCase = true)

    val appAppearance: String
        get() = baseAppAppearance.name

    /**
     * UI utils for getting the screen bitmap
     */

    fun getCurrentScreenBitmap(view: View): Bitmap? {
        try {
            // The cache is built and then copied into a new bitmap before it is turned off and
            // destroyed. Any throwable is logged and yields null.
            view.isDrawingCacheEnabled = true
            view.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            view.buildDrawingCache()

            return if (view.drawingCache == null) {
                null
            } else {
                val bitmap = Bitmap.createBitmap(view.drawingCache)
                view.isDrawingCacheEnabled = false
                view.destroyDrawingCache()
                bitmap
            }
        } catch (e: Throwable) {
            AtomicUiKit.logMessage("could not get screen bitmap")
        }
        return null
    }

    /**
     * Returns equivalent tint for cases where mode is inverted.
     * In case of light mode, 500 is the standard tint, we will use fallback
     * for other values
     *
     * @param tint used tint
     * @return inverted tint
     */
    fun getNonInvertedTint(tint: Int): Int {
        // For example, 300 returns 600 and 500 returns 400. Any tint not listed, such as 400,
        // returns 500.
        return when (tint) {
            100 -> 800
            900 -> 50
            800 -> 100
            700 -> 200
            200 -> 700
            300 -> 600
            600 -> 300
            50 -> 900
            500 -> 400
            else -> 500
        }
    }
}
