/*
 * Gathers what the UI kit needs from its host app into one interface: logging, deeplink handling,
 * image URL rewriting, a tracker, and the action, Gson and color lookups inherited from the other
 * provider interfaces. A handful of members have no body and must be implemented. Most of the rest
 * are feature switches with fixed default answers that an implementer overrides to turn behaviour
 * on or off. Hooks for video and cache events default to empty bodies, so they do nothing unless
 * overridden.
 */
package com.zomato.ui.atomiclib.init.providers

import android.content.Context
import com.zomato.sushilib.init.providers.SushiLibBridgeProvider
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LoaderData
import com.zomato.ui.atomiclib.data.interfaces.DimensionInterface
import com.zomato.ui.atomiclib.data.text.TextData

interface AtomicUIKitBridgeProvider: ActionDataProvider, GsonInstanceProvider, ColorTokenProvider, SushiLibBridgeProvider {

    fun log(message: String)

    fun log(tag: String, message: String)

    fun logException(e : Throwable)

    fun logMessage(message : String)

    fun triggerDeeplink(context: Context, link : String)

    /**
     * The URL, the dimensions and the result may all be null, so callers must accept a null URL
     * back.
     */
    fun interceptImageUrl(url: String?, dimensionInterface: DimensionInterface?) : String?

    val defaultShimmerPhrasesArrayResource: Int

    /**
     * Defaults to false, and getBELoaderShimmerPhrases below defaults to null, so an implementer
     * that wants loader phrases per id has to override both.
     */
    val isDynamicLoaderMessagesEnabled: Boolean get() = false

    fun getBELoaderShimmerPhrases(id: String?): List<LoaderData>? = null



    fun localDataToDisplayId(): String? = null

    /**
     * The return type is nullable and the default is true, so an override may answer null and
     * callers must handle that third case.
     */
    fun shouldDisableStackAnimation() : Boolean?  {
        return true
    }

    fun shouldUseSnapHorizontalForCrystalBottomRail(): Boolean  {
        return false
    }

    fun getUIDataTrackerProvider(): UiDataTrackerProvider?

    fun shouldInflateLayoutAsynchronously() : Boolean {
        return false
    }


    fun shouldEnableSizeDrivenImageLoading() : Boolean  {
        return true
    }

    fun shouldEnableHashCodeBasedViewTypeInAdapter(): Boolean {
        return false
    }

    fun shouldEnableKeyboardActionDoneLogicOnSnippet(): Boolean {
        return false
    }



    fun shouldEnableImageRequestOptimizationWithLayoutParams(): Boolean {
        return false
    }


    /**
     * This and the other video and cache callbacks below have empty default bodies, so an
     * implementer receives these events only by overriding them.
     */
    fun onVideoSizeFetched(url : String, size : Long) { }

    fun shouldUseCustomExoDataSource() : Boolean {
        return false
    }


    fun shouldUseCustomExoCacheDataSource() : Boolean {
        return false
    }


    fun shouldEnableBasePixelDensityForImageRequest() : Boolean {
        return false
    }

    fun onVideoRendered(isNetwork : Boolean, videoUrl : String, cacheSpace : Long) { }

    fun onCacheEvicted(cacheKey: String, cacheSpace: Long) { }

    /**
     * Returns a default font resource based on the provided text font weight.
     *
     * @param textFontWeight The weight of the font (e.g., thin, light, regular, bold).
     * @return The resource ID of the font corresponding to the specified weight.
     */
    fun getDefaultFontForWeight(textFontWeight: Int) =
        when (textFontWeight) {
            // Weights are matched exactly: 500 returns the same regular font as 400, and any
            // weight off the hundreds, such as 450 or 900, falls to the else branch and also gets
            // regular.
            100 -> R.font.okra_thin
            200 -> R.font.okra_extralight
            300 -> R.font.okra_light
            400 -> R.font.okra_regular
            500 -> R.font.okra_regular
            600 -> R.font.okra_medium
            700 -> R.font.okra_semibold
            800 -> R.font.okra_bold
            else -> R.font.okra_regular
        }

    fun shouldDisableShimmerForBelowAndroid8(): Boolean {
        return false
    }

    /**
     * The return type is nullable with a default of true, so an override that returns null gives
     * callers a third case to handle.
     */
    fun shouldEnableDecoderFallback() : Boolean? = true

    /**
     * These two hooks default to null, meaning the client resolves no color or text view type of
     * its own.
     */
    fun getResolvedColorFromClient(context: Context, colorData: ColorData?) : Int? = null

    fun getResolvedTextViewTypeFromClient(textData: TextData?) : Int? = null

    fun shouldEnableExtendedScreenFixes(): Boolean {
        return false
    }

    fun shouldEnableTrackChangeFix(): Boolean {
        return true
    }

    fun shouldEnableLottieImageViewFixes(): Boolean {
        return true
    }

    fun shouldEnableActionDataCopyV2Logic(): Boolean {
        return false
    }

    fun recordCacheUsage(imageUrl: String?, fromCache: Boolean) { }


    /**
     * By default each read returns a new empty set and each write is discarded, so the set keeps
     * no state unless both accessors are overridden.
     */
    var crystalAnimationShownSet: Set<String>
        get() = mutableSetOf()
        set(value) { }

    fun optimiseImageDataSettingForMultiRailFilterPill(): Boolean?  {
        return false
    }

    fun shouldUseMainLooperInAnimationFinishCallback(): Boolean{
        return false
    }

    fun shouldEnableGradientBackgroundDecorationFix(): Boolean {
        return false
    }

    fun shouldEnableAccessibilityRemoteCheck(): Boolean {
        return false
    }

    /**
     * These squircle switches return a nullable Boolean that defaults to false, so callers must
     * also handle null from an override.
     */
    fun shouldEnableSquricleOnCards(): Boolean ?{
      return false
    }

    fun shouldEnableSquricleOnResCards(): Boolean ?{
      return false
    }

    fun shouldUseStaticTextViewAlternateWidthMethod(): Boolean{
        return false
    }

    fun isEdgeToEdgeEnabled(): Boolean {
        return true
    }

}
