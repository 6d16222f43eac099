/*
 * Binds one snippet data object into a ConstraintLayout that holds a circular left image, a title,
 * a subtitle that can truncate, a second subtitle, a right button and a background image, and
 * forwards taps to an optional interaction listener. setData first works out a stroke width and a
 * corner radius. It then picks one of three backgrounds: a gradient drawable, a rounded rectangle
 * with a stroke, or none, and sets the inner container's margins to match. The stroke width, the
 * corners array and the cached gradient are shared with dispatchDraw, which paints a gradient
 * border over the children whenever the bound data has a border.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.dpToPXFloat
import com.zomato.ui.atomiclib.utils.drawGradientBorder
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.getTextAlignment
import com.zomato.ui.atomiclib.utils.nonNull
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.setMarginInInt
import com.zomato.ui.atomiclib.utils.setPaddingFromSpacingConfigData
import com.zomato.ui.atomiclib.utils.setPartiallyRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.atomiclib.utils.setUpLayoutParam
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.init.SnippetCoreUiKit
import com.zomato.ui.snippet.commons.R

/**
 * Child views are found once in init from the inflated layout, and setData is the only method that
 * changes their content.
 */
class ZV2ImageTextSnippetType37 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    var interaction: V2ImageTextSnippetType37Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<V2ImageTextSnippetDataType37> {

    private val aspectRatio = 1f
    private var data: V2ImageTextSnippetDataType37? = null

    private val leftImage: ZCircularImageView
    private val rightButton: ZButton
    private val title: ZTextView
    private val subtitle: ZTruncatedTextView
    private val subtitle2: ZTextView
    private val bgImage: ZRoundedImageView

    private val dummyContainer: View

    /**
     * Path, bounds, paint and corners are reused on every dispatchDraw instead of being allocated
     * for each frame.
     */
    val path = Path()
    val bounds = Rect()
    val paint = Paint().apply { style = Paint.Style.STROKE }
    val corners = FloatArray(8)
    /**
     * drawGradientBorder returns the gradient it used, which is passed back on the next draw;
     * setData clears it so new data builds a fresh one.
     */
    var borderGradient: LinearGradient? = null
    /**
     * One resolved width is shared by the button stroke, the background stroke and the drawn
     * border.
     */
    private var strokeWidthPx: Int = 0

    val dimen6 = context.resources.getDimensionPixelOffset(R.dimen.size_6)
    val dimen12 = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    val dimen1 = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    val DEFAULT_ASPECT_RATIO = 5.75f

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_37, this)
        leftImage = findViewById(R.id.leftImage)
        leftImage.aspectRatio = aspectRatio
        rightButton = findViewById(R.id.rightButton)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        bgImage = findViewById(R.id.bg_image)
        dummyContainer = findViewById(R.id.dummy_container)

        // Turned off so children may draw outside their own bounds.
        clipChildren = false

        // The listener reads the data field when the tap happens, so it reports whatever was bound
        // last; before any setData it passes a null click action.
        setOnClickListener {
            onSnippetClicked(data, this)
        }
    }

    /**
     * Horizontal space the subtitle loses beside the image: the image's layout width, plus its end
     * margin, plus base spacing. For example, a width of 40, a margin of 8 and a spacing of 12
     * give 60px.
     */
    private fun getPaddingForSubtitleView(): Float {
        val width = leftImage.layoutParams.width + 0f
        val params = leftImage.layoutParams
        val marginEnd = (params as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
        return width + marginEnd + context.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    override fun setData(data: V2ImageTextSnippetDataType37?) {
        // Null data returns early and leaves the previous binding on screen.
        data ?: return

        this.data = data

        // Priority order is strokeWidth, then border width (both in dp), then the pico spacing
        // dimension.
        strokeWidthPx = data.strokeWidth?.dpToPX() ?: this.data?.border?.width?.dpToPX() ?: dimen1
        borderGradient = null

        // Layout params are set before the image, so the view is sized for the square aspect ratio
        // of 1.
        leftImage.setUpLayoutParam(data.imageData, aspectRatio, R.dimen.dimen_18)
        leftImage.setImageDataWithVisibility(data.imageData, aspectRatio)

        title.setTextDataWithMarkdown(
            ZTextData.create(
                22,
                data.titleData,
                suffixText = data.titleData?.suffixText, prefixText = data.titleData?.prefixText,
                textColorAttr = R.attr.color_text_default,
                maxLines = 2
            )
        )

        // The title falls back to START gravity when no alignment is given.
        title.gravity = data.titleData?.alignment?.getTextAlignment() ?: Gravity.START

        val subtitleData = data.subtitleData
        // When a line limit is present, the subtitle takes the truncating path with a read-more
        // tail; otherwise it shows plain markdown text.
        val maxLines = subtitleData?.maxTruncationLineLimit?.toInt()
        if (subtitleData != null) {
            if (maxLines != null) {
                subtitle.showFullTextOnClick = true
                subtitle.tailText = subtitle.context.getString(R.string.read_more_all_small)
                val colors = subtitle.context.getColorFromData(data.subtitleTailTextColor)
                val tailColor = when (colors) {
                    // A dark grey tail colour is used when the colour data can't be resolved.
                    null -> ContextCompat.getColor(subtitle.context, R.color.sushi_grey_900)
                    else -> colors
                }
                subtitle.tailColor = tailColor
                // The extra padding is the width removed from the measured line width, so
                // truncation accounts for the image column plus additionalTruncatePadding.
                subtitle.setTruncationBasedOnLines(
                    subtitleData.text.nonNull(),
                    maxLines,
                    getPaddingForSubtitleView() + data.additionalTruncatePadding
                )
                subtitle.visibility = VISIBLE
            } else {
                subtitle.setTextDataWithMarkdown(
                    ZTextData.create(13, subtitleData)
                )
            }
            if (subtitle == null) {
                subtitle.visibility = GONE
            }
        } else {
            subtitle.visibility = GONE
        }

        subtitle2.setTextDataWithMarkdown(ZTextData.create(13, data.subtitle2Data))

        rightButton.strokeWidth = strokeWidthPx
        rightButton.setButtonDataWithVisibility(data.rightButton)
        // A fixed horizontal padding of dimen6 replaces whatever padding the button data applied.
        rightButton.setPadding(dimen6, 0, dimen6, 0)
        rightButton.setOnClickListener {
            onRightButtonClicked(data, this)
        }

        // Priority order is cornerRadius, then border radius (both dp), then the mini spacing
        // dimension. This single value drives the gradient, the background, the drawn border and
        // the background image.
        val cornerRadius = this.data?.cornerRadius?.dpToPXFloat()
            ?: (this.data?.border?.radius?.dpToPX()?.toFloat()
            ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat())
        // Eight entries give an x and y radius for each of the four corners; all are equal here,
        // and dispatchDraw uses them for the border.
        corners.fill(cornerRadius)

        // This branch writes the radius and stroke into the gradient data object itself before
        // building the drawable, and uses equal margins of dimen12 on all sides.
        data.gradientColorData?.run {
            this.cornerRadius = cornerRadius
            strokeColor = ZColorData.create(data.borderColor, defaultColorRes = R.color.color_transparent)
            strokeWidth = strokeWidthPx
            background = getLinearGradientColorDrawable(context)
            dummyContainer.setMarginInInt(dimen12, dimen12, dimen12, dimen12)
        }
            ?: run {
                if (data.snippetBg != null) {
                    // Each corner falls back to the shared radius. The stroke colour tries
                    // borderColor, then the first border colour, then transparent.
                    setPartiallyRoundedRectangleBackgroundDrawableWithStroke(
                        context.getColorFromData(data.snippetBg) ?: ContextCompat.getColor(context, R.color.color_transparent),
                        // x and y radius for each corner
                        floatArrayOf(
                            data.snippetCornerRadiusData?.topLeftRadius?.dpToPXFloat() ?: cornerRadius,
                            data.snippetCornerRadiusData?.topLeftRadius?.dpToPXFloat() ?: cornerRadius,
                            data.snippetCornerRadiusData?.topRightRadius?.dpToPXFloat() ?: cornerRadius,
                            data.snippetCornerRadiusData?.topRightRadius?.dpToPXFloat() ?: cornerRadius,
                            data.snippetCornerRadiusData?.bottomLeftRadius?.dpToPXFloat() ?: cornerRadius,
                            data.snippetCornerRadiusData?.bottomLeftRadius?.dpToPXFloat() ?: cornerRadius,
                            data.snippetCornerRadiusData?.bottomRightRadius?.dpToPXFloat() ?: cornerRadius,
                            data.snippetCornerRadiusData?.bottomRightRadius?.dpToPXFloat() ?: cornerRadius
                        ),
                        context.getColorFromData(data.borderColor) ?: context.getColorFromData(data.border?.colors?.getSafely(0)) ?: ContextCompat.getColor(context, R.color.color_transparent),
                        strokeWidthPx
                    )
                    // Vertical margins are dimen6 here, narrower than the dimen12 used with a
                    // gradient.
                    dummyContainer.setMarginInInt(dimen12, dimen6, dimen12, dimen6)
                } else {
                    // Clearing the background drops any drawable left from an earlier binding.
                    background = null
                    dummyContainer.setMarginInInt(dimen12, dimen6, dimen12, dimen6)
                }
            }

        bgImage.setImageDataWithVisibility(data.bgImage, DEFAULT_ASPECT_RATIO)
        // The background image uses the same radius so its corners match the snippet's shape.
        bgImage.setCornerRadius(cornerRadius)
        // With no spacing config, padding is reset to zero so an earlier binding's padding is not
        // kept.
        data.spacingConfigData?.let { setPaddingFromSpacingConfigData(it) } ?: setPadding(0,0,0,0)
    }

    private fun onSnippetClicked(type: V2ImageTextSnippetDataType37?, view: ZV2ImageTextSnippetType37?) {
        // Only the click action is forwarded.
        interaction?.onV2ImageTextSnippetType37SnippetClicked(type?.clickAction)
    }

    private fun onRightButtonClicked(type: V2ImageTextSnippetDataType37?, view: ZV2ImageTextSnippetType37?) {
        // Nothing happens when there is no button data. Tracking fires unless the button disables
        // it or no tracker provider exists, and the listener is then called with the stored data.
        type?.rightButton?.let {
            val bridgeProvider = SnippetCoreUiKit.uiKitBridgeProvider
            val dataTrackerProvider = bridgeProvider?.getUIDataTrackerProvider()
            if (!it.disableClickTracking() && dataTrackerProvider != null) {
                dataTrackerProvider.trackSnippetClicked(it)
            }
            interaction?.onV2ImageTextSnippetType37RightButtonClicked(this.data, it.clickAction)
        }
    }

    public override fun dispatchDraw(canvas: Canvas) {
        // super draws first, so the border is painted on top of the children.
        super.dispatchDraw(canvas)
        data?.border?.let {
            borderGradient = drawGradientBorder(this, canvas, it, paint, path, bounds, borderGradient, strokeWidthPx, corners)
        }
    }
}
