/*
 * View helpers shared by the atoms and snippets: dp and dimension conversion, colours from
 * ColorData (theme token, type and tint, hex, transparency) and theme attributes, rounded and
 * stroked backgrounds, outline clipping, margins, paddings and layout params, and click tracking.
 * Dimension arguments named like @DimenRes are resource ids; the ...InInt and ...PixelOffset
 * variants take pixels. A null value leaves that side unchanged.
 */
package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.progress.progressView.IndeterminateProgressDrawable
import com.zomato.ui.atomiclib.data.BaseColorToken
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import kotlin.math.roundToInt

// ---- dimensions ----

private val displayMetrics: DisplayMetrics
    get() = Resources.getSystem().displayMetrics

fun Int.dpToPX(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), displayMetrics).roundToInt()

fun Float.dpToPX(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)

@JvmName("dpToPXOf")
fun dpToPX(dp: Int): Int = dp.dpToPX()

@JvmName("dpToPXOf")
fun dpToPX(dp: Float): Float = dp.dpToPX()

fun Int.dpToPXFloat(): Float = toFloat().dpToPX()

fun Float.dpToPXFloat(): Float = dpToPX()

@JvmName("dpToPXFloatOf")
fun dpToPXFloat(dp: Float): Float = dp.dpToPX()

fun Context.dp2px(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

fun Context.getDimensionPixelOffset(@DimenRes dimen: Int): Int = resources.getDimensionPixelOffset(dimen)

/**
 * Without a context the kit's application context is used (0 before the kit is initialised).
 */
@JvmName("getDimensionPixelOffsetOf")
fun getDimensionPixelOffset(context: Context?, @DimenRes dimen: Int): Int =
    context?.getDimensionPixelOffset(dimen) ?: AtomicUiKit.getDimensionPixelOffset(dimen)

/**
 * A dimension resource in dp, e.g. 24px at density 2 gives 12.
 */
fun getRawDimensionInDp(resources: Resources, @DimenRes dimen: Int): Float =
    resources.getDimension(dimen) / resources.displayMetrics.density

fun getScreenWidth(): Int = displayMetrics.widthPixels

fun getScreenWidth(context: Context?): Int = (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

/**
 * True on screens denser than xxhdpi.
 */
fun isScreenResMoreThanStandard(context: Context?): Boolean =
    (context?.resources ?: Resources.getSystem()).displayMetrics.densityDpi > DisplayMetrics.DENSITY_XXHIGH

fun Context?.activity(): Activity? {
    var current = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

// ---- colours ----

/**
 * The colour a theme attribute resolves to, or transparent when the theme does not define it.
 */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return Color.TRANSPARENT
    return when {
        value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT -> value.data
        value.resourceId != 0 -> ContextCompat.getColor(this, value.resourceId)
        else -> Color.TRANSPARENT
    }
}

@ColorInt
@JvmName("getColorFromAttrOf")
fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int = context.getColorFromAttr(attr)

@ColorInt
fun Context.getPrimaryTextColor(): Int = getColorFromAttr(R.attr.color_text_primary)

@ColorInt
@JvmName("getPrimaryTextColorOf")
fun getPrimaryTextColor(context: Context): Int = context.getPrimaryTextColor()

@ColorInt
fun Context.getSecondaryTextColor(): Int = getColorFromAttr(R.attr.color_text_secondary)

@ColorInt
@JvmName("getSecondaryTextColorOf")
fun getSecondaryTextColor(context: Context): Int = context.getSecondaryTextColor()

@ColorInt
fun getAccentColor(context: Context?): Int = context?.getColorFromAttr(R.attr.colorAccent) ?: Color.TRANSPARENT

fun Context.getResolvedColorToken(token: BaseColorToken): Int = ColorTokenResolver.getResolvedColorToken(this, token)

@JvmName("getResolvedColorTokenOf")
fun getResolvedColorToken(context: Context?, token: BaseColorToken): Int =
    ColorTokenResolver.getResolvedColorToken(context, token)

/**
 * The colour of the data without its transparency: the client bridge's answer first, then the
 * themed override's token, hex, or type and tint (the dark type and tint, or the inverted tint,
 * in the dark theme). Null when nothing resolves.
 */
@ColorInt
fun Context.getColorFromData(colorData: ColorData?): Int? {
    colorData ?: return null
    AtomicUiKit.uiKitBridgeProvider?.getResolvedColorFromClient(this, colorData)?.let { return it }
    val data = colorData.themedColorData ?: colorData
    data.bucketData?.tokenData?.let { return getResolvedColorToken(it) }
    data.hex?.takeIf { it.isNotBlank() }?.let { hex -> parseColorOrNull(hex)?.let { return it } }
    var type = data.type
    var tint = data.tint
    if (BaseThemeUtils.isDarkThemeEnabled()) {
        if (!data.darkType.isNullOrBlank()) {
            type = data.darkType
            tint = data.darkTint ?: tint
        } else if (data.shouldInvertForTheme == true) {
            tint = tint?.trim()?.toIntOrNull()?.let { BaseThemeUtils.getNonInvertedTint(it).toString() }
        }
    }
    return getColorFromTypeAndTint(type, tint)
}

@ColorInt
@JvmName("getColorFromDataOf")
fun getColorFromData(context: Context?, colorData: ColorData?): Int? = context?.getColorFromData(colorData)

/**
 * getColorFromData with the data's transparency and alpha applied: the alpha channel is scaled
 * by (1 - transparency) * alpha, so transparency 0.25 leaves 75%.
 */
@ColorInt
fun Context.getColorFromDataWithTransparency(colorData: ColorData?): Int? {
    val color = getColorFromData(colorData) ?: return null
    val data = colorData?.themedColorData ?: colorData ?: return color
    val factor = ((1 - (data.transparency ?: 0.0)) * (data.alpha ?: 1.0)).coerceIn(0.0, 1.0)
    return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * factor).roundToInt())
}

@ColorInt
@JvmName("getColorFromDataWithTransparencyOf")
fun getColorFromDataWithTransparency(context: Context?, colorData: ColorData?): Int? =
    context?.getColorFromDataWithTransparency(colorData)

@ColorInt
fun ColorData.getColorFromDataWithTransparency(context: Context): Int? = context.getColorFromDataWithTransparency(this)

/**
 * A type such as "grey" with a tint such as "500" maps to the base colour token of that name;
 * "white", "black" and "transparent" take no tint and "theme" reads the theme colour attributes.
 */
@ColorInt
private fun Context.getColorFromTypeAndTint(type: String?, tint: String?): Int? {
    val colorType = type?.trim()?.lowercase()?.takeIf { it.isNotEmpty() } ?: return null
    val tintValue = tint?.trim()?.toIntOrNull() ?: 500
    val tokenString = when (colorType) {
        "theme", "accent" -> return getColorFromAttr(
            when {
                tintValue <= 75 -> R.attr.themeColor050
                tintValue <= 250 -> R.attr.themeColor100
                tintValue <= 450 -> R.attr.themeColor400
                else -> R.attr.themeColor500
            }
        )
        "white", "black" -> "color.base.$colorType.500"
        "transparent" -> "color.base.transparent"
        else -> "color.base.$colorType.${"%03d".format(tintValue)}"
    }
    return ColorToken.fromTokenString(tokenString)?.let { getResolvedColorToken(it) }
}

private fun parseColorOrNull(colorCode: String?): Int? {
    val code = colorCode?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    return try {
        Color.parseColor(if (code.startsWith("#")) code else "#$code")
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * A hex colour string, with or without '#', or defaultColor when it does not parse.
 */
@ColorInt
fun getParsedColor(colorCode: String?, @ColorInt defaultColor: Int): Int = parseColorOrNull(colorCode) ?: defaultColor

@ColorInt
@JvmName("getParsedColorOf")
fun String?.getParsedColor(@ColorInt defaultColor: Int): Int = getParsedColor(this, defaultColor)

/**
 * A markdown colour code ("#ff0000", "red-500" or a colour token) without a caller's context:
 * hex parses directly, names go through the kit's context; black when neither works.
 */
@ColorInt
fun getColor(colorCode: String?): Int {
    parseColorOrNull(colorCode)?.let { return it }
    val context = try {
        AtomicUiKit.context
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
    return context?.let { getTokenisedColor(colorCode, it) } ?: Color.BLACK
}

/**
 * A markdown colour code resolved in context: a colour token ("color.text.default"), hex, or a
 * type and tint joined by '-' ("red-500"); the primary text colour when it is none of these.
 */
@ColorInt
fun getTokenisedColor(colorCode: String?, context: Context): Int {
    val code = colorCode?.trim().orEmpty()
    ColorToken.fromTokenString(code)?.let { return context.getResolvedColorToken(it) }
    parseColorOrNull(code)?.let { return it }
    val parts = code.split("-")
    return context.getColorFromTypeAndTint(parts.getOrNull(0), parts.getOrNull(1)) ?: context.getPrimaryTextColor()
}

/**
 * Scales the colour's saturation and value (brightness) by the given factors.
 */
@ColorInt
fun Int.darkenColor(saturationFactor: Float, valueFactor: Float): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    hsv[1] = (hsv[1] * saturationFactor).coerceIn(0f, 1f)
    hsv[2] = (hsv[2] * valueFactor).coerceIn(0f, 1f)
    return Color.HSVToColor(Color.alpha(this), hsv)
}

fun Context.getProgressDrawable(color: ColorData?): Drawable? =
    IndeterminateProgressDrawable(this).apply {
        setTint(getColorFromData(color) ?: getColorFromAttr(R.attr.themeColor500))
    }

// ---- backgrounds and shapes ----

fun View.setRoundedRectangleBackgroundDrawable(@ColorInt color: Int, cornerRadius: Float) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        this.cornerRadius = cornerRadius
        setColor(color)
    }
}

fun View.setRoundedRectangleBackgroundDrawable(@ColorInt color: Int, cornerRadius: Int) =
    setRoundedRectangleBackgroundDrawable(color, cornerRadius.toFloat())

@JvmName("setRoundedRectangleBackgroundDrawableOf")
fun setRoundedRectangleBackgroundDrawable(view: View?, @ColorInt color: Int, cornerRadius: Float) {
    view?.setRoundedRectangleBackgroundDrawable(color, cornerRadius)
}

@JvmName("setRoundedRectangleBackgroundDrawableOf")
fun setRoundedRectangleBackgroundDrawable(view: View?, @ColorInt color: Int, cornerRadius: Int) {
    view?.setRoundedRectangleBackgroundDrawable(color, cornerRadius.toFloat())
}

fun View.setRoundedRectangleBackgroundDrawableWithStroke(
    @ColorInt color: Int,
    cornerRadius: Float,
    @ColorInt strokeColor: Int,
    strokeWidth: Int
) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        this.cornerRadius = cornerRadius
        setColor(color)
        setStroke(strokeWidth, strokeColor)
    }
}

@JvmName("setRoundedRectangleBackgroundDrawableWithStrokeOf")
fun setRoundedRectangleBackgroundDrawableWithStroke(
    view: View?,
    @ColorInt color: Int,
    cornerRadius: Float,
    @ColorInt strokeColor: Int,
    strokeWidth: Int
) {
    view?.setRoundedRectangleBackgroundDrawableWithStroke(color, cornerRadius, strokeColor, strokeWidth)
}

/**
 * The rounded, stroked background inside a ripple of feedbackColor, so taps show feedback.
 */
fun View.setRoundedRectangleBackgroundDrawableWithStrokeAndFeedback(
    @ColorInt color: Int,
    cornerRadii: FloatArray,
    @ColorInt strokeColor: Int,
    @ColorInt feedbackColor: Int,
    strokeWidth: Int
) {
    val shape = GradientDrawable().apply {
        this.cornerRadii = cornerRadii
        setColor(color)
        setStroke(strokeWidth, strokeColor)
    }
    val mask = GradientDrawable().apply {
        this.cornerRadii = cornerRadii
        setColor(Color.WHITE)
    }
    background = RippleDrawable(ColorStateList.valueOf(feedbackColor), shape, mask)
}

/**
 * cornerRadii holds eight values, an x/y pair per corner from top-left clockwise.
 */
fun View.setPartiallyRoundedRectangleBackgroundDrawable(@ColorInt color: Int, cornerRadii: FloatArray) {
    background = GradientDrawable().apply {
        this.cornerRadii = cornerRadii
        setColor(color)
    }
}

fun View.setPartiallyRoundedRectangleBackgroundDrawableWithStroke(
    @ColorInt color: Int,
    cornerRadii: FloatArray,
    @ColorInt strokeColor: Int,
    strokeWidth: Int
) {
    background = GradientDrawable().apply {
        this.cornerRadii = cornerRadii
        setColor(color)
        setStroke(strokeWidth, strokeColor)
    }
}

@JvmName("setPartiallyRoundedRectangleBackgroundDrawableWithStrokeOf")
fun setPartiallyRoundedRectangleBackgroundDrawableWithStroke(
    view: View?,
    @ColorInt color: Int,
    cornerRadii: FloatArray,
    @ColorInt strokeColor: Int,
    strokeWidth: Int
) {
    view?.setPartiallyRoundedRectangleBackgroundDrawableWithStroke(color, cornerRadii, strokeColor, strokeWidth)
}

/**
 * Rounds the corners that cornerRadiusData picks with its corner radius (dp); null data gives
 * square corners.
 */
fun setPartiallyRoundedRectangleBackgroundDrawableFromCornerRadiusData(
    view: View?,
    @ColorInt color: Int,
    cornerRadiusData: CornerRadiusData?
) {
    val radius = cornerRadiusData?.cornerRadius?.dpToPX() ?: 0
    view?.setPartiallyRoundedRectangleBackgroundDrawable(color, cornerRadiusData.getCornerArray(radius))
}

/**
 * Eight radii (x/y per corner, top-left clockwise) with radius on the corners the data picks:
 * all of them when isRounded is true or there is no data.
 */
fun CornerRadiusData?.getCornerArray(radius: Int): FloatArray {
    val r = radius.toFloat()
    if (this == null || isRounded == true) return FloatArray(8) { r }
    fun corner(rounded: Boolean?) = if (rounded == true) r else 0f
    val topLeft = corner(isTopLeft)
    val topRight = corner(isTopRight)
    val bottomRight = corner(isBottomRight)
    val bottomLeft = corner(isBottomLeft)
    return floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}

fun View.setCircularBackgroundDrawableWithStroke(@ColorInt color: Int, @ColorInt strokeColor: Int, strokeWidth: Int) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
        setStroke(strokeWidth, strokeColor)
    }
}

/**
 * A circle of the given diameter in pixels with a stroke.
 */
fun setCircularBackgroundDrawableWithStroke(
    view: View?,
    @ColorInt color: Int,
    size: Float,
    @ColorInt strokeColor: Int,
    strokeWidth: Int
) {
    view ?: return
    view.setCircularBackgroundDrawableWithStroke(color, strokeColor, strokeWidth)
    (view.background as? GradientDrawable)?.setSize(size.toInt(), size.toInt())
}

private fun roundShape(@ColorInt color: Int, radius: Float, strokeWidth: Int?, @ColorInt strokeColor: Int?) =
    GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius
        setColor(color)
        if (strokeWidth != null && strokeColor != null) setStroke(strokeWidth, strokeColor)
    }

/**
 * A rectangle rounded by radius, a circle when the view is square and radius is half its side.
 */
fun getCircleShape(@ColorInt color: Int, radius: Int, strokeWidth: Int, @ColorInt strokeColor: Int): GradientDrawable =
    roundShape(color, radius.toFloat(), strokeWidth, strokeColor)

fun setCircleShape(view: View?, @ColorInt color: Int, radius: Float, strokeWidth: Int?, @ColorInt strokeColor: Int?) {
    view?.background = roundShape(color, radius, strokeWidth, strokeColor)
}

/**
 * The data's orientation ("left_right", "TOP_BOTTOM", "tl_br" ...) as a GradientDrawable
 * orientation, or null when it is absent or unknown.
 */
fun GradientColorData?.getGradientOrientationFromData(): GradientDrawable.Orientation? {
    val name = this?.orientation?.trim()?.uppercase()?.replace('-', '_') ?: return null
    return GradientDrawable.Orientation.values().firstOrNull { it.name == name }
}

@JvmName("getGradientOrientationFromDataOf")
fun getGradientOrientationFromData(gradientColorData: GradientColorData?): GradientDrawable.Orientation? =
    gradientColorData.getGradientOrientationFromData()

/**
 * Paints the data's gradient (or its single colour) as the background; no colours leave the
 * background as it is.
 */
fun View.setBackgroundColorWithGradient(
    gradientColorData: GradientColorData?,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) {
    gradientColorData?.getLinearGradientColorDrawable(context, orientation = orientation)?.let { background = it }
}

/**
 * The gradient of gradientColorData when it has colours, else a fill of bgColorData (transparent
 * when unresolved); rounded by radiusArray (eight values) or cornerRadiusFloat, with a stroke.
 */
fun setGradientOrBgColor(
    view: View?,
    bgColorData: ColorData?,
    gradientColorData: GradientColorData?,
    cornerRadiusFloat: Float,
    borderWidthPixels: Int,
    @ColorInt strokeColor: Int,
    radiusArray: FloatArray? = null
) {
    view ?: return
    val drawable = gradientColorData?.getLinearGradientColorDrawable(view.context) ?: GradientDrawable().apply {
        setColor(view.context.getColorFromDataWithTransparency(bgColorData) ?: Color.TRANSPARENT)
    }
    if (radiusArray?.size == 8) drawable.cornerRadii = radiusArray else drawable.cornerRadius = cornerRadiusFloat
    drawable.setStroke(borderWidthPixels, strokeColor)
    view.background = drawable
}

/**
 * Strokes the view's rounded bounds (corners: eight radii) with a linear gradient of the
 * border's colours. The gradient passed in is reused; the one drawn with is returned so the
 * caller can pass it back on the next draw. No colours draw nothing.
 */
fun drawGradientBorder(
    view: View,
    canvas: Canvas,
    border: Border,
    paint: Paint,
    path: Path,
    bounds: Rect,
    gradient: LinearGradient?,
    strokeWidth: Int,
    corners: FloatArray
): LinearGradient? {
    val colors = border.colors?.mapNotNull { view.context.getColorFromDataWithTransparency(it) }
    if (colors.isNullOrEmpty() || strokeWidth <= 0) return gradient
    bounds.set(0, 0, view.width, view.height)
    val shader = gradient ?: LinearGradient(
        0f, 0f, view.width.toFloat(), view.height.toFloat(),
        if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors.toIntArray(),
        null, Shader.TileMode.CLAMP
    )
    paint.style = Paint.Style.STROKE
    paint.isAntiAlias = true
    paint.strokeWidth = strokeWidth.toFloat()
    paint.shader = shader
    val half = strokeWidth / 2f
    path.reset()
    path.addRoundRect(RectF(bounds).apply { inset(half, half) }, corners, Path.Direction.CW)
    canvas.drawPath(path, paint)
    return shader
}

/**
 * Elevation with coloured shadows (the colours apply from API 28).
 */
fun View.setElevationAndShadow(elevation: Float, @ColorInt ambientShadowColor: Int, @ColorInt spotShadowColor: Int) {
    this.elevation = elevation
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        outlineAmbientShadowColor = ambientShadowColor
        outlineSpotShadowColor = spotShadowColor
    }
}

/**
 * Fills the progress part of the bar with a left-to-right gradient of the resolved colours
 * (nativeColors, one per entry of colors).
 */
fun setGradientColors(progressBar: ProgressBar, colors: List<ColorData>, nativeColors: List<Int>) {
    if (colors.isEmpty() || nativeColors.isEmpty()) return
    val gradient = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        if (nativeColors.size == 1) intArrayOf(nativeColors[0], nativeColors[0]) else nativeColors.toIntArray()
    )
    val progress = ClipDrawable(gradient, Gravity.START, ClipDrawable.HORIZONTAL)
    val layers = progressBar.progressDrawable as? LayerDrawable
    if (layers != null && layers.findDrawableByLayerId(android.R.id.progress) != null) {
        layers.setDrawableByLayerId(android.R.id.progress, progress)
        progressBar.progressDrawable = layers
    } else {
        progressBar.progressDrawable = progress
    }
}

// ---- clipping ----

private fun View.clipToRoundRect(cornerRadius: Float, rect: (View) -> Rect) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(rect(view), cornerRadius)
        }
    }
    clipToOutline = true
}

/**
 * Clips the view to its bounds inset by padding pixels, with corners of cornerRadius.
 */
fun View.clipView(cornerRadius: Float, padding: Int) =
    clipToRoundRect(cornerRadius) { Rect(padding, padding, it.width - padding, it.height - padding) }

fun View?.clipTopView(cornerRadius: Float) =
    this?.clipToRoundRect(cornerRadius) { Rect(0, 0, it.width, it.height + cornerRadius.toInt()) }

fun View?.clipTopView(cornerRadius: Int) = clipTopView(cornerRadius.toFloat())

fun View.clipBottomView(cornerRadius: Float) =
    clipToRoundRect(cornerRadius) { Rect(0, -cornerRadius.toInt(), it.width, it.height) }

fun View.clipRightView(cornerRadius: Float) =
    clipToRoundRect(cornerRadius) { Rect(-cornerRadius.toInt(), 0, it.width, it.height) }

// ---- margins, paddings and layout params ----

private fun View.marginParams(): ViewGroup.MarginLayoutParams = when (val params = layoutParams) {
    is ViewGroup.MarginLayoutParams -> params
    null -> ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    else -> ViewGroup.MarginLayoutParams(params)
}

/**
 * Margins in pixels, relative (start/end); null keeps that margin.
 */
fun View.setMarginPixelOffset(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val params = marginParams()
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

/**
 * Margins from dimension resources, relative (start/end); null keeps that margin.
 */
fun View.setMargin(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null,
    // Other names that callers give the top and end margins
    @DimenRes marginTop: Int? = null,
    @DimenRes topMargin: Int? = null,
    @DimenRes marginEnd: Int? = null,
    @DimenRes endMarginId: Int? = null,
    @DimenRes right: Int? = null
) = setMarginPixelOffset(
    start?.let { resources.getDimensionPixelOffset(it) },
    (top ?: marginTop ?: topMargin)?.let { resources.getDimensionPixelOffset(it) },
    (end ?: marginEnd ?: endMarginId ?: right)?.let { resources.getDimensionPixelOffset(it) },
    bottom?.let { resources.getDimensionPixelOffset(it) }
)

@JvmName("setMarginOf")
fun setMargin(
    view: View?,
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) {
    view?.setMargin(start, top, end, bottom)
}

/**
 * Margins in pixels, absolute (left/right); null keeps that margin.
 */
fun View.setMarginInInt(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = marginParams()
    left?.let { params.leftMargin = it }
    top?.let { params.topMargin = it }
    right?.let { params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

@JvmName("setMarginInIntOf")
fun setMarginInInt(view: View?, left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    view?.setMarginInInt(left, top, right, bottom)
}

fun View.setMarginFromLayoutConfigData(layoutConfigData: LayoutConfigData?) {
    layoutConfigData ?: return
    setMargin(layoutConfigData.marginStart, layoutConfigData.marginTop, layoutConfigData.marginEnd, layoutConfigData.marginBottom)
}

/**
 * Relative padding in pixels; null keeps that side.
 */
fun View.setPaddingInInt(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    setPaddingRelative(start ?: paddingStart, top ?: paddingTop, end ?: paddingEnd, bottom ?: paddingBottom)
}

/**
 * Relative padding from dimension resources; null keeps that side.
 */
fun View.setPaddingDimens(
    @DimenRes startDimen: Int? = null,
    @DimenRes topDimen: Int? = null,
    @DimenRes endDimen: Int? = null,
    @DimenRes bottomDimen: Int? = null,
    // Other names that callers give the start and end paddings
    @DimenRes paddingStart: Int? = null,
    @DimenRes paddingEnd: Int? = null
) = setPaddingInInt(
    (startDimen ?: paddingStart)?.let { resources.getDimensionPixelOffset(it) },
    topDimen?.let { resources.getDimensionPixelOffset(it) },
    (endDimen ?: paddingEnd)?.let { resources.getDimensionPixelOffset(it) },
    bottomDimen?.let { resources.getDimensionPixelOffset(it) }
)

@JvmName("setPaddingDimensOf")
fun setPaddingDimens(
    view: View?,
    @DimenRes startDimen: Int? = null,
    @DimenRes topDimen: Int? = null,
    @DimenRes endDimen: Int? = null,
    @DimenRes bottomDimen: Int? = null
) {
    view?.setPaddingDimens(startDimen, topDimen, endDimen, bottomDimen)
}

fun View.setPaddingFromLayoutConfigData(layoutConfigData: LayoutConfigData?) {
    layoutConfigData ?: return
    setPaddingDimens(layoutConfigData.paddingStart, layoutConfigData.paddingTop, layoutConfigData.paddingEnd, layoutConfigData.paddingBottom)
}

@JvmName("setPaddingFromLayoutConfigDataOf")
fun setPaddingFromLayoutConfigData(view: View?, layoutConfigData: LayoutConfigData?) {
    view?.setPaddingFromLayoutConfigData(layoutConfigData)
}

/**
 * Padding from the data's dp values; a missing value keeps that side, null data changes nothing.
 */
fun View.setPaddingFromSpacingConfigData(spacingConfigData: SpacingConfigData?) {
    spacingConfigData ?: return
    setPaddingInInt(
        spacingConfigData.startPadding?.dpToPX(),
        spacingConfigData.topPadding?.dpToPX(),
        spacingConfigData.endPadding?.dpToPX(),
        spacingConfigData.bottomPadding?.dpToPX()
    )
}

@JvmName("setPaddingFromSpacingConfigDataOf")
fun setPaddingFromSpacingConfigData(view: View?, spacingConfigData: SpacingConfigData?) {
    view?.setPaddingFromSpacingConfigData(spacingConfigData)
}

/**
 * Sets the gravity of the view inside a FrameLayout or LinearLayout parent.
 */
fun View.setLayoutGravity(gravity: Int) {
    when (val params = layoutParams) {
        is FrameLayout.LayoutParams -> params.gravity = gravity
        is LinearLayout.LayoutParams -> params.gravity = gravity
        else -> return
    }
    requestLayout()
}

fun View.setLayoutHeight(height: Int) {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)).also { it.height = height }
}

private fun View.setLayoutSize(width: Int, height: Int) {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(width, height)).also {
        it.width = width
        it.height = height
    }
}

/**
 * Sizes the view from the image's width and height (dp) and aspect ratio (width / height); any
 * side they do not give comes from the default dimension.
 */
fun View.setUpLayoutParam(imageData: ImageData?, @DimenRes defaultWidth: Int, @DimenRes defaultHeight: Int) {
    val width = imageData?.width?.dpToPX()
    val height = imageData?.height?.dpToPX()
    val ratio = imageData?.aspectRatio?.takeIf { it > 0f }
    setLayoutSize(
        width ?: ratio?.let { r -> height?.let { (it * r).roundToInt() } } ?: resources.getDimensionPixelOffset(defaultWidth),
        height ?: ratio?.let { r -> width?.let { (it / r).roundToInt() } } ?: resources.getDimensionPixelOffset(defaultHeight)
    )
}

/**
 * Sizes the view from the image's width and height (dp); a missing height comes from
 * defaultHeight and a missing width from the height times the image's (or the given) aspect
 * ratio.
 */
fun View.setUpLayoutParam(imageData: ImageData?, aspectRatio: Float, @DimenRes defaultHeight: Int) {
    val height = imageData?.height?.dpToPX() ?: resources.getDimensionPixelOffset(defaultHeight)
    val ratio = imageData?.aspectRatio?.takeIf { it > 0f } ?: aspectRatio
    setLayoutSize(imageData?.width?.dpToPX() ?: (height * ratio).roundToInt(), height)
}

@JvmName("setUpLayoutParamOf")
fun setUpLayoutParam(view: View?, imageData: ImageData?, @DimenRes defaultWidth: Int, @DimenRes defaultHeight: Int) {
    view?.setUpLayoutParam(imageData, defaultWidth, defaultHeight)
}

@JvmName("setUpLayoutParamOf")
fun setUpLayoutParam(view: View?, imageData: ImageData?, aspectRatio: Float, @DimenRes defaultHeight: Int) {
    view?.setUpLayoutParam(imageData, aspectRatio, defaultHeight)
}

/**
 * A fixed height from heightDimen and a width of that height times the image's aspect ratio, or
 * widthRatio when the image has none.
 */
fun View.setUpLayoutParams(imageData: ImageData?, widthRatio: Float, @DimenRes heightDimen: Int) {
    val height = resources.getDimensionPixelOffset(heightDimen)
    setLayoutSize((height * (imageData?.aspectRatio?.takeIf { it > 0f } ?: widthRatio)).roundToInt(), height)
}

/**
 * Sets the width so that the number of items per screen read from itemsPerScreenRes (a float or
 * dimension value such as 2.5) fit the screen width, further divided among viewWidth views.
 */
fun View.applyParamsForNumberOfItems(@DimenRes itemsPerScreenRes: Int, viewWidth: Int) {
    val value = TypedValue()
    resources.getValue(itemsPerScreenRes, value, true)
    val itemsPerScreen = when (value.type) {
        TypedValue.TYPE_FLOAT -> value.float
        TypedValue.TYPE_DIMENSION -> TypedValue.complexToFloat(value.data)
        else -> value.data.toFloat()
    }
    if (itemsPerScreen <= 0f) return
    val width = (getScreenWidth(context) / (itemsPerScreen * viewWidth.coerceAtLeast(1))).toInt()
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)).also { it.width = width }
}

// ---- clicks ----

/**
 * Tracks a click on the data through the kit's tracker, then runs onClick.
 */
fun View.setOnClickListenerWithTracking(trackingDataProvider: TrackingDataProvider?, onClick: (View) -> Unit) =
    setOnClickListenerWithTracking({ trackingDataProvider }, onClick)

/**
 * Like the data form, but the data is read when the click happens.
 */
fun View.setOnClickListenerWithTracking(trackingDataProvider: () -> TrackingDataProvider?, onClick: (View) -> Unit) {
    setOnClickListener { view ->
        AtomicUiKit.uiDataTrackerProvider?.trackSnippetClicked(trackingDataProvider())
        onClick(view)
    }
}

// ---- composite views ----

/**
 * Shows the stepper for the data (size, count type, count, maximum and enabled state); null hides
 * it.
 */
fun ZStepper.setStepperData(data: ZStepperData?) {
    if (data == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    setZStepperSizeType(
        when (data.size) {
            "small" -> ZStepper.StepperSizeType.SMALL
            "mini" -> ZStepper.StepperSizeType.MINI
            "medium" -> ZStepper.StepperSizeType.MEDIUM
            "large" -> ZStepper.StepperSizeType.LARGE
            else -> ZStepper.StepperSizeType.NORMAL
        }
    )
    setCountType(data.countType)
    data.limitConfigData?.maxQuantity?.let { setMaxCount(it) }
    setCount(data.count)
    setActiveState(if (data.activeState is StepperState.DisabledState) ZStepper.ActiveState.DISABLED else ZStepper.ActiveState.ENABLED)
}

/**
 * Styles the separator from the config's type and colour; null hides it.
 */
fun ZSeparator.setSeparatorConfigData(config: SnippetConfigSeparator?) {
    if (config == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    val type = config.snippetConfigSeparatorType?.type
    setZSeparatorType(
        when (type) {
            SnippetConfigSeparatorType.DASHED, SnippetConfigSeparatorType.DASHED_MEDIUM -> ZSeparator.ZSeparatorTypes.DASHED
            SnippetConfigSeparatorType.THICK, SnippetConfigSeparatorType.THICK_V2_16,
            SnippetConfigSeparatorType.THICK_WIH_TOP_BOTTOM_PADDING -> ZSeparator.ZSeparatorTypes.STRAIGHT_THICK
            else -> ZSeparator.ZSeparatorTypes.STRAIGHT
        }
    )
    context.getColorFromData(config.colorData ?: config.snippetConfigSeparatorType?.colorData)?.let { setSeparatorColor(it) }
}
