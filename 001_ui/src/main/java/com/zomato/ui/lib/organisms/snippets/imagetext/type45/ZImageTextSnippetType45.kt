/*
 * Shows a tappable row with a rounded image, a title, two subtitles and a right icon, all styled
 * from an ImageTextSnippetDataType45. The constructor inflates the layout, caches the child views,
 * adds a press animation and registers a single click listener. setData then sizes the image and
 * styles every child from the data it is given. A click passes whatever data was last bound to the
 * optional interaction, so a recycled view can be rebound without registering its listener again.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type45

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setCircularBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawable
import com.zomato.ui.atomiclib.utils.setScaleMode
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.utils.setContainerViewData
import com.zomato.ui.snippet.commons.R

class ZImageTextSnippetType45 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextSnippetType45Interaction? = null,
) : LinearLayout(
    ctx, attrs, defStyleAttr
),
    DataBindable<ImageTextSnippetDataType45> {

    /**
     * Set on every bind, even to null, so a later click reports null rather than an earlier item.
     */
    private var data: ImageTextSnippetDataType45? = null
    private val image: ZRoundedImageView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val secondarySubtitleView: ZTextView
    private val rightIcon: ZIconFontTextView
    /**
     * Image height in pixels, used when imageData gives no height.
     */
    private val defaultImageSize = getDimensionPixelOffset(context, R.dimen.size50)
    /**
     * Inset around the right icon, applied only when the icon has a background colour.
     */
    private val iconPadding = getDimensionPixelOffset(context, R.dimen.sushi_spacing_micro)

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_45, this)

        image = findViewById(R.id.image)
        rightIcon = findViewById(R.id.right_icon)
        subtitleView = findViewById(R.id.subtitle1)
        secondarySubtitleView = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)

        // Gives the whole row a scale effect driven by its pressed state.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        setupClickListener()
        // The row fills its parent's width and wraps its content's height.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
    }

    /**
     * Width comes from width, then aspectRatio × height, then wrap content. For example, if the
     * height works out to 80 px and aspectRatio is 1.5, the width becomes 120 px.
     */
    private fun setupImageParams(imageData: ImageData?) {
        val height = imageData?.height?.dpToPX() ?: defaultImageSize
        image.layoutParams.height = height

        // Explicit width wins, otherwise derive it from the aspect ratio, else wrap content
        val imageWidth = imageData?.width
        val width = when {
            imageWidth != null -> imageWidth.dpToPX()
            imageData?.aspectRatio == null -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> (height * (imageData?.aspectRatio ?: 1f)).toInt()
        }
        image.layoutParams.width = width

        // A wrapped width lets the image keep its own proportions without cropping, while a fixed
        // width uses the data's scale type and defaults to CENTER_CROP.
        when (width) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                image.adjustViewBounds = true
                image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }

            else -> {
                image.adjustViewBounds = false
                image.setScaleMode(imageData?.scaleType, ImageView.ScaleType.CENTER_CROP)
            }
        }
    }

    private fun setupClickListener() {
        setOnClickListener { handleClick(this, it) }
    }

    /**
     * The data is stored before the null check so clicks stay in step with the binding. A null
     * input returns early and leaves the previous content on screen.
     */
    override fun setData(data: ImageTextSnippetDataType45?) {
        this.data = data
        data ?: return

        setContainerViewData(data)

        setupImageParams(data.imageData)
        image.setImageDataWithVisibility(data.imageData)
        // A missing radius gives square corners, and the same radius shapes the background so the
        // fill matches the image's corners.
        val cornerRadius = data.imageData?.border?.radius?.dpToPX() ?: 0f
        image.cornerRadius = cornerRadius
        // Without a colour in the data, the image background falls back to transparent.
        val bgColor = getColorFromData(context, data.imageData?.bgColor) ?: ResourceThemeResolver.getColor(context, R.color.color_transparent)
        image.setRoundedRectangleBackgroundDrawable(bgColor, cornerRadius)
        // The colour attribute or resource is passed to ZTextData.create along with the text data
        // for each view.
        titleView.setTextData(
            ZTextData.create(24, data?.titleData, colorAttr = R.attr.color_text_default)
        )
        subtitleView.setTextData(
            ZTextData.create(22, data?.subtitleData, colorRes = R.color.sushi_grey_500)
        )
        secondarySubtitleView.setTextData(
            ZTextData.create(22, data?.secondarySubtitleData, colorRes = R.color.sushi_grey_500)
        )
        rightIcon.setIconData(data.iconData)

        // The stroke is transparent with width 0, so only the circular fill is visible.
        rightIcon.setCircularBackgroundDrawableWithStroke(
            getColorFromData(context, data.iconData?.bgColor) ?: context.getColor(R.color.color_transparent),
            context.getColor(R.color.color_transparent),
            0
        )

        // This local value overrides the field, giving padding only when a background circle is
        // drawn so the glyph sits inside it.
        val iconPadding = if (data.iconData?.bgColor == null) 0 else iconPadding
        rightIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
    }

    companion object {
        /**
         * Reads data at click time, so the callback receives the most recent binding.
         */
        private fun handleClick(type45: ZImageTextSnippetType45, view: View) {
            type45.interaction?.onType45ItemClicked(type45.data)
        }
    }

    interface ImageTextSnippetType45Interaction {
        /**
         * The empty default body lets an implementer ignore clicks without overriding this method.
         */
        fun onType45ItemClicked(item: ImageTextSnippetDataType45?) {}
    }
}
