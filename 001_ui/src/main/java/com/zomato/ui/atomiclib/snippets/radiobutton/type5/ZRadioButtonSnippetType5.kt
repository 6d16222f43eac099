/*
 * Renders a card that behaves as one selectable radio option, binding a ZRadioButton5Data onto an
 * inflated layout with an image, texts, tags, a stepper, an optional button and a radio button.
 * setData fills every child view, handleSelectedStateUpdated changes only the selection, and both
 * finish by recoloring the card stroke. The bound data object is shared state: the checked
 * listener and handleSelectedStateUpdated write its isSelected, and updateStrokeAppearance reads
 * it back. Selection and button taps reach the optional Interaction.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type5

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.setImageDataWithVisibility
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.setMarginInInt
import com.zomato.ui.atomiclib.utils.setOnClickListenerWithTracking
import com.zomato.ui.atomiclib.utils.setStepperData
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.RadioButtonViewRendererType5
import com.zomato.ui.snippet.commons.R

class ZRadioButtonSnippetType5
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : MaterialCardView(context, attrs), DataBindable<ZRadioButton5Data> {

  // Pixel size of the 48 dp dimension, used for either image side that the image data leaves
  // unset.
  private val defaultSize: Int
  private val button: ZButton
  private val titleText: ZTextView
  private val titleTag: ZTag
  private val stepper: ZStepper
  private val subtitleText: ZTextView
  private val subtitle2Text: ZTextView
  private val image: ZRoundedImageView
  private val rightText: ZTextView
  private lateinit var radioButton: ZRadioButton
  private val bottomRightText: ZTextView
  private val innerContainer: ConstraintLayout
  private val tagsLayout: LinearLayout
  // Item currently bound; its isSelected is changed in place by the checked listener and by
  // handleSelectedStateUpdated.
  private var data: ZRadioButton5Data? = null
  // Copies the new checked state into the bound data, then sets the radio button from that data.
  // It calls the interaction only when the option becomes selected, so unchecking is never
  // reported.
  private val checkedChangeListener: CompoundButton.OnCheckedChangeListener =
      CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
        data?.isSelected = isChecked
        radioButton.isChecked = data?.isSelected ?: false
        val data = data
        val interaction = interaction
        if (data != null && data.isSelected && interaction != null) {
          interaction.onRadioButtonSnippet5SelectedChanged(data)
        }
      }

  // Both callbacks have empty default bodies, so an implementer can override just the one it
  // needs.
  interface Interaction {
    fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data?) {}

    fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data?) {}
  }

  init {

    inflate(context, R.layout.layout_radio_button_type_5, this)
    button = findViewById<ZButton>(R.id.button)
    titleText = findViewById<ZTextView>(R.id.title_text)
    titleTag = findViewById<ZTag>(R.id.title_tag)
    stepper = findViewById<ZStepper>(R.id.stepper)
    subtitleText = findViewById<ZTextView>(R.id.subtitle)
    subtitle2Text = findViewById<ZTextView>(R.id.subtitle_2)
    image = findViewById<ZRoundedImageView>(R.id.image)
    rightText = findViewById<ZTextView>(R.id.right_text)
    bottomRightText = findViewById<ZTextView>(R.id.bottom_right_text)
    radioButton = findViewById<ZRadioButton>(R.id.radioButton)
    innerContainer = findViewById<ConstraintLayout>(R.id.inner_container)
    tagsLayout = findViewById<LinearLayout>(R.id.tags_layout)
    radioButton.setOnCheckedChangeListener(checkedChangeListener)

    // A tap anywhere on the card is passed on as a click on the radio button, so the whole card
    // toggles the selection.
    this.setOnClickListenerWithTracking(data) { performRadioClick(it) }

    // The radio button's own click runs the tracking wrapper with an empty action; the check
    // change itself still reaches checkedChangeListener.
    radioButton.setOnClickListenerWithTracking(data) { noOp(it) }

    defaultSize = resources.getDimensionPixelSize(R.dimen.size_48)

    this.setRadius(context.resources.getDimension(R.dimen.sushi_spacing_extra))
    this.setRippleColor(
        ColorStateList.valueOf(
            ResourceThemeResolver.getColor(context, R.color.color_transparent)
        )
    )
  }

  override fun setData(data: ZRadioButton5Data?) {
    this.data = data
    val data = this.data ?: return
    stateListAnimator = null
    val context = context

    // Image sizes are dp values converted to pixels; for example, with width 40 and no height, the
    // width becomes 40 dp in pixels and the height defaults to defaultSize.
    val imageLayoutParams = image.layoutParams as? ConstraintLayout.LayoutParams
    imageLayoutParams?.height = data.imageData?.height?.dpToPX() ?: defaultSize
    imageLayoutParams?.width = data.imageData?.width?.dpToPX() ?: defaultSize

    // Tag views are reused by position: existing children are rebound, missing ones are created,
    // and leftover trailing ones are removed. A null tag list hides the row.
    data.topTagsData?.let { tagsDataList ->
      tagsLayout.visibility = View.VISIBLE
      tagsDataList.forEachIndexed { index, tagData ->
        val childTagView = tagsLayout.getChildAt(index) as? ZTag

        if (childTagView != null) {
          childTagView.setTagDataWithSizeAndVisibility(tagData)
        } else {
          // Add new ZTag
          val newTagView = ZTag(context)
          newTagView.layoutParams =
              LinearLayout.LayoutParams(
                  ViewGroup.LayoutParams.WRAP_CONTENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT,
              )

          // Only the first new tag has no start gap. Reused tags keep the margin they were given
          // when they were created.
          val startGap = if (index == 0) R.dimen.dimen_0 else R.dimen.size_6
          newTagView.setMargin(startGap, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
          newTagView.setTagDataWithSizeAndVisibility(tagData)
          tagsLayout.addView(newTagView)
        }
      }

      // Remove extra tags if necessary
      if (tagsLayout.childCount > tagsDataList.size) {
        // For example, 3 child tags and a list of 1 gives 2 extra, so the last two children are
        // removed; the loop also stops if the layout empties.
        var extraTagsCount = tagsLayout.childCount - tagsDataList.size
        while (extraTagsCount-- != 0 && tagsLayout.childCount > 0) {
          tagsLayout.removeViewAt(tagsLayout.childCount - 1)
        }
      }
    } ?: run { tagsLayout.visibility = View.GONE }

    image.setImageDataWithVisibility(data.imageData)
    titleText.setTextDataWithMarkdown(data.titleData)
    titleTag.setTagDataWithSizeAndVisibility(this.data?.tagData)
    subtitleText.setTextDataWithMarkdown(data.subtitleData)
    subtitle2Text.setTextDataWithMarkdown(data.subtitle2Data)
    stepper.setStepperData(ZStepperData.getFromNetworkData(data.stepper))
    context.getColorFromData(data.iconColorData)?.let {
      // A single empty state set matches every state, so this one color tints the radio button
      // whether it is checked or not.
      radioButton.buttonTintList =
          ColorStateList(
              arrayOf(
                  intArrayOf(),
              ),
              intArrayOf(it))
    }
    radioButton.isSelected = data.isSelected

    // The listener is detached while the bound state is applied, so binding neither writes back to
    // data nor notifies the interaction.
    radioButton.setOnCheckedChangeListener(null)
    radioButton.isChecked = data.isSelected
    radioButton.setOnCheckedChangeListener(checkedChangeListener)
    this.setOnClickListenerWithTracking(data) { performRadioClick(it) }
    radioButton.setOnClickListenerWithTracking(data) { noOp(it) }
    rightText.setTextDataWithMarkdown(data.rightTitleData)
    bottomRightText.setTextDataWithMarkdown(data.bottomRightTitleData)

    button.setButtonDataWithVisibility(data.button)
    // A listener is attached only when the button has a click action; otherwise any listener from
    // an earlier binding is cleared.
    if (data.button?.clickAction != null) {
      button.setOnClickListener { notifyButtonClicked(data, it) }
    } else {
      button.setOnClickListener(null)
    }

    // Elevation is in dp and defaults to 0; the card is updated only when the value differs.
    val expectedElevation = data.elevation?.dpToPX() ?: 0f
    if (this.cardElevation != expectedElevation) {
      this.cardElevation = expectedElevation
    }

    // An elevated card gets base spacing on two sides of the inner container so the shadow has
    // room.
    val verticalInnerContainerMargin =
        if (data.elevation != null) {
          context.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else {
          0
        }
    // This reads visibility after bottomRightText was bound above, so that binding must stay
    // before this line.
    val bottomMargin: Int =
        if (bottomRightText.visibility == View.VISIBLE) {
          context.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        } else {
          0
        }

    innerContainer.setMarginInInt(
        0,
        verticalInnerContainerMargin,
        bottomMargin,
        verticalInnerContainerMargin,
    )
    // The stroke color depends on isSelected, so it is refreshed after every bind.
    updateStrokeAppearance()
  }

  private fun performRadioClick(view: View) {
    radioButton.performClick()
  }

  private fun noOp(view: View) {}

  private fun notifyButtonClicked(data: ZRadioButton5Data?, view: View) {
    interaction?.onRadioButtonSnippet5ButtonClicked(data)
  }

  // Applies only a selection change without rebinding. The listener is detached so the interaction
  // is not called again, and the stroke is updated to match.
  fun handleSelectedStateUpdated(payload: RadioButtonViewRendererType5.UpdateSelectedStatePayload) {
    radioButton.setOnCheckedChangeListener(null)
    data?.isSelected = payload.newSelected
    radioButton.isChecked = payload.newSelected
    radioButton.setOnCheckedChangeListener(checkedChangeListener)
    updateStrokeAppearance()
  }

  private fun updateStrokeAppearance() {
    val data = this.data

    // A selected item with a border color uses that color, or red 500 if it cannot be resolved;
    // every other case uses grey 300.
    val colorInt = if (data != null && data.isSelected && data.selectedBorderColor != null) {
      context.getColorFromData(data.selectedBorderColor)
          ?: ResourceThemeResolver.getColor(context, R.color.sushi_red_500)
    } else {
      ResourceThemeResolver.getColor(context, R.color.sushi_grey_300)
    }
    setStrokeColor(colorInt)

    // Stroke width is always the pico spacing and is written only when it differs from the current
    // width.
    val width = AtomicUiKit.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    if (strokeWidth != width) {
      strokeWidth = width
    }
  }
}
