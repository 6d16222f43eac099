/*
 * Renders a bindable card from V2ImageTextSnippetDataType9. The card holds an image or Lottie
 * animation, an overlay image, a title, subtitles, tags, an optional checkbox row and a bottom
 * action button with a loading state. setData keeps the data object and drives every view from it.
 * The click and checkbox listeners set up in init read and change that same object, so showLoader,
 * isChecked and isActionDisabled survive a rebind, and setData restores the loader or button state
 * from them. Window attach and detach resume and pause the animation. applyBackground paints both
 * the checkbox row and the whole snippet, and it writes corner settings back into the data's
 * gradientColorData before painting.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.lottie.LottieAnimationListener
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.dpToPXFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.parseMarkedDownText
import com.zomato.ui.atomiclib.utils.setGradientOrBgColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.setMarginInInt
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.atomiclib.utils.setUpLayoutParam
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareItemViewHolder
import com.zomato.ui.lib.organisms.snippets.helper.SnippetUiHelper
import com.zomato.ui.lib.utils.setHeight
import com.zomato.ui.lib.utils.setupImageInsideContainer
import com.zomato.ui.snippet.commons.R

/**
 * interaction receives the button click; when it is null, a click still flips the data into the
 * loading state but nobody is notified.
 */
class ZV2ImageTextSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ImageTextSnippetType9Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType9>, WindowAwareItemViewHolder {

    private val actionButton: ZButton
    private val bottomTag: ZTag
    private val centerTag: ZTag
    private val buttonContainer: FrameLayout
    private val buttonProgressBar: ProgressBar
    private val checkBoxContainer: LinearLayout
    private val checkBox: ZCheckBox
    private val checkBoxTitle: ZTextView
    private val containerImage: ZRoundedImageView
    private val containerLottie: ZLottieAnimationView
    private val imageContainer: FrameLayout
    private val imageBottomTag: ZTag
    private val overlayImage: ZRoundedImageView
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val title: ZTextView
    private val bgImage: ZRoundedImageView
    private val dummySpace: View
    /**
     * Fallback border width in pixels, used by applyBackground when neither gradientColorData nor
     * border supplies a width.
     */
    private val strokeWidth: Int
    /**
     * Default width and height handed to SnippetUiHelper.provideDimensions when sizing the Lottie
     * view.
     */
    private val imageSize = getDimensionPixelOffset(context, R.dimen.size_52)
    /**
     * Size passed to setupImageInsideContainer for the overlay image's container.
     */
    private val containerSize: Int = getDimensionPixelOffset(context, R.dimen.size_88)
    /**
     * Holds a dimension resource id, not pixels; it is converted to pixels only in the
     * default-padding branch of setData.
     */
    private val defaultSpacing: Int = R.dimen.dimen_0

    private val topGuideline: Guideline
    private val bottomGuideline: Guideline
    private val startGuideline: Guideline
    private val endGuideline: Guideline

    /**
     * Last bound data, shared with the click and checkbox listeners; those listeners mutate it, so
     * the state they set outlives the current binding.
     */
    private var data: V2ImageTextSnippetDataType9? = null

    init {
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)

        // The layout is inflated into this view itself, so every findViewById below depends on
        // running after this call.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_9, this)

        actionButton = findViewById(R.id.action_button)
        bottomTag = findViewById(R.id.bottom_tag)
        centerTag = findViewById(R.id.center_tag)
        buttonContainer = findViewById(R.id.button_container)
        buttonProgressBar = findViewById(R.id.button_progressbar)
        checkBoxContainer = findViewById(R.id.check_box_container)
        checkBox = findViewById(R.id.checkbox)
        checkBoxTitle = findViewById(R.id.checkbox_title)
        containerImage = findViewById(R.id.container_image)
        imageContainer = findViewById(R.id.imageContainer)
        imageBottomTag = findViewById(R.id.image_bottom_tag)
        overlayImage = findViewById(R.id.overlay_image)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)
        bgImage = findViewById(R.id.bg_image)
        containerLottie = findViewById(R.id.container_lottie)
        topGuideline = findViewById(R.id.top_guideline)
        bottomGuideline = findViewById(R.id.bottom_guideline)
        startGuideline = findViewById(R.id.start_guideline)
        endGuideline = findViewById(R.id.end_guideline)
        dummySpace = findViewById(R.id.dummyspace)

        // Makes the snippet fill the parent's width and wrap its content height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Taps are ignored until data is bound. Once showLoader is set, later taps return early,
        // so a burst of taps produces exactly one interaction callback.
        actionButton?.setOnClickListener {
            val clickData = data ?: return@setOnClickListener
            if (clickData.showLoader) return@setOnClickListener
            clickData.showLoader = true
            // Records the button's current enabled state as isActionDisabled = 1 when enabled and
            // 0 otherwise, because showLoadingState and setData enable the button exactly when
            // that value is 1; this keeps the state the same across the loader and a rebind.
            clickData.bottomButton?.isActionDisabled = if (it.isEnabled) 1 else 0
            showLoadingState()
            interaction?.onImageTextType9V2Click(data = data)
        }

        // While the loader shows, checkbox changes are not written back. Otherwise the new state
        // is stored in checkBoxData and the button is enabled only while the box is checked.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            val checkData = data ?: return@setOnCheckedChangeListener
            if (checkData.showLoader) return@setOnCheckedChangeListener
            checkData.checkBoxData?.isChecked = isChecked

            actionButton?.isEnabled = isChecked
        }
    }

    /**
     * A null argument is ignored and the previous binding stays. Order matters below: the
     * button-state block runs after the checkbox block so it has the final say on isEnabled.
     */
    override fun setData(data: V2ImageTextSnippetDataType9?) {
        data ?: return
        this.data = data

        // Padding source priority: layoutConfig (dimension resources), else spacingConfigData (dp
        // values), else defaultSpacing on all four sides. apply returns its non-null receiver, so
        // the first present config ends the chain.
        data.layoutConfig?.apply {
            topGuideline.setGuidelineBegin(AtomicUiKit.getDimensionPixelOffset(paddingTop))
            bottomGuideline.setGuidelineEnd(AtomicUiKit.getDimensionPixelOffset(paddingBottom))
            startGuideline.setGuidelineBegin(AtomicUiKit.getDimensionPixelOffset(paddingStart))
            endGuideline.setGuidelineEnd(AtomicUiKit.getDimensionPixelOffset(paddingEnd))
        } ?: data.spacingConfigData?.apply {
            // A null side becomes 0; for example topPadding 12 with the rest null gives a top
            // guideline of dpToPX(12) and zero on the other three.
            topGuideline.setGuidelineBegin(topPadding.run {
                this?.let { dpToPX(it) } ?: 0
            })
            bottomGuideline.setGuidelineEnd(bottomPadding.run {
                this?.let { dpToPX(it) } ?: 0
            })
            startGuideline.setGuidelineBegin(startPadding.run {
                this?.let { dpToPX(it) } ?: 0
            })
            endGuideline.setGuidelineEnd(endPadding.run {
                this?.let { dpToPX(it) } ?: 0
            })
        } ?: kotlin.run {
            val defaultPaddingPx = AtomicUiKit.getDimensionPixelOffset(defaultSpacing)
            topGuideline.setGuidelineBegin(defaultPaddingPx)
            bottomGuideline.setGuidelineEnd(defaultPaddingPx)
            startGuideline.setGuidelineBegin(defaultPaddingPx)
            endGuideline.setGuidelineEnd(defaultPaddingPx)
        }

        // The animation is used only when animationData exists and has a non-empty url; both other
        // cases fall back to the static image with the Lottie view hidden.
        data.imageData?.animationData?.apply {
            if (url.isNullOrEmpty()) {
                containerLottie.visibility = View.GONE
                setUpLayoutParam(containerImage, data.imageData, IMAGE_ASPECT_RATIO, R.dimen.size_52)
                containerImage.setImageDataWithVisibility(
                    data.imageData,
                    IMAGE_ASPECT_RATIO
                )
            } else {
                containerLottie.visibility = View.VISIBLE
                containerImage.visibility = View.GONE

                // The returned pair is (width, height), computed from the default imageSize and
                // the animation's own width, height and heightRatio.
                val dimensions =
                    SnippetUiHelper.provideDimensions(
                        imageSize,
                        imageSize,
                        this.width?.toInt(),
                        this.height?.toInt(),
                        this.heightRatio
                    )

                val containerWidth = dimensions.first
                val containerHeight = dimensions.second

                val layoutParams = containerLottie.layoutParams
                // The existing params object is written only when its size differs from the
                // computed one.
                if (layoutParams?.height != containerHeight || layoutParams.width != containerWidth) {
                    containerLottie.layoutParams?.apply {
                        width = containerWidth
                        height = containerHeight
                    }
                }

                containerLottie.setAnimationFromUrl(this.url)
                containerLottie.repeatCount = getRepeatCount()
                containerLottie.repeatMode = LottieDrawable.RESTART
                containerLottie.playAnimation()
                // Clearing old listeners first stops a reused view from stacking listeners from
                // earlier bindings on top of the new one.
                containerLottie.removeAllAnimatorListeners()
                containerLottie.addAnimatorListener(
                    LottieAnimationListener(this)
                )
            }
        } ?: kotlin.run {
            containerLottie.visibility = View.GONE
            setUpLayoutParam(containerImage, data.imageData, IMAGE_ASPECT_RATIO, R.dimen.size_52)
            containerImage.setImageDataWithVisibility(
                data.imageData,
                IMAGE_ASPECT_RATIO
            )
        }

        // Only a positive value sets a top margin (8 gives dpToPX(8)); null, zero or negative
        // resets it to 0 so a reused view does not keep an older margin.
        data.imageTopSpacing?.takeIf { it > 0 }?.also {
            containerImage.setMarginInInt(top = dpToPX(it))
        } ?: kotlin.run {
            containerImage.setMarginInInt(top = 0)
        }

        // Same rule as the image margin, applied to the title's top padding while keeping its
        // other three paddings.
        data.titleTopSpacing?.takeIf { it > 0 }?.also {
            title.setPadding(
                title.paddingLeft,
                dpToPX(it),
                title.paddingRight,
                title.paddingBottom
            )
        } ?: kotlin.run {
            title.setPadding(
                title.paddingLeft,
                0,
                title.paddingRight,
                title.paddingBottom
            )
        }

        overlayImage.setImageDataWithVisibility(
            data.overlayImageData,
            IMAGE_ASPECT_RATIO
        )

        // After the overlay image gets its data, it is placed inside imageContainer at
        // containerSize with a corner value of 0f.
        setupImageInsideContainer(
            imageContainer,
            overlayImage,
            data.overlayImageData,
            containerSize,
            0f
        )

        title.setTextDataWithMarkdown(
            ZTextData.create(34, data.titleData,
                textColorAttr = R.attr.color_text_default)
        )

        // The three colour resources are the defaults the tag falls back to when centerTagData
        // does not set them.
        centerTag.setTagDataWithSizeAndVisibility(
            data.centerTagData,
            actualImageLoaderColorResId = R.color.sushi_grey_600,
            defaultBackgroundColorResId = R.color.sushi_white,
            defaultBorderColorResId = R.color.sushi_grey_600
        )

        subtitle1.setTextDataWithMarkdown(
            ZTextData.create(13, data.subtitleData,
                colorResId = R.color.sushi_grey_800)
        )

        subtitle2.setTextDataWithMarkdown(
            ZTextData.create(24, data.subtitle2Data,
                colorResId = R.color.sushi_orange_600)
        )

        bottomTag.setTagDataWithSizeAndVisibility(
            data.bottomTagData,
            actualImageLoaderColorResId = R.color.sushi_grey_600,
            defaultBackgroundColorResId = R.color.sushi_white,
            defaultBorderColorResId = R.color.sushi_grey_600
        )

        imageBottomTag.setTagDataWithSizeAndVisibility(
            data.imageTagData,
            actualImageLoaderColorResId = R.color.sushi_blue_050,
            defaultBackgroundColorResId = R.color.sushi_blue_500,
            defaultBorderColorResId = R.color.sushi_blue_200
        )

        // The checkbox row is shown only when its title text is non-empty. It also shows
        // buttonContainer, but the bottomButton block below hides that container again when
        // bottomButton is null.
        data.checkBoxData?.takeIf { !it.titleData?.text.isNullOrEmpty() }?.apply {
            checkBoxContainer.visibility = View.VISIBLE
            buttonContainer.visibility = View.VISIBLE

            checkBoxTitle.apply {

                // LinkMovementMethod makes links produced by the markdown parse clickable;
                // isScrollable is turned off afterwards so the text itself does not scroll.
                movementMethod = LinkMovementMethod.getInstance()

                // STRING_EXTRA_SPACE appends a newline after the title text before markdown
                // parsing.
                text = parseMarkedDownText(
                    context,
                    "${data.checkBoxData?.titleData?.text}$STRING_EXTRA_SPACE",
                    canDefaultMarkdownParse = true,
                    markdownVersion = data.checkBoxData?.titleData?.markDownVersion
                )

                isScrollable = false

                setTextColor(
                    context?.let { getColorFromData(it, data.checkBoxData?.titleData?.color) }
                        ?: ContextCompat.getColor(checkBoxTitle.context, R.color.sushi_black
                        )
                )
            }

            // Setting isChecked fires the checkbox listener when the value changes, which writes
            // back to data and toggles the button. The loader block later sets isEnabled again.
            checkBox.isChecked = isChecked
        } ?: kotlin.run {
            checkBoxContainer.visibility = View.GONE
            buttonContainer.visibility = View.GONE
        }

        data.bottomButton?.apply {
            buttonContainer.visibility = View.VISIBLE

            // The defaults are written into the bottomButton object itself, so later bindings of
            // the same data already carry "solid" and "large".
            type = type ?: "solid"
            size = size ?: "large"
            isActionDisabled = isActionDisabled

            actionButton.setButtonData(data.bottomButton)
        } ?: kotlin.run {
            buttonContainer.visibility = View.GONE
        }

        // show the loader after onClick or re-setData
        if (!data.showLoader) {
            buttonProgressBar.visibility = View.GONE
            checkBox.isClickable = true
            actionButton.text = data.bottomButton?.text
            // The text is restored here because showLoadingState blanks it. The button is enabled
            // exactly when isActionDisabled equals 1.
            actionButton.isEnabled = data.bottomButton?.isActionDisabled == 1
        } else {
            showLoadingState()
        }

        val bottomSpacing = data.bottomSpacing

        // A positive bottomSpacing shows the spacer at dpToPX(bottomSpacing) height; null or
        // non-positive hides it.
        if (bottomSpacing != null && bottomSpacing > 0) {
            dummySpace.visibility = View.VISIBLE
            dummySpace.setHeight(dpToPX(bottomSpacing))
        } else {
            dummySpace.visibility = View.GONE
        }

        // The checkbox row defaults to a yellow "050" fill and border. isCornerRadius is left
        // false, so its uniform radius is 0, but any per-corner values in snippetCornerRadiusData
        // still apply to it.
        applyBackground(
            checkBoxContainer,
            data.checkBoxData?.bgColor ?: ColorData("yellow", "050"),
            data.checkBoxData?.borderColor ?: ColorData("yellow", "050")
        )

        // A background image with a non-empty url is shown and setData returns here, so the
        // snippet colour and gradient step below is skipped for this binding.
        data.bgImageData?.apply {
            if (!url.isNullOrEmpty()) {
                bgImage.visibility = View.VISIBLE
                bgImage.setImageData(ZImageData.create(this))
                return
            }
        }

        bgImage.visibility = View.GONE

        // With neither snippetBgColor nor gradientColorData, the background drawable is removed.
        // Otherwise the border colour comes from borderColor, then from the first of
        // border.colors, and the base corner radius is used only when data.bgColor is set.
        if (data.snippetBgColor == null && data.gradientColorData == null) {
            background = null
        } else {

            applyBackground(
                this,
                data.snippetBgColor,
                borderColorData = data.borderColor
                    ?: data.border?.colors?.getSafely(0),
                isCornerRadius = data.bgColor != null
            )

        }
    }

    /**
     * Resumes only when the bound animation's shouldPlayLottie() is true; a stopped or missing
     * animation is left as it is.
     */
    override fun onAttachToWindow() {
        val lottieData = data?.imageData?.animationData
        if (lottieData?.shouldPlayLottie() == true) {
            containerLottie.resumeAnimation()
        }
    }

    override fun onDetachFromWindow() {
        containerLottie.pauseAnimation()
    }

    /**
     * Shows the spinner, blanks the button text and blocks checkbox taps. The button stays enabled
     * exactly when isActionDisabled is 1, the value the click listener just recorded.
     */
    private fun showLoadingState() {
        buttonProgressBar.visibility = View.VISIBLE
        actionButton.text = ""
        actionButton.isEnabled = data?.bottomButton?.isActionDisabled == 1
        checkBox.isClickable = false
    }

    /**
     * Builds corner radii and a border, then paints the view with setGradientOrBgColor. It mutates
     * the bound data's gradientColorData, so the corner values it writes apply to any later use of
     * that object.
     */
    private fun applyBackground(
        view: View,
        bgColorData: ColorData?,
        borderColorData: ColorData?,
        isCornerRadius: Boolean = false
    ) {

        // With isCornerRadius, data.cornerRadius in dp wins over the base dimension resource;
        // without it the uniform radius is 0.
        val cornerRadius = if (isCornerRadius) {
            data?.cornerRadius?.dpToPXFloat()
                ?: context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        } else {
            0f
        }

        // When getColorFromDataWithTransparency yields null, the border falls back to transparent.
        val colorOfBorder =
            context?.let { getColorFromDataWithTransparency(it, borderColorData) }
                ?: ContextCompat.getColor(context, android.R.color.transparent)

        // Each corner takes its own dp value from snippetCornerRadiusData when present, else the
        // uniform radius. For example, topLeftRadius 16 with a uniform 8 gives [dpToPX 16, dpToPX
        // 16, 8, 8, 8, 8, 8, 8] in the array below.
        val topLeftRadius =
            data?.snippetCornerRadiusData?.topLeftRadius?.run {
                dpToPXFloat()
            } ?: cornerRadius

        val topRightRadius =
            data?.snippetCornerRadiusData?.topRightRadius?.run {
                dpToPXFloat()
            } ?: cornerRadius

        val bottomLeftRadius =
            data?.snippetCornerRadiusData?.bottomLeftRadius?.run {
                dpToPXFloat()
            } ?: cornerRadius

        val bottomRightRadius =
            data?.snippetCornerRadiusData?.bottomRightRadius?.run {
                dpToPXFloat()
            } ?: cornerRadius

        // Two entries per corner: the x and the y radius
        val radiusArray =
            floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
            )

        // With per-corner data, the gradient receives the eight-value array and a zero single
        // radius. Otherwise the array is cleared and the uniform radius is used.
        if (data?.snippetCornerRadiusData != null) {
            data?.gradientColorData?.cornerRadiusArray = radiusArray.toList()
            data?.gradientColorData?.cornerRadius = 0f
        } else {
            data?.gradientColorData?.cornerRadiusArray = null
            data?.gradientColorData?.cornerRadius = cornerRadius
        }

        // Border width priority: gradientColorData.strokeWidth, then border.width converted from
        // dp, then the strokeWidth dimension read in init.
        setGradientOrBgColor(
            view,
            bgColorData = bgColorData,
            gradientColorData = data?.gradientColorData,
            cornerRadiusFloat = cornerRadius,
            borderWidthPixels = data?.gradientColorData?.strokeWidth
                ?: data?.border?.width?.run { dpToPX(this) } ?: strokeWidth,
            strokeColor = colorOfBorder,
            radiusArray = radiusArray
        )
    }

    companion object {
        /**
         * A ratio of 1 keeps the main and overlay images square.
         */
        const val IMAGE_ASPECT_RATIO = 1f
        const val STRING_EXTRA_SPACE = "\n"
    }
}
