/*
 * View helpers for snippet UI. They animate a view's height open or shut and build
 * GradientDrawable backgrounds from color arrays, container data or gradient data. They also place
 * an icon glyph at one end of a text, add or remove a pressed-state highlight and size a bordered
 * image inside its container. No state is shared: each function reads its arguments and resources
 * and writes the result straight onto view properties such as background, foreground, padding,
 * elevation and layoutParams.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.annotations.ZTextViewType
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import com.zomato.ui.atomiclib.utils.getCornerArray
import com.zomato.ui.atomiclib.utils.getGradientOrientationFromData
import com.zomato.ui.atomiclib.utils.getIconSizeFromData
import com.zomato.ui.atomiclib.utils.getParsedColor
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.getTextSizeFromData
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setScaleMode
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.lib.data.ContainerViewProvider
import com.zomato.ui.snippet.commons.R

/**
 * Shrinks the view's height to zero over one Animation and then hides it. calculateSpeed receives
 * the starting height in pixels and returns the duration, so taller views can take longer.
 */
fun View?.collapse(calculateSpeed: (Int) -> Long) {
    // A null receiver is a silent no-op.
    this ?: return
    // The height is captured once before the animation starts, because measuredHeight itself drops
    // as each frame lays the view out smaller.
    val initialHeight = measuredHeight
    val animation: Animation =
        object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // On the last frame the view is set GONE instead of being given height 0. For
                // example, with initialHeight 200 and interpolatedTime 0.25, the frame height is
                // 200 - 50 = 150.
                if (interpolatedTime == 1f) {
                    visibility = View.GONE
                } else {
                    layoutParams.height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                    requestLayout()
                }
            }

            // Returning true tells the animation framework that the view's bounds change every
            // frame, so layout is redone rather than only redrawn.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
    animation.duration = calculateSpeed(initialHeight)
    startAnimation(animation)
}

/**
 * Grows the view from a tiny height to its full content height, then leaves it at WRAP_CONTENT.
 * calculateSpeed receives the target height in pixels.
 */
fun View?.expand(initialHeight: Int = 1, calculateSpeed: (Int) -> Long) {
    this ?: return
    // Measure against the parent's width to find the fully expanded height
    val parentWidth = (this.parent as View).width
    // The width spec is EXACTLY the parent's width and the height spec is UNSPECIFIED, so
    // measuredHeight becomes the height the content needs at that width.
    this.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val targetHeight: Int = this.measuredHeight

    // A non-positive initialHeight is clamped to 1 pixel. The frames below always compute from
    // zero upward, so initialHeight only sets the height before the first frame.
    this.layoutParams.height = if (initialHeight > 0) initialHeight else 1
    this.visibility = View.VISIBLE
    val animation: Animation =
        object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

    // The duration is derived from the measured target height, not from the starting height.
    animation.duration = calculateSpeed(targetHeight)
    startAnimation(animation)
}

/**
 * Sets a solid color or a multi-stop gradient background. The default drawableShape and
 * gradientType of 0 are GradientDrawable.RECTANGLE and LINEAR_GRADIENT.
 */
fun View.setBackgroundColorIntWithGradient(colorArr: IntArray, drawableShape: Int = 0, gradientType: Int = 0, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BOTTOM_TOP, cornerRadius: Float? = null, @ColorInt strokeColor: Int? = null, strokeWidth: Int? = null) {

    // An empty array leaves the current background untouched.
    if (colorArr.isEmpty()) {
        return
    }

    // A single color becomes a plain background color, so shape, corner radius and stroke are all
    // ignored in that case.
    if (colorArr.size == 1) {
        setBackgroundColor(colorArr.get(0))
    } else {
        background = GradientDrawable().apply {
            shape = drawableShape
            this.gradientType = gradientType
            this.orientation = orientation
            colors = colorArr
            // A null or non-positive radius leaves the corners square.
            cornerRadius?.let {
                if (it > 0) {
                    this.cornerRadius = it
                }
            }
            // A stroke is drawn only when both its width and its color are supplied.
            if (strokeWidth != null && strokeColor != null) {
                setStroke(strokeWidth, strokeColor)
            }
        }
    }
}

/**
 * Styles the view as a card from ContainerViewProvider data: stroke, per-corner radii, a gradient
 * or solid fill, padding and elevation. A null data resets the view to no background, fallback
 * padding and zero elevation. Every size argument is a dimension resource resolved to pixels here.
 */
fun View.setContainerViewData(
    data: ContainerViewProvider?,
    @DimenRes strokeSize: Int = R.dimen.sushi_spacing_pico,
    @DimenRes cornerRadius: Int = R.dimen.corner_radius_base,
    @DimenRes paddingValue: Int = R.dimen.sushi_spacing_base,
    @DimenRes paddingValueFallback: Int = R.dimen.dimen_0,
    @DimenRes elevationValue: Int = R.dimen.elevation_small,
    @ColorRes fallbackBgColor: Int = R.color.color_transparent,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    gradientType: Int = GradientDrawable.LINEAR_GRADIENT) {
    if (data != null) {
        background = GradientDrawable().apply {
            mutate()

            val context = context ?: return

            // The stroke width is forced to zero when borderColor is null. An unresolvable border
            // color falls back to transparent.
            setStroke(
                context.resources.getDimensionPixelSize(
                    if (data.borderColor == null) R.dimen.dimen_0 else strokeSize
                ),
                context.getColorFromData(data.borderColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent)
            )

            // data.cornerRadius overrides the default radius resource. cornerRadiusModel decides
            // which corners receive that radius.
            cornerRadii = data.cornerRadiusModel.getCornerArray(
                context.resources.getDimensionPixelSize(data.cornerRadius ?: cornerRadius)
            )

            // A gradient is used only when there are at least two colors. A single-color list
            // falls through to the solid fill below.
            if (
                data.gradientColorData?.colors != null &&
                data.gradientColorData?.colors?.size!! >= 2
            ) {
                // Each color is resolved with its transparency. An unresolvable entry becomes
                // white, so the array keeps the list's length and stop positions.
                val colorArr = IntArray(data.gradientColorData?.colors?.size!!)
                data.gradientColorData?.colors?.forEachIndexed { index, colorData ->
                    colorArr[index] = context.getColorFromDataWithTransparency(colorData)
                        ?: ContextCompat.getColor(context, R.color.sushi_white)
                }
                this.gradientType = gradientType
                this.orientation = gradientOrientation
                colors = colorArr
            } else {
                // bgColor takes precedence over the first gradient color. If neither resolves,
                // fallbackBgColor is used.
                val color = (data.bgColor ?: data.gradientColorData?.colors?.getSafely(0))
                setColor(
                    context.getColorFromData(color)
                        ?: ContextCompat.getColor(context, fallbackBgColor)
                )
            }
        }

        // Padding is equal on all four sides. It uses paddingValue only when shouldShowMargin is
        // exactly true, so null counts as false.
        val padding = context.resources.getDimensionPixelSize(
            if (data.shouldShowMargin == true) paddingValue else paddingValueFallback
        )

        setPadding(padding, padding, padding, padding)
        // A null hasElevation is treated like false and gives zero elevation.
        elevation = if (data.hasElevation == true) {
            context.resources.getDimensionPixelSize(elevationValue).toFloat()
        } else {
            context.resources.getDimensionPixelSize(R.dimen.dimen_0).toFloat()
        }
    } else {
        background = null
        setPadding(
            context.resources.getDimensionPixelSize(paddingValueFallback),
            context.resources.getDimensionPixelSize(paddingValueFallback),
            context.resources.getDimensionPixelSize(paddingValueFallback),
            context.resources.getDimensionPixelSize(paddingValueFallback)
        )
        elevation = context.resources.getDimensionPixelSize(R.dimen.dimen_0).toFloat()
    }
}

/**
 * Sets the text of [data] with its prefix or suffix icon drawn inline at one end.
 * Without any icon, the text is set with markdown support instead.
 */
fun ZTextView.setTextDataWithContinuousStartEndIcon(
    data: TextData,
    @ZTextViewType textViewType: Int,
    @ColorRes textColorRes: Int,
    maxLines: Int = Int.MIN_VALUE
) {
    // When both icons are present the prefix icon wins and the suffix is dropped. If the chosen
    // icon has no code, the function returns without changing the view.
    if (data.prefixIcon != null || data.suffixIcon != null) {
        val iconData = data.prefixIcon ?: data.suffixIcon ?: return
        val icon = iconData.code ?: return
        val color =
            ZColorData.create(
                data.color,
                defaultColorRes = textColorRes
            )

        // A font in the data overrides the caller's textViewType. It sets both the text size
        // passed to the icon builder and the final setTextViewType call.
        var actualTextViewType: Int = textViewType
        data.font?.let { actualTextViewType = getTextSizeFromData(it) }

        val textColor = color.getColor(context)
        var iconSize: Float? = null
        // An explicit icon size is computed only when the icon has a fontSize. Otherwise iconSizes
        // stays null and the icon follows the text size.
        if (iconData.fontSize != null) {
            val iconZTextType = getIconSizeFromData(iconData)
            iconSize =
                context.resources
                    .getDimensionPixelOffset(ZTextView.resolveZTextType(iconZTextType))
                    .toFloat()
        }
        setTextColor(textColor)
        setText(
            context.getContinousStartEndIconText(
                data.prefixIcon != null,
                icon,
                data.text ?: "",
                context.resources
                    .getDimensionPixelOffset(ZTextView.resolveZTextType(actualTextViewType))
                    .toFloat(),
                textColor,
                insertSpaceInBetween = true,
                context.getColorFromData(iconData.color),
                iconSizes = if (iconSize != null) floatArrayOf(iconSize) else null
            )
        )
        setTextViewType(actualTextViewType)
    } else {
        // Without icons, maxLines is applied through the markdown path. The icon branch above does
        // not use maxLines.
        setTextDataWithMarkdown(
            ZTextData.create(
                textViewType,
                data,
                textColor = textColorRes,
                maxLines = maxLines
            )
        )
    }
}

/**
 * Builds [text] with [icon] placed at its start or end, separated by a space when [insertSpaceInBetween].
 */
fun Context?.getContinousStartEndIconText(isPrefix: Boolean, icon: String, text: String, textSize: Float, textColor: Int, insertSpaceInBetween: Boolean = true, iconColor: Int? = null): CharSequence {
    // A null Context returns the plain text unchanged.
    if (this == null) {
        return text
    }
    val sb = StringBuilder()
    val iconList = ArrayList<String>()
    val iconColors = if (iconColor != null) intArrayOf(iconColor) else null

    // The "$" character is the single placeholder that pairs with the one-element icon array
    // passed to getTextForTV. For example, a prefix "Open" with spacing becomes "$ Open", and a
    // suffix becomes "Open $".
    if (isPrefix) {
        if (insertSpaceInBetween) {
            sb.append("$").append(" ").append(text)
        } else {
            sb.append("$").append(text)
        }
    } else {
        if (insertSpaceInBetween) {
            sb.append(text).append(" ").append("$")
        } else {
            sb.append(text).append("$")
        }
    }

    iconList.add(icon)
    // This String variant passes no icon sizes and falls back to the plain text if getTextForTV
    // returns null.
    return TextIconSupportUtils.getTextForTV(
        this,
        sb,
        iconList.toTypedArray(),
        iconColors,
        null,
        false,
        textSize,
        textColor
    )
        ?: text
}

/**
 * Builds [text] with [icon] placed at its start or end, separated by a space when [insertSpaceInBetween].
 */
fun Context?.getContinousStartEndIconText(isPrefix: Boolean, icon: String, text: CharSequence, textSize: Float, textColor: Int, insertSpaceInBetween: Boolean = true, iconColor: Int? = null, iconSizes: FloatArray? = null): CharSequence {
    // This CharSequence variant keeps any spans already on text by building into a
    // SpannableStringBuilder. It forwards iconSizes and has no null fallback.
    if (this == null) {
        return text
    }
    val sb = SpannableStringBuilder()
    val iconList = ArrayList<String>()
    val iconColors = if (iconColor != null) intArrayOf(iconColor) else null

    if (isPrefix) {
        if (insertSpaceInBetween) {
            sb.append("$").append(" ").append(text)
        } else {
            sb.append("$").append(text)
        }
    } else {
        if (insertSpaceInBetween) {
            sb.append(text).append(" ").append("$")
        } else {
            sb.append(text).append("$")
        }
    }
    iconList.add(icon)

    return TextIconSupportUtils.getTextForTV(this, sb, iconList.toTypedArray(), iconColors, iconSizes,
        false, textSize, textColor)
}

/**
 * Adds a touch highlight to the view. On API 23 and above it sets a ripple foreground; below that
 * it replaces the background with a pressed-state list.
 */
fun addRippleEffectForView(view: View?, rippleColor: Int = R.color.sushi_white, cornerRadius: Float? = null, @AttrRes rippleColorAttr: Int? = R.attr.color_background_primary) {
    if(view == null) {
        return
    }

    // rippleColorAttr defaults to a theme attribute, so the rippleColor resource is used only when
    // the caller passes a null attribute.
    val rippleColorInt = if(rippleColorAttr != null){
        ResourceThemeResolver.getThemedColorFromAttr(view.context,rippleColorAttr)
    }
    else {
        ContextCompat.getColor(view.context,rippleColor)
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if(cornerRadius != null) {
            // One radius is repeated eight times because RoundRectShape takes an x and y radius
            // for each of the four corners. For example, 8f becomes eight 8f entries.
            val radii = cornerRadius.run { FloatArray(8) { this } }
            view.foreground = getRippleDrawable(
                rippleColor = rippleColorInt,
                shape = null,
                innerRadii = radii,
                outerRadii = radii
            )
        } else {
            view.foreground = getRippleDrawable(rippleColor = rippleColorInt, shape = null)
        }
    } else {
        val mView: View? = view
        val shape: GradientDrawable? = null
        // On older APIs shape is always null, so getStateListDrawable takes its ColorDrawable path
        // and this corner radius has no visible effect.
        val cornerRadius = cornerRadius ?: 0f

        mView?.background =
            getStateListDrawable(pressedColor = rippleColorInt, shape = shape,cornerRadius)

    }
}

fun getRippleDrawable(
    rippleColor: Int,
    shape: Drawable?
): Drawable = getRippleDrawable(rippleColor, shape, null, null)

/**
 * Builds a RippleDrawable with shape as its content and a rounded-rectangle mask that bounds the
 * ripple. Null radii give a plain rectangular mask.
 */
fun getRippleDrawable(
    rippleColor: Int,
    shape: Drawable?,
    innerRadii: FloatArray?,
    outerRadii: FloatArray?
): Drawable = RippleDrawable(
    ColorStateList.valueOf(rippleColor),
    shape,
    ShapeDrawable(
        RoundRectShape(
            outerRadii,
            null,
            innerRadii
        )
    )
)

/**
 * Builds a drawable that shows pressedColor while pressed, focused or activated and shows shape
 * otherwise.
 */
fun getStateListDrawable(
    pressedColor: Int,
    shape: GradientDrawable?,
    cornerRadius: Float
): StateListDrawable {
    val stateListDrawable = StateListDrawable()

    if(shape != null) {
        // A two-stop gradient with the same color at both ends is a solid fill that can still take
        // a corner radius. Only the pressed state gets rounded corners.
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(pressedColor, pressedColor)).apply {
            if (cornerRadius > 0) {
                this.cornerRadius = cornerRadius
            }
        }.also {
            stateListDrawable.addState(
                intArrayOf(android.R.attr.state_pressed),
                it
            )
        }
    } else {
        // Without a shape, the pressed state is a plain ColorDrawable and cornerRadius is unused.
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressedColor))

    }
    stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), ColorDrawable(pressedColor))
    stateListDrawable.addState(intArrayOf(android.R.attr.state_activated), ColorDrawable(pressedColor))
    // The empty state set matches every state, and StateListDrawable picks the first matching
    // entry, so this entry must be added last. Its drawable may be null.
    stateListDrawable.addState(intArrayOf(), shape)
    return stateListDrawable
}

/**
 * Mirrors addRippleEffectForView by API level. Below API 23 it clears the whole background, not
 * only the highlight.
 */
fun removeRippleEffectFromView(view: View?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        view?.foreground = null
    } else {
        view?.background = null
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Reassigning layoutParams makes the view request a new layout. A view without layoutParams is
 * left as it is.
 */
fun View.setHeight(value: Int) {
    layoutParams?.let {
        it.height = value
        layoutParams = it
    }
}

/**
 * Sets a rectangle background with a linear gradient or solid color, individual corner radii and a
 * stroke. Nothing changes when the themed color list is null or empty.
 */
fun View.setPartiallyRoundedRectangleBackgroundWithGradientAndStroke(gradientColorData: GradientColorData, cornerRadii: FloatArray, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT, strokeColor: Int, strokeWidth: Int) {
    val colors = gradientColorData.themedGradientData.colors

    if (!colors.isNullOrEmpty()) {
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            // An orientation in the data takes precedence over the orientation argument.
            this.orientation = gradientColorData.getGradientOrientationFromData() ?: orientation

            val context = context
            // A single color is set only if it resolves. Otherwise the drawable keeps its default
            // fill.
            if (colors.size == 1) {
                val colorValue = colors.first().let { context?.getColorFromDataWithTransparency(it) }
                if (colorValue != null) {
                    setColor(colorValue)
                }
            } else {
                // Unresolvable colors are dropped, so the gradient can end up with fewer stops
                // than the data lists.
                this.colors = colors
                    .mapNotNull { color-> color.let { context?.getColorFromDataWithTransparency(it) } }
                    .toIntArray()
            }

            this.cornerRadii = cornerRadii

            // The stroke is applied in both branches with the caller's width and color.
            setStroke(strokeWidth, strokeColor)
        }
    }
}

/**
 * Sizes a square container and the image inside it so that a border ring is left around the image,
 * then sets the background, stroke color, corner shape and scale mode. It does nothing unless both
 * views exist and imageData has a url.
 */
fun setupImageInsideContainer(
    imageContainer: View?,
    image: ZRoundedImageView?,
    imageData: ImageData?,
    defaultImageSize: Int,
    strokeWidth: Float,
    skipImageBgColor: Boolean = false
) {
    if (image == null || imageContainer == null || imageData?.url == null) {
        return
    }

    // The data height in dp, converted to pixels, overrides defaultImageSize and sets the
    // container's outer size.
    var imageSize = imageData.height?.let { dpToPX(it) } ?: defaultImageSize

    var scaleType = ImageView.ScaleType.FIT_XY

    // The border width counts once per side. For example, an outer size of 100 px with a 4 px
    // border gives an image of 100 - 8 = 92 px.
    val imageWidth = imageData.border?.width?.let {
        dpToPX(it) * 2
    } ?: 0
    val strokeSize = imageSize - imageWidth

    // The image is resized only when its params are FrameLayout.LayoutParams. Both params objects
    // are changed in place without being reassigned.
    val imageLayoutParams = image.layoutParams as? FrameLayout.LayoutParams
    imageLayoutParams?.apply {
        height = strokeSize
        width = strokeSize
    }

    val containerLayoutParams = imageContainer.layoutParams
    containerLayoutParams?.apply {
        width = imageSize
        height = imageSize
    }

    // The padding equals the border width in pixels, or the strokeWidth argument when there is no
    // border width.
    val paddingSize = imageData.border?.width?.let {
        dpToPX(it.toInt())
    } ?: strokeWidth.toInt()
    // skipImageBgColor forces transparency. Otherwise bgColor is tried first, then the hex string
    // parsed with transparent as its default.
    val imageBgColor = if (skipImageBgColor)
        ContextCompat.getColor(image.context,R.color.color_transparent)
    else image.context?.let {
        it.getColorFromData(imageData.bgColor) ?: getParsedColor(imageData.backgroundColorHex, ContextCompat.getColor(image.context, R.color.color_transparent))
    } ?: getParsedColor(imageData.backgroundColorHex, ContextCompat.getColor(image.context, R.color.color_transparent))
    // The stroke uses the first border color if it resolves, otherwise the image background color.
    val strokeColor = image.context?.let {
        it.getColorFromData(imageData.border?.colors?.getSafely(0)) ?: imageBgColor
    } ?: imageBgColor

    imageContainer.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
    image.setBackgroundColor(imageBgColor)

    var cornerRadius = 0f

    // CIRCLE uses half of each view's own size as its radius, the inner size for the image and the
    // outer size for the container. ROUNDED uses the corner_radius dimension for both. Other types
    // stay square with FIT_XY.
    when (imageData.type) {
        ImageType.CIRCLE -> {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            image.setCornerRadius(strokeSize.toFloat() / 2)
            cornerRadius = imageSize.toFloat() / 2
        }

        ImageType.ROUNDED -> {
            scaleType = ImageView.ScaleType.CENTER
            image.setCornerRadius(image.resources.getDimension(R.dimen.corner_radius))
            cornerRadius = image.resources.getDimension(R.dimen.corner_radius)
        }

        else -> image.setCornerRadius(0f)
    }

    // The computed scale type is passed alongside imageData.scaleType.
    image.setScaleMode(imageData.scaleType, scaleType)

    // The same paddingSize that insets the image is passed with the stroke color and radius, so
    // the container's border lines up with the padding ring.
    imageContainer.setRoundedRectangleBackgroundDrawableWithStroke(imageBgColor, cornerRadius, strokeColor, paddingSize)
}
