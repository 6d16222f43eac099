/*
 * Renders a card snippet with an image, a title, five subtitle lines (four with icons), a top-left
 * tag, a tag row, an optional gradient backdrop and an optional circular toggle button. The
 * constructor inflates the layout, caches every child view and applies fixed card styling once.
 * setData then binds a ZV2ImageTextSnippetDataType22 onto those cached views and records it in
 * currentData. Card clicks and toggle actions both go through the optional Interaction, and
 * handleToggleButtonChangePayload updates the toggle in place without a full rebind, keeping
 * currentData and the button in step.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.togglebutton.TogglePayload
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.setCircularBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.setMarginFromLayoutConfigData
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawable
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.SnippetUiHelper
import com.zomato.ui.lib.organisms.snippets.helper.ToggleButtonActionHelper
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleActionInteraction
import com.zomato.ui.snippet.commons.R

class ZV2ImageTextSnippetType22 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : CardView(context, attrs, defStyleAttr), DataBindable<ZV2ImageTextSnippetDataType22> {

    private val gradientView: FrameLayout
    private val imageView: ZRoundedImageView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val subtitleIcon: ZIconFontTextView
    private val tagsFlexBox: FlexboxLayout
    private val topLeftTag: ZTag
    private val leftContainer: ConstraintLayout
    private val subtitle2Icon: ZIconFontTextView
    private val subtitle3: ZTextView
    private val subtitle4: ZTextView
    private val subtitle5: ZTextView
    private val subtitle3Icon: ZIconFontTextView
    private val subtitle5Icon: ZIconFontTextView
    private val toggleButton: ZButton
    private val toggleButtonContainer: FrameLayout
    /**
     * Holds whatever setData last received, including null; the click listener and
     * handleToggleButtonChangePayload read it at event time rather than capturing an item.
     */
    var currentData: ZV2ImageTextSnippetDataType22? = null
    /**
     * The spacing values are resolved on first read, which happens inside applyCardStyle during
     * init; pixel offsets feed the Int padding and radius.
     */
    private val spacingBase by lazy {
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }

    private val spacingExtra by lazy {
        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }
    /**
     * Kept as a Float because cardElevation takes a Float.
     */
    private val spacingPico by lazy {
        resources.getDimension(R.dimen.sushi_spacing_pico)
    }

    init {
        // Inflation must come before the findViewById lookups, and applyCardStyle must come after
        // them because it styles leftContainer and toggleButtonContainer.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_22, this)
        gradientView = findViewById(R.id.gradientView)
        imageView = findViewById(R.id.image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitleIcon = findViewById(R.id.subtitleIcon)
        tagsFlexBox = findViewById(R.id.tagsFlexBox)
        topLeftTag = findViewById(R.id.top_left_tag)
        leftContainer = findViewById(R.id.left_container)
        subtitle2Icon = findViewById(R.id.subtitle2Icon)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        subtitle5 = findViewById(R.id.subtitle5)
        subtitle3Icon = findViewById(R.id.subtitle3Icon)
        subtitle5Icon = findViewById(R.id.subtitle5Icon)
        toggleButton = findViewById(R.id.toggleButton)
        toggleButtonContainer = findViewById(R.id.toggleButtonContainer)
        applyCardStyle()
    }

    override fun setData(item: ZV2ImageTextSnippetDataType22?) {
        currentData = item
        // A null item is stored and binding stops here, so the views keep what the previous item
        // set, while a tap then reports null.
        if (item == null) return

        // Apply margins from the layout config
        setMarginFromLayoutConfigData(item.marginLayoutConfig)

        title.setTextData(item.titleData)
        subtitle.setTextData(item.subtitleData)
        subtitle2.setTextData(item.subtitle2Data)
        subtitle3.setTextData(item.subtitle3Data)
        subtitle4.setTextData(item.subtitle4Data)
        subtitle5.setTextData(item.subtitle5Data)
        subtitleIcon.setIconData(item.subtitleIcon)
        subtitle2Icon.setIconData(item.subtitle2Icon)
        subtitle3Icon.setIconData(item.subtitle3Icon)
        subtitle5Icon.setIconData(item.subtitle5Icon)
        imageView.setImageDataWithVisibility(item.imageData)
        topLeftTag.setTagDataWithSizeAndVisibility(item.tagData)
        // A null list and an empty list both hide the flexbox; only a non-empty list is passed to
        // SnippetUiHelper.addTags.
        item.tags?.let { tagItems ->
            if (tagItems.isEmpty()) {
                tagsFlexBox.visibility = GONE
            } else {
                tagsFlexBox.visibility = VISIBLE
                SnippetUiHelper.addTags(
                    tagsFlexBox,
                    tagItems,
                    2
                )
            }
        } ?: run {
            tagsFlexBox.visibility = GONE
        }


        // When gradient data is present, the backdrop is shown as a top-to-bottom linear gradient;
        // otherwise the view is hidden.
        item.gradientColorData?.let { gradientColorData ->
            gradientColorData.cornerRadius = resources.getDimension(R.dimen.sushi_spacing_base)
            gradientView.visibility = View.VISIBLE
            gradientView.background = gradientColorData.getLinearGradientColorDrawable(
                context,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
        } ?: run {
            gradientView.visibility = View.GONE
        }

        // Handle right toggle button
        item.rightToggleButton?.let { toggleButtonData ->
            toggleButtonContainer.visibility = VISIBLE
            // Because Interaction extends ToggleActionInteraction, this cast succeeds whenever an
            // interaction was supplied and gives null only when none was.
            ToggleButtonActionHelper.setUpRightAction(
                toggleButton,
                toggleButtonData,
                this@ZV2ImageTextSnippetType22.interaction as? ToggleActionInteraction,
                toggleButtonData.uniqueId,
                context?.getDimensionPixelOffset(R.dimen.sushi_textsize_100)?.toFloat()
            )
        } ?: run {
            // Hiding the container hides the button too, since the button is looked up inside it.
            toggleButtonContainer.visibility = GONE
        }
    }

    /**
     * Updates the stored and displayed state of the right toggle button
     * @param payload Contains the new state (true = selected, false = unselected)
     */
    fun handleToggleButtonChangePayload(payload: TogglePayload) {
        // Update the local data
        currentData?.rightToggleButton?.isSelected = payload.state

        // Update the UI
        ToggleButtonActionHelper.updateToggleButtonState(
            toggleButton,
            payload.state,
            currentData?.rightToggleButton?.toggleType ?: ""
        )
    }

    /**
     * Styling here does not depend on data and runs once at construction; setData never changes
     * elevation, radius, content padding or these backgrounds.
     */
    private fun applyCardStyle() {
        cardElevation = spacingPico
        radius = spacingExtra.toFloat()
        setContentPadding(spacingBase, spacingBase, spacingBase, spacingBase)
        leftContainer.setRoundedRectangleBackgroundDrawable(
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimension(R.dimen.sushi_spacing_base)
        )
        // Fill and stroke use the same white, giving the toggle a plain white circle behind it.
        toggleButtonContainer.setCircularBackgroundDrawableWithStroke(
            ContextCompat.getColor(context, R.color.sushi_white),
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
        // The listener reads currentData when tapped, so it reports the latest bound item, or null
        // before any bind or after setData(null).
        setOnClickListener {
            interaction?.onZV2ImageTextSnippetType22Clicked(currentData)
        }
    }

    /**
     * Extending ToggleActionInteraction lets one listener receive both card clicks and toggle
     * callbacks.
     */
    interface Interaction : ToggleActionInteraction  {
        fun onZV2ImageTextSnippetType22Clicked(currentData: ZV2ImageTextSnippetDataType22?)
    }
}
