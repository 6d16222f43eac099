/*
 * Binds a V3ImageTextSnippetDataType30 item to a card made of an optional bordered frame, a left
 * image container, a title, several subtitle rows, two rating views, two buttons, a separator, a
 * bottom-left tag and a stepper. The init block inflates the layout, caches every child view and
 * attaches listeners once. After that, setData rebinds all views and stores the item. Each
 * listener reads that stored item when it fires, so clicks always report whatever was bound last
 * and do nothing while it is null. Every event is forwarded to the settable
 * V3ImageTextSnippetType30Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData as setStaticTextData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_NO
import com.zomato.ui.atomiclib.utils.setImportanceForAccessibility
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setPartiallyRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.clipBottomView
import com.zomato.ui.atomiclib.utils.clipView
import com.zomato.ui.atomiclib.utils.setScaleMode
import com.zomato.ui.atomiclib.utils.setUpLayoutParam
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.setMarginPixelOffset
import com.zomato.ui.atomiclib.utils.setMarginInInt
import com.zomato.ui.atomiclib.utils.setStepperData
import com.zomato.ui.atomiclib.utils.setImageWithSaturation
import com.zomato.ui.atomiclib.utils.setOnClickListenerWithTracking
import com.zomato.ui.atomiclib.utils.getCircleShape
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.init.SnippetCoreUiKit
import com.zomato.ui.lib.snippets.ZImageWithTextView
import com.zomato.ui.lib.utils.setTextDataWithContinuousStartEndIcon
import com.zomato.ui.snippet.commons.R

/**
 * A ConstraintLayout that is built once and then rebound any number of times through
 * DataBindable.setData. Because a single instance can show many items in turn, every branch in
 * setData sets both the visible and the hidden state of a view. That way nothing carries over from
 * the previous item.
 */
class ZV3ImageTextSnippetType30 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, interaction: V3ImageTextSnippetType30Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType30> {

    /**
     * Base spacing used in three places: as the default corner radius of bgView and bgImage, and
     * as the clip radius of bottomTitle and imageGradient.
     */
    private val spacingBase: Float = context.resources.getDimension(R.dimen.sushi_spacing_base)
    private val bgImage: ZRoundedImageView
    private val overlayTextContainer: FrameLayout
    private val bgView: View
    private val topImage: ZRoundedImageView
    private val title: ZTextView
    private val topLeftImage: ZRoundedImageView
    private val imageGradient: View
    private val bottomTitle: ZTextView
    private val subtitle1: ZImageWithTextView
    private val subtitle2: ZImageWithTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZImageWithTextView
    private val subtitle5: ZImageWithTextView
    private val subtitle6: StaticTextView
    private val ratingSnippet: RatingSnippetItem
    private val rightRatingSnippet: RatingSnippetItem
    private val stepper: ZStepper
    /**
     * The item from the latest setData call. Listeners read it when they fire, not when they are
     * attached, so they pick up later rebinds.
     */
    private var data: V3ImageTextSnippetDataType30? = null
    /**
     * Nullable, like separator and bottomLeftTag, so every use goes through a safe call.
     */
    private val rightButton: ZButton?
    private val leftButton: ZButton?
    private val guidelineLeft: View
    private val separator: ZSeparator?
    private val bottomLeftTag: ZTag?

    private val size142Px: Int
    /**
     * Top margin for the title when a rating snippet or the top image is visible above it.
     */
    private val spacingMiniPx: Int
    /**
     * Smaller top margin for the title when neither the rating snippet nor the top image is
     * showing.
     */
    private val spacingFemtoPx: Int
    /**
     * Corner radius for all eight entries of the bottom-left tag's radii array.
     */
    private val spacingMicroFloat: Float
    private val spacingMicroPx: Int
    /**
     * Can be replaced after construction. Listeners look it up at click time, so a new value takes
     * effect without rebinding.
     */
    var interaction: V3ImageTextSnippetType30Interaction? = interaction
    /**
     * Padding on all sides when the item has no snippet border.
     */
    private val paddingSmall: Int
    /**
     * Padding on all sides when a snippet border is drawn, which leaves room inside the stroke.
     */
    private val paddingLarge: Int

    /**
     * Dimensions are resolved first, then the layout is inflated, then views are looked up.
     * findViewById only works after the inflate call.
     */
    init {

        size142Px = context.getDimensionPixelOffset(R.dimen.size_142)
        spacingMiniPx = context.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        spacingFemtoPx = context.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        spacingMicroFloat = context.resources.getDimension(R.dimen.sushi_spacing_micro)
        spacingMicroPx = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        paddingSmall = context.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        paddingLarge = context.getDimensionPixelOffset(R.dimen.dimen_12)

        // Inflates the layout with this view as its parent. The lookups below depend on this.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_30, this)
        bgImage = findViewById(R.id.bg_image)
        overlayTextContainer = findViewById(R.id.overlay_text_container)
        bgView = findViewById(R.id.bg_view)
        topImage = findViewById(R.id.top_image)
        title = findViewById(R.id.title)
        topLeftImage = findViewById(R.id.top_left_image)
        imageGradient = findViewById(R.id.imageGradient)
        bottomTitle = findViewById(R.id.bottom_title)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitle6 = findViewById(R.id.subtitle6)
        ratingSnippet = findViewById(R.id.ratingSnippet)
        rightRatingSnippet = findViewById(R.id.right_rating_snippet)
        stepper = findViewById(R.id.stepper)
        rightButton = findViewById(R.id.right_button)
        leftButton = findViewById(R.id.left_button)
        guidelineLeft = findViewById(R.id.guideline_left)
        separator = findViewById(R.id.separator)
        bottomLeftTag = findViewById(R.id.bottom_left_tag)

        // Clips the bottom title and the gradient with the base spacing, the same radius bgView
        // uses when no corner radius is given.
        bottomTitle.clipBottomView(spacingBase)
        imageGradient.clipView(spacingBase, 0)

        setImportanceForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_PARENT_YES_CHILD_NO)
        // Sets a separate accessibility importance on the stepper, distinct from the value set on
        // the whole view just above.
        stepper?.setImportanceForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)

        // Runs once. setData later calls setStepperClickListener again to re-enable the stepper
        // after an inactive item.
        setupListeners()
    }

    /**
     * Enables the stepper and installs its callback. On increment, the click is sent to the
     * stepper handler if the stepper data has a clickAction, otherwise to the general click
     * handler, both with addToCart true. Decrement and increment failure pass the current item
     * through as is.
     */
    private fun setStepperClickListener() {
        stepper?.enableStepper()
        stepper?.setStepperInterface(object : ZStepper.ZStepperInterface {
            override fun onIncrement() {
                data?.let {
                    if (it.stepperData?.clickAction != null) {
                        interaction?.onV3ImageTextSnippetType30StepperClicked(it, true)
                    } else {
                        interaction?.onV3ImageTextSnippetType30Clicked(it, true)
                    }
                }
                // Reports the click to the tracker if a bridge provider is registered. This runs
                // outside the null check above, so it also runs when no item is bound.
                SnippetCoreUiKit.uiKitBridgeProvider?.getUIDataTrackerProvider()?.trackSnippetClicked(data)
            }

            override fun onDecrement() {
                data?.let {
                    interaction?.onV3ImageTextSnippetType30Decremented(it)
                }
            }

            override fun onIncrementFail() {
                data?.let {
                    interaction?.onV3ImageTextSnippetType30IncrementFailed(it)
                }
            }
        })
    }

    /**
     * Attaches the stepper, whole-card and button listeners. Each one resolves data when it fires.
     */
    private fun setupListeners() {
        setStepperClickListener()

        setOnClickListener {
            data?.let { item -> interaction?.onV3ImageTextSnippetType30Clicked(item, true) }
        }
        // The tracking argument is read when a listener is set, so setData sets both again with the
        // bound item's buttons.
        leftButton?.setOnClickListenerWithTracking(data?.leftButton) {
            data?.let { item -> interaction?.onV3ImageTextSnippetType30LeftButtonClicked(item) }
        }
        rightButton?.setOnClickListenerWithTracking(data?.rightButton) {
            data?.let { item -> interaction?.onV3ImageTextSnippetType30RightButtonClicked(item) }
        }
    }

    /**
     * Tag set on every overlay circle created in setOverlayImages.
     */
    private val viewTag = "programmatic_view"

    /**
     * Stores the item and then rebinds every view. On null it stores null and returns, so the
     * views keep their old contents while all listeners stop doing anything.
     */
    override fun setData(data: V3ImageTextSnippetDataType30?) {
        this.data = data
        data ?: return
        // With a border, draws a surface-coloured rounded background and stroke and uses the
        // larger padding. Without one, clears the background and uses the smaller padding.
        data.snippetBorder?.let {
            // The radius is given in dp and converted to pixels. If missing, dimen_16 is used.
            val cornerRadius = (it.radius?.dpToPX() ?: context.getDimensionPixelOffset(R.dimen.dimen_16)).toFloat()
            // Only the first border colour is used. If that is missing or cannot be resolved, grey
            // 400 is used.
            val borderColor = context.getColorFromData(it.colors?.getSafely(0)) ?: resources.getColor(R.color.sushi_grey_400)
            // The border width falls back to pico spacing.
            val borderWidth = it.width?.dpToPX() ?: context.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            setRoundedRectangleBackgroundDrawableWithStroke(context.getResolvedColorToken(ColorToken.COLOR_SURFACE_PRIMARY), cornerRadius, borderColor, borderWidth)
            setPadding(paddingLarge, paddingLarge, paddingLarge, paddingLarge)
        } ?: let {
            background = null
            setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall)
        }

        // Gives the left container a fill from bgColorData (grey 100 by default). Its corner
        // radius is cornerRadius or the base spacing, and its stroke comes from the background
        // image's border, transparent and 0 wide if unset. setOverlayImages can later replace this
        // drawable with a plain transparent colour.
        bgView.setRoundedRectangleBackgroundDrawableWithStroke(
            context.getColorFromData(this.data?.leftContainerData?.bgColorData) ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
            this.data?.leftContainerData?.cornerRadius?.dpToPX()?.toFloat() ?: spacingBase,
            context.getColorFromData(this.data?.leftContainerData?.bgImageData?.border?.colors?.getSafely(0)) ?: ContextCompat.getColor(context, R.color.color_transparent),
            this.data?.leftContainerData?.bgImageData?.border?.width?.dpToPX() ?: 0
        )

        // Made visible first. setImageDataWithVisibility below decides the final state from the
        // chosen image data.
        bgImage.visibility = View.VISIBLE
        // Clips the image to the container radius minus the border width so it sits inside the
        // stroke. For example, a 24 px radius with a 4 px border gives a 20 px clip, offset by 4
        // px.
        bgImage.clipView((this.data?.leftContainerData?.cornerRadius?.dpToPX()?.toFloat() ?: spacingBase) - (this.data?.leftContainerData?.bgImageData?.border?.width?.dpToPX() ?: 0), this.data?.leftContainerData?.bgImageData?.border?.width?.dpToPX() ?: 0)
        // Without any size fallback, setBgImageSize uses the background image's size or 142 for
        // each side. It does this only when a left container exists.
        if (this.data?.leftContainerData != null) {
            setBgImageSize()
            bgView.visibility = View.VISIBLE
        } else {
            bgView.visibility = View.GONE
        }
        // The guideline follows the presence of the left container.
        guidelineLeft.visibility = if (this.data?.leftContainerData != null) View.VISIBLE else View.GONE

        // A non-empty background image URL wins. It defaults to a 142 size and centre-crop
        // scaling. Otherwise imageData is shown at a default size of 120 with fit-to-bounds
        // scaling.
        if (this.data?.leftContainerData?.bgImageData?.url.isNullOrEmpty().not()) {
            bgImage.setScaleMode(this.data?.leftContainerData?.bgImageData?.scaleType ?: ScaleType.CENTER_CROP)
            bgImage.setUpLayoutParam(this.data?.leftContainerData?.bgImageData, R.dimen.size_142, R.dimen.size_142)
            bgImage.setImageDataWithVisibility(this.data?.leftContainerData?.bgImageData)
        } else {
            bgImage.setImageDataWithVisibility(this.data?.leftContainerData?.imageData)
            bgImage.setUpLayoutParam(this.data?.leftContainerData?.imageData, R.dimen.size_120, R.dimen.size_120)
            bgImage.setScaleMode(this.data?.leftContainerData?.imageData?.scaleType ?: ScaleType.FIT_XY)
        }

        // Set overlay images
        val constraintSet = ConstraintSet()
        // Clears circles left over from the previous item before any new ones are added.
        overlayTextContainer.removeAllViews()
        // Copies the current constraints so that only the title's bottom constraint changes below.
        constraintSet.clone(this)
        // The background image is treated as a one-item overlay list. It gets a circle only if it
        // has overlay text.
        this.data?.leftContainerData?.bgImageData?.let { setOverlayImages(listOf(it)) }
        // With an images list, the title is pinned to the parent bottom and gets base padding
        // above and below. Without one, the bottom constraint and the padding are removed, so the
        // result does not depend on the previous item.
        this.data?.leftContainerData?.images?.let {
            // Runs before setOverlayImages, so the constraints apply even if none of the images
            // has overlay text.
            constraintSet.connect(title.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            constraintSet.applyTo(this)
            title.setPadding(0, context.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, context.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
            setOverlayImages(it)
        } ?: let {
            constraintSet.clear(title.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(this)
            title.setPadding(0, 0, 0, 0)
        }

        // Set top image
        topImage.setUpLayoutParam(this.data?.imageData, R.dimen.dimen_18, R.dimen.dimen_18)
        topImage.setImageDataWithVisibility(this.data?.imageData)


        // Set title
        title.setTextData(
            ZTextData.create(44, this.data?.titleData, colorAttr = R.attr.color_text_primary, maxline = this.data?.titleData?.maxLines ?: 2)
        )

        // Set bottom title
        bottomTitle.compoundDrawablePadding = context.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        // The let returns VISIBLE only after the text is set. A missing title makes the expression
        // null, which gives GONE.
        bottomTitle.visibility = this.data?.leftContainerData?.bottomContainerData?.titleData?.let {
            bottomTitle.setTextDataWithContinuousStartEndIcon(it, 13, R.color.sushi_white)
            View.VISIBLE
        } ?: View.GONE
        // Always set, even when the bottom title is hidden. Green is used when bgColorData does
        // not resolve.
        bottomTitle.setBackgroundColor(context.getColorFromData(this.data?.leftContainerData?.bottomContainerData?.bgColorData) ?: Color.GREEN)

        // The gradient is shown together with the top-left image. Its visibility depends only on
        // whether the data is non-null.
        topLeftImage.setImageDataWithVisibility(this.data?.leftContainerData?.topLeftImageData)
        // The gradient's visibility depends only on whether topLeftImageData exists.
        imageGradient.visibility = if (this.data?.leftContainerData?.topLeftImageData != null) View.VISIBLE else View.GONE

        // Set Subtitle1
        subtitle1.setData(
            ZTextData.create(32, this.data?.subtitle1Data, colorId = R.color.sushi_grey_700),
            this.data?.subtitle1Data?.prefixImage,
            spacingMicroPx
        )

        // Set Subtitle2
        subtitle2.setData(
            ZTextData.create(32, this.data?.subtitle2Data, colorId = R.color.sushi_grey_700),
            this.data?.subtitle2Data?.prefixImage,
            spacingMicroPx
        )
        // The top margin is sushi_spacing_mini for TOP alignment and sushi_spacing_macro for any
        // other value, including null.
        subtitle2.setMargin(topMargin = if (this.data?.verticalContentAlignment == VerticalContentAlignment.TOP) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_macro)

        // Set Subtitle3
        subtitle3.setTextData(
            ZTextData.create(34, this.data?.subtitle3Data, colorId = R.color.sushi_color_black)
        )


        // Set Subtitle4
        subtitle4.setData(
            ZTextData.create(32, this.data?.subtitle4Data, colorId = R.color.sushi_grey_700),
            this.data?.subtitle4Data?.prefixImage,
            spacingMicroPx
        )
        // With a separator, the margin is always mini. Without one it follows the alignment as
        // subtitle2 does. For example, no separator and a non-TOP alignment gives macro.
        val subtitle4TopMargin = if (this.data?.separatorData == null) {
            if(this.data?.verticalContentAlignment == VerticalContentAlignment.TOP) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_macro
        } else
            R.dimen.sushi_spacing_mini
        subtitle4.setMargin(topMargin = subtitle4TopMargin)


        // Set Subtitle6
        subtitle6.setStaticTextData(
            ZTextData.create(32, this.data?.subtitle6Data, colorAttr = R.attr.color_text_secondary, maxline = this.data?.subtitle6Data?.maxLines ?: 1)
        )

        // Set Subtitle5
        subtitle5.setData(
            ZTextData.create(32, this.data?.subtitle5Data, colorId = R.color.sushi_grey_700),
            this.data?.subtitle5Data?.prefixImage,
            spacingMicroPx
        )


        // Set Separator
        separator?.let {
            // Shown whenever separatorData exists. Its content is not read here.
            it.visibility = if (data.separatorData == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Set Right button
        rightButton?.setButtonDataWithVisibility(data.rightButton, R.dimen.sushi_spacing_micro)
        rightButton?.setOnClickListenerWithTracking(data.rightButton) {
            this.data?.let { item -> interaction?.onV3ImageTextSnippetType30RightButtonClicked(item) }
        }


        // Set Left button
        leftButton?.setButtonDataWithVisibility(data.leftButton, R.dimen.sushi_spacing_micro)
        leftButton?.setOnClickListenerWithTracking(data.leftButton) {
            this.data?.let { item -> interaction?.onV3ImageTextSnippetType30LeftButtonClicked(item) }
        }

        // Set rating views
        data.ratingSnippetData?.let {
            // Each rating view is shown only when its own data exists, and the left and right
            // views are handled independently.
            ratingSnippet.visibility = View.VISIBLE
            ratingSnippet.setRatingSnippetItem(it)
        } ?: let {
            ratingSnippet.visibility = View.GONE
        }

        // ratingData drives the right-side rating view and ratingSnippetData drives the left one.
        data.ratingData?.let {
            rightRatingSnippet.visibility = View.VISIBLE
            rightRatingSnippet.setRatingSnippetItem(it)
        } ?: let {
            rightRatingSnippet.visibility = View.GONE
        }

        // Set stepper data
        stepper.setStepperData(ZStepperData.getFromNetworkData(data.stepperData))

        // Inactive items show the background image fully desaturated and have the stepper disabled
        // with its click listener removed. Active items restore full colour and reinstall the
        // stepper callback, undoing any earlier inactive binding.
        if(this.data?.isInactive == true) {
            bgImage.setImageWithSaturation(0f)
            stepper?.disableStepper()
            stepper?.setOnClickListener(null)
        }
        else {
            bgImage.setImageWithSaturation(1f)
            setStepperClickListener()
        }

        // This must run after the rating and top image visibilities are set, because it reads
        // them.
        val resolvedTopMargin = if (ratingSnippet.visibility == View.VISIBLE || topImage.visibility == View.VISIBLE) spacingMiniPx else spacingFemtoPx
        // Changes the title margin only when the current value differs.
        if (((title.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) != resolvedTopMargin) {
            title.setMarginPixelOffset(top = resolvedTopMargin)
        }

        // Shows the tag with all corners rounded by micro spacing. The fill and stroke come from
        // the tag data, falling back to a transparent token. The stroke width is the border width
        // in dp or dimen_point_five.
        this.data?.leftContainerData?.bottomLeftTagData?.let { tagData ->
            bottomLeftTag?.let {
                it.visibility = View.VISIBLE
                bottomLeftTag?.setTagDataWithSize(tagData)
                bottomLeftTag?.setPartiallyRoundedRectangleBackgroundDrawableWithStroke(
                    context.getColorFromDataWithTransparency(tagData.tagColorData)
                        ?: context.getResolvedColorToken(ColorToken.COLOR_BASE_TRANSPARENT),
                    floatArrayOf(spacingMicroFloat, spacingMicroFloat, spacingMicroFloat, spacingMicroFloat, spacingMicroFloat, spacingMicroFloat, spacingMicroFloat, spacingMicroFloat),
                    context.getColorFromDataWithTransparency(tagData.borderColor)
                        ?: context.getResolvedColorToken(ColorToken.COLOR_BASE_TRANSPARENT),
                    tagData.border?.width?.dpToPX() ?: context.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )
            }
        } ?: let {
            // No tag data hides the tag, so one bound for an earlier item does not stay on screen.
            bottomLeftTag?.visibility = View.GONE
        }
    }

    // Size from the background image data wins over the given fallbacks, then the default size.
    private fun setBgImageSize(height: Int? = null, width: Int? = null) {
        // Precedence is the background image's dp size, then the argument, then 142. An explicit
        // bgImageData size therefore overrides the overlay size passed in from setOverlayImages.
        val resolvedWidth = this.data?.leftContainerData?.bgImageData?.width?.dpToPX() ?: width ?: size142Px
        val resolvedHeight = this.data?.leftContainerData?.bgImageData?.height?.dpToPX() ?: height ?: size142Px

        bgView.apply {
            // Writes the layout params only when the value actually changes.
            if (layoutParams.width != resolvedWidth) {
                layoutParams.width = resolvedWidth
            }

            if (layoutParams.height != resolvedHeight) {
                layoutParams.height = resolvedHeight
            }
        }
    }

    /**
     * Draws one 30 dp circle per item, each with its overlay text and colour. Each circle is
     * shifted 15 dp further than the one before, so neighbours overlap by half. Then the container
     * is resized to fit the stack and its background is made transparent.
     */
    private fun setOverlayImages(items: List<ImageData>) {
        // Returns without adding circles or resizing when no item has overlay text. If at least
        // one item has text, every item gets a circle, including items with empty text.
        if (items.isEmpty() || items.all { it.overlayText?.text.isNullOrEmpty() }) return

        for (i in items.indices) {
            val overlayText = StaticTextView(context).apply {
                this.layoutParams = FrameLayout.LayoutParams(
                    30.dpToPX(),
                    30.dpToPX()
                )

                gravity = android.view.Gravity.CENTER
                textAlignment = android.view.View.TEXT_ALIGNMENT_CENTER
            }
            overlayText.setStaticTextData(
                ZTextData.create(20, items.getSafely(i)?.overlayText),
            )

            // The circle colour is the item's bgColor, or red 500 if it cannot be resolved.
            overlayText.background = getCircleShape(
                context.getColorFromDataWithTransparency(items.getSafely(i)?.bgColor) ?: context.getResolvedColorToken(
                    ColorToken.COLOR_BASE_RED_500
                ),
                overlayText.measuredWidth / 2,
                0,
                0
            )
            overlayText.tag = viewTag
            overlayTextContainer.addView(overlayText)
            // Circle i is offset by i*15 dp. For example, three items are placed at 0, 15 and 30
            // dp.
            overlayText.setMarginInInt((i * 15).dpToPX())
        }
        val baseImageSize = context.getDimensionPixelOffset(R.dimen.size_30)
        // Width of the stack is one circle plus 15 dp for each extra circle. For three items that
        // is 30 + 2*15 = 60 dp.
        val newBgWidth =  (30 + (items.size - 1) * 15).dpToPX()
        // The arguments are height then width, so the container becomes 30 dp tall and as wide as
        // the stack, unless bgImageData sets its own size.
        setBgImageSize(baseImageSize, newBgWidth)

        // Replaces the rounded drawable set earlier in setData with a transparent colour. This
        // only happens when circles were drawn.
        bgView.setBackgroundColor(
            context.getResolvedColorToken(
                ColorToken.COLOR_BASE_TRANSPARENT
            )
        )
    }

    /**
     * Callbacks for the card, its buttons and its stepper. Every method has an empty default, so
     * implementers override only the events they handle. The item passed in is the one most
     * recently given to setData.
     */
    interface V3ImageTextSnippetType30Interaction {
        fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {}
        fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, addToCart: Boolean) {}
        fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, addToCart: Boolean) {}
        fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {}
        fun onV3ImageTextSnippetType30Decremented(item: V3ImageTextSnippetDataType30?) {}
        fun onV3ImageTextSnippetType30IncrementFailed(item: V3ImageTextSnippetDataType30?) {}
        fun onV3ImageTextSnippetType30SubtitleClicked(actionItemData: ActionItemData? = null) {}
    }
}
