/*
 * Binds an ImageTextSnippetDataType27 to a card showing an image, title, subtitle, rating, button
 * and an optional top-left overlay image. The constructor inflates the layout, looks up the child
 * views once, and then attaches click handlers and a press animator. setData can then be called
 * repeatedly, for example on reuse. The click lambdas read the data field when a tap happens, so
 * they always report the item bound most recently. The image's corner radius computed in setData
 * is reused for the overlay gradient so both share the same corners.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type27

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.setOnClickListenerWithTracking
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.atomiclib.utils.setUpLayoutParam
import com.zomato.ui.atomiclib.utils.setUpLayoutParams
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.setBackgroundColorIntWithGradient
import com.zomato.ui.snippet.commons.R

/**
 * The interaction is optional; with a null interaction, taps still run the tracking wrapper but
 * notify nobody.
 */
class ZImageTextSnippetType27 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: ImageTextSnippetType27Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType27> {

    private val subtitleText: ZTextView
    private val imageView: ZRoundedImageView
    private val titleText: ZTextView
    private val button: ZButton
    private val ratingSnippet: RatingSnippetItem
    private val gradientView: View
    private val topLeftImageView: ZRoundedImageView

    /**
     * Stays null until the first setData call, so a tap before binding passes null to the
     * interaction.
     */
    private var data: ImageTextSnippetDataType27? = null
    private val widthRatio = 1f
    /**
     * Holds a dimension resource id, not a pixel count; the layout-param helpers receive it for
     * both width and height.
     */
    private val imageSize: Int = R.dimen.size_60
    /**
     * Resolved once at construction and used as the border width of the overlay gradient.
     */
    private val strokeWidth: Int = AtomicUiKit.getDimensionPixelOffset(R.dimen.border_stroke_width)
    
    /**
     * Only the first two stops are tinted and the other five are transparent, so with TL_BR
     * orientation the shading covers roughly the top-left two sevenths of the diagonal and fades
     * out.
     */
    private val gradientColors = intArrayOf(
            ResourceThemeResolver.getColor(context, R.color.color_black_alpha_twenty_five),
            ResourceThemeResolver.getColor(context, R.color.color_black_alpha_ten),
            ResourceThemeResolver.getColor(context, R.color.color_transparent),
            ResourceThemeResolver.getColor(context, R.color.color_transparent),
            ResourceThemeResolver.getColor(context, R.color.color_transparent),
            ResourceThemeResolver.getColor(context, R.color.color_transparent),
            ResourceThemeResolver.getColor(context, R.color.color_transparent),
    )
    

    init {
        // Inflation must come before the findViewById calls, or every lookup would fail on an
        // empty layout.
        inflate(context, R.layout.layout_image_text_snippet_type_27, this)

        subtitleText = findViewById(R.id.subtitle1)
        imageView = findViewById(R.id.image)
        titleText = findViewById(R.id.title)
        button = findViewById(R.id.button)
        ratingSnippet = findViewById(R.id.rating_snippet)
        gradientView = findViewById(R.id.imageGradient)
        topLeftImageView = findViewById(R.id.top_left_image)

        // Runs while data is still null, which is why the handlers read data inside their lambdas
        // instead of capturing a value.
        setUpClickListeners()
        // Attaches a state list animator so the card animates with its pressed state.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Binds every child view on each call, so views from an earlier item are overwritten or hidden
     * rather than left stale.
     */
    override fun setData(t: ImageTextSnippetDataType27?) {
        // A null item returns early and leaves the current bindings and data unchanged.
        t ?: return
        data = t
        setUpClickListeners()

        // Assigned inside the with block and read later by the gradient, so both use the same
        // corner radius.
        val radii: Float
        with(imageView) {
            // With both height and width given, both axes get the fixed size; otherwise the width
            // ratio of 1 is used.
            if (t.imageData?.height != null && t.imageData?.width != null) {
                setUpLayoutParam(t.imageData, imageSize, imageSize)
            } else {
                setUpLayoutParams(t.imageData, widthRatio, imageSize)
            }
            setImageDataWithVisibility(t.imageData)
            // A missing border or radius falls back to 0f, which gives square corners on both the
            // image and the gradient.
            radii = t.imageData?.border?.radius?.dpToPX() ?: 0f
            setCornerRadius(radii)
        }

        // The gradient is drawn only when an overlay image is present; otherwise it is hidden with
        // GONE.
        if (data?.topLeftImageData != null) {
            gradientView.setBackgroundColorIntWithGradient(
                gradientColors, orientation = GradientDrawable.Orientation.TL_BR,
                cornerRadius = radii,
                strokeColor = ResourceThemeResolver.getColor(context, R.color.sushi_grey_100),
                strokeWidth = strokeWidth
            )

            gradientView.visibility = View.VISIBLE
        } else
            gradientView.visibility = View.GONE

        // Shows or hides the overlay image from the same field that decided the gradient's
        // visibility.
        topLeftImageView.setImageDataWithVisibility(data?.topLeftImageData)

        titleText.setTextDataWithMarkdown(
            ZTextData.create(
                textType = 37,
                data = t.titleData,
                themeColor = R.attr.color_text_default
            )
        )

        // The rating view is visible only when ratingData is non-null and is set to GONE
        // otherwise.
        with(ratingSnippet) {
            t.ratingData?.let {
                visibility = View.VISIBLE
                setRatingSnippetItem(it)
            } ?: run { visibility = View.GONE }
        }

        subtitleText.setTextDataWithMarkdown(
            ZTextData.create(
                textType = 22,
                data = t.subtitleData,
                textColor = R.color.sushi_grey_700
            )
        )

        // The helper receives the button data together with a spacing dimension resource.
        button.setButtonDataWithVisibility(t.buttonData, R.dimen.sushi_spacing_micro)
    }

    /**
     * Setting global click handlers for the layout + child views
     */
    private fun setUpClickListeners() {
        // The tap on the whole card reports the currently bound item.
        setOnClickListenerWithTracking(data) {
            interaction?.onType27ItemClicked(data)
        }
        // The button gets its own handler, reporting the same bound item.
        button.setOnClickListenerWithTracking(data?.buttonData) {
            interaction?.onType27ButtonClicked(data)
        }
    }

    /**
     * Only the item click is required; the button callback defaults to doing nothing, so
     * implementers override it when needed.
     */
    interface ImageTextSnippetType27Interaction {
        fun onType27ItemClicked(item: ImageTextSnippetDataType27?)
        fun onType27ButtonClicked(item: ImageTextSnippetDataType27?) {}
    }


}
