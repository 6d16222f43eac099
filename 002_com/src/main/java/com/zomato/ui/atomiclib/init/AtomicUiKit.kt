/*
 * Holds the application Context and an optional bridge provider in one process-wide object,
 * through which UI components read resources, log, resolve feature flags, intercept image URLs and
 * fire deeplinks. initialize has to run first: it stores the context, hands the provider to
 * SushiLib, keeps a non-null provider and registers the config with AtomicKitConfigHolder under a
 * tag. Most resource helpers check the lateinit context and return 0, "" or null before that. Flag
 * methods forward to the provider and use a fixed default when it is absent, mostly false but true
 * for the track-change and Lottie flags.
 */
package com.zomato.ui.atomiclib.init

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.zomato.sushilib.init.SushiLib
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.interfaces.DimensionInterface
import com.zomato.ui.atomiclib.init.providers.AtomicUIKitBridgeProvider
import com.zomato.ui.atomiclib.init.providers.UiDataTrackerProvider

/**
 * Suppresses the lint warning raised by keeping a Context in a static object; initialize is meant
 * to receive the application context.
 */
@SuppressLint("StaticFieldLeak")
object AtomicUiKit {

    /**
     * The logging calls do nothing and return null while no bridge provider is set.
     */
    @JvmStatic
    fun logException(e: Throwable) = uiKitBridgeProvider?.logException(e)

    @JvmStatic
    fun log(tag: String) = uiKitBridgeProvider?.log(tag)

    @JvmStatic
    fun log(
        tag: String,
        message: String,
    ) = uiKitBridgeProvider?.log(tag, message)

    @JvmStatic
    fun getDimensionPixelOffset(@DimenRes dimen: Int): Int {
        // Falls back to 0 when the kit has not been initialized yet
        return if (::context.isInitialized) {
            context.resources.getDimensionPixelOffset(dimen)
        } else {
            0
        }
    }

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes dimen: Int): Int {
        return if (::context.isInitialized) {
            context.resources.getDimensionPixelSize(dimen)
        } else {
            0
        }
    }

    @JvmStatic
    fun getString(@StringRes id: Int): String {
        return if (::context.isInitialized) {
            context.resources.getString(id)
        } else {
            ""
        }
    }

    /**
     * Formats with one Int argument, e.g. a "%d items" resource with 3 yields "3 items"; returns
     * "" before initialization.
     */
    @JvmStatic
    fun getString(
        @StringRes id: Int,
        number: Int,
    ): String {
        return if (::context.isInitialized) {
            context.resources.getString(
                id,
                number,
            )
        } else {
            ""
        }
    }

    /**
     * Unlike the other overloads, this one reads context directly without the isInitialized check.
     */
    @JvmStatic
    fun getString(
        @StringRes id: Int,
        vararg formatArgs: Any,
    ): String = context.resources.getString(
        id,
        *formatArgs,
    )

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return if (::context.isInitialized) {
            ContextCompat.getDrawable(
                context,
                id,
            )
        } else {
            null
        }
    }

    /**
     * A passed context resolves the colour against that context's theme; otherwise the stored
     * application context is used.
     */
    @JvmStatic
    fun getColor(
        @ColorRes color: Int,
        context: Context? = null,
    ): Int = if (context != null) {
        ContextCompat.getColor(
            context,
            color,
        )
    } else {
        ContextCompat.getColor(
            this.context,
            color,
        )
    }

    @JvmStatic
    fun logMessage(message: String) = uiKitBridgeProvider?.logMessage(message)

    @JvmStatic
    fun shouldDisableShimmerForBelowAndroid8() = uiKitBridgeProvider?.shouldDisableShimmerForBelowAndroid8() ?: false

    @JvmStatic
    fun shouldEnableDecoderFallback() = uiKitBridgeProvider?.shouldEnableDecoderFallback() == true

    /**
     * Defaults to true when no provider is set, unlike most flags here, which default to false.
     */
    @JvmStatic
    fun shouldEnableTrackChangeFix() = uiKitBridgeProvider?.shouldEnableTrackChangeFix() ?: true

    @JvmStatic
    fun shouldUseStaticTextViewAlternateWidthMethod() =
        uiKitBridgeProvider?.shouldUseStaticTextViewAlternateWidthMethod() == true

    /**
     * Assigned only by initialize and read by the resource helpers above.
     */
    lateinit var context: Context

    /**
     * A null provider passed to initialize leaves this unchanged, so an earlier provider survives
     * a later re-initialize with null.
     */
    var uiKitBridgeProvider: AtomicUIKitBridgeProvider? = null

    /**
     * Resolved from the provider on every access rather than cached, so it follows provider
     * changes.
     */
    val gson: Gson? get() = uiKitBridgeProvider?.getGsonInstance()

    val uiDataTrackerProvider: UiDataTrackerProvider? get() = uiKitBridgeProvider?.getUIDataTrackerProvider()

    fun initialize(
        applicationContext: Context,
        bridgeProvider: AtomicUIKitBridgeProvider?,
        config: AtomicKitConfig,
        tag: String,
    ) {
        context = applicationContext
        // SushiLib receives the provider even when it is null.
        SushiLib.initialize(bridgeProvider)
        if (bridgeProvider != null) {
            uiKitBridgeProvider = bridgeProvider
        }
        AtomicKitConfigHolder.initialize(
            tag,
            config,
        )
    }

    /**
     * Registers only the config and leaves context and the provider untouched, so the resource
     * helpers stay in their uninitialized fallback.
     */
    fun initializeLib(
        config: AtomicKitConfig,
        tag: String,
    ) {
        AtomicKitConfigHolder.initialize(
            tag,
            config,
        )
    }

    /**
     * Intercepts the image url.
     *
     *
     * Allows bridge provider to manipulate the image url based on type of image [DimensionInterface]
     *
     * @return Intercept image url
     */
    fun getInterceptedImageUrl(
        url: String?,
        imageDimension: DimensionInterface?,
    ): String? = uiKitBridgeProvider?.interceptImageUrl(
        url,
        imageDimension,
    ) ?: url

    /**
     * Ignored when no provider is set.
     */
    fun triggerDeeplink(
        context: Context,
        link: String,
    ) {
        uiKitBridgeProvider?.triggerDeeplink(
            context,
            link,
        )
    }

    /**
     * Cached star bitmap shared across callers of getRatingBitmapDrawable.
     */
    var ratingBitmap: Bitmap? = null

    /**
     * Density recorded at the last decode; used to detect when a new density needs a fresh decode.
     */
    var currentDensity: Float? = null

    fun getRatingBitmapDrawable(
        resources: Resources,
        density: Float? = 0f,
    ): Bitmap? {
        // Decodes on the first call, or when a non-zero, non-null density differs from the cached
        // one. Example: cached at 2.0, a call with 3.0 decodes again and stores 3.0, and a later
        // call with 3.0, 0f or null returns the cache.
        if ((ratingBitmap == null) ||
            ((density != 0f) && (density != null) && (currentDensity != density))
        ) {
            // Drops the old bitmap reference before the new decode.
            ratingBitmap = null
            ratingBitmap = BitmapFactory.decodeResource(
                resources,
                R.drawable.starr,
            )
            currentDensity = density
        }
        return ratingBitmap
    }

    fun shouldInflateLayoutAsynchronously() = uiKitBridgeProvider?.shouldInflateLayoutAsynchronously() ?: false

    fun shouldEnableSizeDrivenImageLoading(): Boolean = uiKitBridgeProvider?.shouldEnableSizeDrivenImageLoading() ?: false

    fun shouldEnableBasePixelDensityForImageRequest(): Boolean =
        uiKitBridgeProvider?.shouldEnableBasePixelDensityForImageRequest() ?: false

    fun shouldEnableHashCodeBasedViewTypeInAdapter(): Boolean =
        uiKitBridgeProvider?.shouldEnableHashCodeBasedViewTypeInAdapter() ?: false

    fun shouldUseCustomExoDataSource(): Boolean = uiKitBridgeProvider?.shouldUseCustomExoDataSource() ?: false

    fun shouldUseCustomExoCacheDataSource(): Boolean =
        uiKitBridgeProvider?.shouldUseCustomExoCacheDataSource() ?: false

    fun shouldDisableStackAnimation(): Boolean {
        return uiKitBridgeProvider?.shouldDisableStackAnimation() == true
    }

    fun shouldEnableExtendedScreenFixes(): Boolean =
        uiKitBridgeProvider?.shouldEnableExtendedScreenFixes() ?: false

    fun shouldEnableLottieImageViewFixes(): Boolean =
        uiKitBridgeProvider?.shouldEnableTrackChangeFix() ?: true

    fun recordCacheUsage(
        imageUrl: String?,
        fromCache: Boolean,
    ) {
        uiKitBridgeProvider?.recordCacheUsage(
            imageUrl,
            fromCache,
        )
    }

    /**
     * Returns null rather than a default when no provider is set, so the caller picks the
     * fallback.
     */
    fun optimiseImageDataSettingForMultiRailFilterPill(): Boolean? =
        uiKitBridgeProvider?.optimiseImageDataSettingForMultiRailFilterPill()

    fun shouldUseSnapHorizontalForCrystalBottomRail() =
        uiKitBridgeProvider?.shouldUseSnapHorizontalForCrystalBottomRail() ?: false

    @JvmName("shouldUseMainLooperInAnimationFinishCallback")
    fun shouldUseMainLooperInAnimationFinishCallback() =
        uiKitBridgeProvider?.shouldUseMainLooperInAnimationFinishCallback()
            ?: false

    @JvmName("shouldEnableGradientBackgroundDecorationFix")
    fun shouldEnableGradientBackgroundDecorationFix() =
        uiKitBridgeProvider?.shouldEnableGradientBackgroundDecorationFix()
            ?: false

    fun shouldEnableSquricleOnCards(): Boolean =
        uiKitBridgeProvider?.shouldEnableSquricleOnCards() ?: false

    fun shouldEnableSquricleOnResCards(): Boolean =
        uiKitBridgeProvider?.shouldEnableSquricleOnResCards() ?: false

    /**
     * A no-op when no provider is set.
     */
    @JvmName("setCrystalAnimationShownSet")
    fun setCrystalAnimationShownSet(animSet: Set<String>) {
        uiKitBridgeProvider?.crystalAnimationShownSet = animSet
    }

    /**
     * Without a provider this returns a new empty set each call, so nothing added to it is kept.
     */
    @JvmName("getCrystalAnimationShownSet")
    fun getCrystalAnimationShownSet(): Set<String> =
        uiKitBridgeProvider?.crystalAnimationShownSet ?: mutableSetOf()
}
