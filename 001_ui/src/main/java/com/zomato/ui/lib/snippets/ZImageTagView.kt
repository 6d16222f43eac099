/*
 * Binds tag data into a LinearLayout that holds an inflated rounded image, a text view and a stub
 * for a Lottie animation. There are two binding paths. setImageTagDataWithPadding and
 * setImageTagDataWithGradient size the image, bind text and animation through bindImageTag, and
 * then paint the whole container's background. setImageTagData and setZImageTextViewData go
 * through setImageData and setTextData instead, where the text view gets its own background,
 * overlap and clipping. The animation view comes from the stub on first use and is cached, and
 * every entry point hides the whole view when its data is missing.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView.ScaleType
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.annotations.ZTextViewType
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZImageTagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.clipRightView
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.dpToPXFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.setBackgroundColorWithGradient
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.setMarginPixelOffset
import com.zomato.ui.atomiclib.utils.setPartiallyRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawable
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.lib.organisms.snippets.helper.SnippetUiHelper
import com.zomato.ui.lib.utils.setPartiallyRoundedRectangleBackgroundWithGradientAndStroke
import com.zomato.ui.snippet.commons.R

open class ZImageTagView @JvmOverloads constructor(
    context: Context,
    open val attrs: AttributeSet? = null,
    open val defStyleAttr: Int = 0,
    @StyleRes open val defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    val image: ZRoundedImageView
    val text: ZTextView
    val lottieAnimationStub: ViewStub
    var lottieAnimationView: ZLottieAnimationView? = null
    /**
     * Fallback image size passed to bindImageTag; defaultSize below is the default for the
     * setImageData-based entry points.
     */
    private val defaultImageSize: Int = getDimensionPixelOffset(context, R.dimen.dimen_10)
    private val defaultSize: Int = getDimensionPixelOffset(context, R.dimen.dimen_15)
    /**
     * Read from a negative spacing dimension, so the text is given a negative elevation.
     */
    private val textElevation = getDimensionPixelOffset(
        context,
        R.dimen.sushi_spacing_micro_negative,
    ).toFloat()
    private val textHorizontalPadding = getDimensionPixelOffset(
        context,
        R.dimen.sushi_spacing_mini,
    )
    /**
     * Negative start margin so the text view slightly overlaps the image before it in the row.
     */
    private val textMarginStart = getDimensionPixelOffset(
        context,
        R.dimen.sushi_spacing_nano_negative,
    )
    /**
     * Offset handed to clipRightView when the text view is clipped in setTextData.
     */
    private val textClipOffset = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
    private val defaultColor = ContextCompat.getColor(context, R.color.sushi_grey_500)

    init {
        // Inflating with this as root attaches the layout's children to this view, so the
        // findViewById calls below must come after it.
        LayoutInflater.from(context).inflate(R.layout.image_tag_view, this)
        image = findViewById(R.id.ztag_image)
        text = findViewById(R.id.ztag_text)
        lottieAnimationStub = findViewById(R.id.ztag_anim_view_stub)
    }

    open fun setImageTagDataWithPadding(
        data: TagData?,
        addPadding: Boolean = true,
        imageScaleType: ScaleType? = ScaleType.CENTER_INSIDE,
        imageLayoutConfigData: LayoutConfigData? = null,
    ) {
        // Null data, or data with neither image nor tag text, hides the view; otherwise it is made
        // visible before binding.
        if (data == null) {
            visibility = View.GONE
            return
        }
        if (data.image == null && data.tagText == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        bindImageTag(data, imageScaleType)

        // If there is an image but no text, binding stops here, so background and padding keep
        // whatever was set earlier.
        val text = data.tagText?.text
        if (text.isNullOrEmpty()) {
            return
        }

        // Radius precedence is cornerRadius, then border.radius, then sushi_spacing_micro. For
        // example, cornerRadius null and border radius 4 give dpToPX(4) as a float.
        val cornerRadius = data.cornerRadius?.let {
            dpToPX(it).toFloat()
        } ?: data.border?.radius?.let {
            dpToPX(it).toFloat()
        } ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()

        // Builds the 8-value array that GradientDrawable corner radii use: an x/y pair for each
        // corner, going top-left, top-right, bottom-right, bottom-left. A missing corner becomes
        // 0f, so a config with only topLeftRadius rounds just that corner.
        val radiusArray = data.cornerConfig?.run {
            listOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius,
            ).map {
                it?.let { dpToPXFloat(it) } ?: 0f
            }.toFloatArray()
        }

        val bgColor = getColorFromDataWithTransparency(context, data.tagColorData) ?: defaultColor
        // Stroke color is borderColor, else the first color of border.colors, else the transparent
        // color token, so a border always has some color.
        val strokeColor =
            getColorFromDataWithTransparency(context, data.borderColor)
                ?: getColorFromDataWithTransparency(
                    context,
                    data.border?.colors?.getSafely(0),
                ) ?: getResolvedColorToken(context, ColorToken.COLOR_BASE_TRANSPARENT)

        // A border width is truncated to Int and used as given, with no dp conversion; without
        // one, the dimen_point_five size is used.
        val strokeWidth =
            data.border?.width?.toInt() ?: resources.getDimensionPixelSize(R.dimen.dimen_point_five)
        // With no cornerConfig, all eight entries share cornerRadius and every corner gets the
        // same rounding.
        val radius = radiusArray ?: FloatArray(8) {
            cornerRadius
        }
        val gradientColorData = data.gradientColorData
        // A gradient takes priority over tagColorData; the gradient is drawn left to right with
        // the same radii and stroke.
        if (gradientColorData != null) {
            this.setPartiallyRoundedRectangleBackgroundWithGradientAndStroke(
                gradientColorData,
                radius,
                GradientDrawable.Orientation.LEFT_RIGHT,
                strokeColor,
                strokeWidth,
            )
        } else {
            this.setPartiallyRoundedRectangleBackgroundDrawableWithStroke(
                bgColor,
                radius,
                strokeColor,
                strokeWidth,
            )
        }

        // Default padding is sushi_spacing_micro on both sides and corner_radius_nano on top and
        // bottom; addPadding false clears any earlier padding.
        if (addPadding) {
            setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.corner_radius_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.corner_radius_nano),
            )
        } else {
            setPadding(0, 0, 0, 0)
        }
    }

    fun setImageTagDataWithGradient(
        data: TagData?,
        paddingConfig: LayoutConfigData? = null,
        imageScaleType: ScaleType? = null,
    ) {
        // Only null data hides the view here; data with no image and no text stays visible.
        if (data == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        bindImageTag(data, imageScaleType)
        // Runs after bindImageTag, so it sees the text visibility left by that binding, and it
        // replaces the size_3 margin set there with size_4. setMargin takes dimension resource ids
        // here, not pixels.
        this.image.setMargin(
            right = when (text.visibility) {
                View.VISIBLE -> R.dimen.size_4
                else -> R.dimen.sushi_spacing_femto
            },
        )

        setBackgroundColorOrGradient(data)

        // The paddingConfig values go straight into setPadding as pixels, with start and end used
        // as left and right.
        if (paddingConfig != null) {
            setPadding(
                /* left = */ paddingConfig.paddingStart,
                /* top = */ paddingConfig.paddingTop,
                /* right = */ paddingConfig.paddingEnd,
                /* bottom = */ paddingConfig.paddingBottom,
            )
        } else {
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Sets a gradient background when the tag has gradient data, otherwise a rounded
     * background with stroke when the tag has a corner radius.
     * */
    fun setBackgroundColorOrGradient(tagData: TagData?) {
        // When neither a gradient nor a cornerRadius is present, nothing is changed and the
        // earlier background stays.
        val gradientColorData = tagData?.gradientColorData

        when {
            tagData != null && gradientColorData != null -> {
                // This writes into the shared gradientColorData object, so the fallback radius
                // stays on the data for later binds.
                if (gradientColorData.cornerRadius == 0f) {
                    // fall back to the tag's corner radius when the gradient has none
                    gradientColorData.cornerRadius = tagData.cornerRadius?.let {
                        dpToPX(it).toFloat()
                    } ?: 0f
                }

                this.setBackgroundColorWithGradient(
                    gradientColorData = gradientColorData,
                )
            }

            // A bound tagData with cornerRadius set but no gradient reaches this branch, so the
            // smart cast to non-null is valid.
            tagData?.cornerRadius != null -> {
                val bgColor = getColorFromDataWithTransparency(context, tagData.tagColorData)
                    ?: context.resources.getColor(R.color.color_transparent)
                val radius = tagData.cornerRadius?.let { dpToPX(it).toFloat() } ?: 0f
                this.setRoundedRectangleBackgroundDrawableWithStroke(
                    color = bgColor,
                    cornerRadius = radius,
                    strokeColor = getColorFromDataWithTransparency(context, tagData.borderColor)
                        ?: context.resources.getColor(R.color.color_transparent),
                    strokeWidth = context.resources.getDimensionPixelOffset(
                        if (tagData.borderColor != null) {
                            R.dimen.sushi_spacing_pico
                        } else {
                            R.dimen.sushi_spacing_femto
                        },
                    ),
                )
            }
        }
    }

    fun setImageTagData(
        data: TagData?,
        width: Int = defaultSize,
        height: Int = defaultSize,
        textVerticalPadding: Int = 0,
    ) {
        if (data == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        // Unlike bindImageTag, this path uses defaultSize for the image and lets setTextData paint
        // the text's own background from tagColorData.
        val themedImageData = data.image?.themedImageData
        setImageData(themedImageData, width, height)

        val animationData = data.image?.animationData
        if (animationData?.url.isNullOrEmpty()) {
            lottieAnimationView?.visibility = View.GONE
        } else {
            // applyMarginRight false keeps the animation flush, using the femto margin whatever
            // the text visibility.
            setLottieAnimationData(themedImageData?.animationData, width, height, applyMarginRight = false)
        }

        setTextData(data.tagText, data.tagColorData, textVerticalPadding)
    }

    fun setTagViewPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        setPadding(left, top, right, bottom)
    }

    fun setZImageTextViewData(
        data: ZImageTagData?,
        width: Int = defaultSize,
        height: Int = defaultSize,
        textVerticalPadding: Int = 0,
    ) {
        // With null data both checks are true, so the view is hidden; it is shown when either an
        // image URL or text is present.
        if (data?.imageData?.themedImageData?.url.isNullOrEmpty() && data?.textData?.text.isNullOrEmpty()) {
            this.visibility = View.GONE
            return
        } else {
            this.visibility = View.VISIBLE
        }

        val themedImageData = data?.imageData?.themedImageData
        setImageData(themedImageData, width, height)
        setTextData(data?.textData, data?.bgColor, textVerticalPadding)
    }

    /**
     * Takes an ImageData but binds its themedImageData. An empty URL only hides the image and
     * leaves its size and margins alone.
     */
    fun setImageData(
        imageData: ImageData?,
        width: Int = defaultSize,
        height: Int = defaultSize,
    ) {
        val themedImage = imageData?.themedImageData

        if (themedImage?.url.isNullOrEmpty()) {
            this.image.visibility = View.GONE
        } else {
            // FIT_CENTER is fixed here, while bindImageTag uses CENTER_INSIDE unless told
            // otherwise.
            this.image.scaleType = ScaleType.FIT_CENTER
            setImageSize(width, height)
            this.image.setImageDataWithVisibility(themedImage)
            // Resets the image margins to zero, clearing any right margin that bindImageTag left.
            this.image.setMarginPixelOffset(0, 0, 0)
        }
    }

    /**
     * Empty or null text hides only the text view; nothing else changes.
     */
    open fun setTextData(
        textData: TextData?,
        bgColor: ColorData?,
        textVerticalPadding: Int = 0,
    ) {
        if (textData?.text.isNullOrEmpty()) {
            this.text.visibility = View.GONE
        } else {
            this.text.visibility = View.VISIBLE
            this.text.elevation = textElevation
            // Negative start margin plus negative elevation place the text partly behind the
            // image, and horizontal padding keeps the label off its edges.
            this.text.setMarginPixelOffset(textMarginStart, 0, 0, 0)
            this.text.setPadding(
                textHorizontalPadding,
                textVerticalPadding,
                textHorizontalPadding,
                textVerticalPadding,
            )
            this.text.setTextData(
                ZTextData.create(
                    21,
                    textData,
                    maxLines = 1,
                    ellipsize = TextUtils.TruncateAt.END,
                ),
            )
            // Uses getColorFromData, not the transparency variant used elsewhere, and falls back
            // to sushi_grey_500. The background has square corners.
            val bgColor = getColorFromData(context, bgColor) ?: defaultColor
            this.text.setRoundedRectangleBackgroundDrawable(color = bgColor, cornerRadius = 0f)

            // Clips the text view's right side by textClipOffset.
            this.text.clipRightView(textClipOffset)
        }
    }

    /**
     * Compares against the measured size, which is 0 before the first layout, so an unlaid-out
     * image always gets new params. New LayoutParams drop any gravity or margins set earlier.
     */
    fun setImageSize(width: Int, height: Int) {
        if (this.image.height != height || this.image.width != width) {
            this.image.layoutParams = LayoutParams(width, height)
        }
    }

    fun setImageGravity(gravity: Int) {
        (this.image.layoutParams as? LayoutParams)?.let {
            it.gravity = gravity
            this.image.layoutParams = it
        }
    }

    fun setImagePadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        this.image.setPadding(left, top, right, bottom)
    }

    fun setTextViewType(@ZTextViewType textViewType: Int, @ColorRes colorRes: Int) {
        text.setTextViewType(textViewType)
        text.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setTextViewType(@ZTextViewType textViewType: Int) {
        text.setTextViewType(textViewType)
    }

    /**
     * bindImageTag overwrites this value on every call, so set it after binding.
     */
    fun compoundDrawablePadding(padding: Int) {
        text.compoundDrawablePadding = padding
    }

    fun bindImageTag(data: TagData, type: ScaleType?) {
        // Inside with(data), image and tagText refer to the TagData, so the view's own image is
        // reached through this@ZImageTagView; text still refers to the text view.
        with(data) {
            val themedImageData = image?.themedImageData
            // SnippetUiHelper is given defaultImageSize as the default width and height, and the
            // pair it returns is used below to size the image and the animation.
            val (width, height) =
                SnippetUiHelper.provideWidthAndHeight(
                    imageData = themedImageData,
                    defaultWidth = defaultImageSize,
                    defaultHeight = defaultImageSize,
                )

            val imageView = this@ZImageTagView.image
            if (imageView.width != width || imageView.height != height) {
                // Changes the existing params in place and assigns them back so the layout pass
                // sees the new size; margins and gravity are kept.
                imageView.layoutParams.apply {
                    this.width = width
                    this.height = height
                }.run {
                    imageView.layoutParams = this
                }
            }

            imageView.scaleType = type ?: ScaleType.CENTER_INSIDE
            imageView.setImageDataWithVisibility(themedImageData)
            text.setTextDataWithMarkdown(
                ZTextData.create(21, tagText),
            )

            val animationData = data.image?.animationData
            if (animationData?.url.isNullOrEmpty()) {
                lottieAnimationView?.visibility = View.GONE
            } else {
                setLottieAnimationData(themedImageData?.animationData, width, height, applyMarginRight = true)
            }

            // Uses a tight femto gap when the text has no prefix or suffix icon, and the wider
            // sushi_spacing_between gap when it has either.
            val compoundDrawablePadding = if (tagText?.prefixIcon == null && tagText?.suffixIcon == null) {
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            } else {
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
            }
            text.compoundDrawablePadding = compoundDrawablePadding

            // Gives a size_3 gap between image and text only when the text is visible after
            // binding.
            imageView.setMargin(
                right = when (text.visibility) {
                    View.VISIBLE -> R.dimen.size_3
                    else -> R.dimen.sushi_spacing_femto
                },
            )
        }
    }

    fun setLottieAnimationData(
        data: AnimationData?,
        width: Int,
        height: Int,
        applyMarginRight: Boolean,
    ) {
        val animationData = data?.themedAnimationData
        // ViewStub.inflate works only once, so the inflated view is cached and later calls reuse
        // it instead of inflating again.
        if (lottieAnimationView == null) {
            lottieAnimationView = lottieAnimationStub.inflate() as? ZLottieAnimationView
        }
        this.lottieAnimationView?.apply {
            if (this.height != height ||
                this.width != width
            ) {
                // Reuses existing params when present and creates LinearLayout params only if the
                // view has none, then resizes only when the measured size differs.
                layoutParams = layoutParams?.apply {
                    this.width = width
                    this.height = height
                } ?: LayoutParams(width, height)
            }
            setAnimationDataWithVisibility(animationData)
            // A right margin appears only when the caller asks for it and the text is visible, so
            // a lone animation has no trailing gap.
            setMargin(
                right = when {
                    applyMarginRight && (text.visibility == View.VISIBLE) ->
                        R.dimen.size_3

                    else ->
                        R.dimen.sushi_spacing_femto
                },
            )
        }
    }
}
