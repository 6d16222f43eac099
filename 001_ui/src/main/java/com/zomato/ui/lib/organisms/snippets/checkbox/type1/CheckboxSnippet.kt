/*
 * Renders one form checkbox row from a CheckBoxModel, with a markdown title, an optional subtitle
 * and a checkbox at the leading or trailing edge. The init block inflates the layout and wires row
 * and title taps. setData then binds text, picks which checkbox shows, tints both, and applies
 * padding and a rounded background. The leading checkbox's listener writes the checked state back
 * into the model and routes the change to formFieldInteraction, either as a click action or as a
 * form-field update.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayoutManager
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.parseMarkedDownText
import com.zomato.ui.atomiclib.utils.setMarginFromLayoutConfigData
import com.zomato.ui.atomiclib.utils.setMaxLinesAndEllipsize
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.snippet.commons.R

/**
 * formFieldInteraction may be null, in which case check changes still update the model but nothing
 * else is notified.
 */
class CheckboxSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var formFieldInteraction: FormFieldInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataBindable<CheckBoxModel> {
    /**
     * checkBox and trailingCheckBox are alternatives: setData shows exactly one of them, chosen by
     * isTrailing.
     */
    private val checkBox: ZCheckBox
    private val trailingCheckBox: ZCheckBox
    private val subtitle: ZTextView
    private val title: ZTextView

    /**
     * Holds the last non-null model bound; the checked-change listener captures its own local
     * reference rather than reading this field.
     */
    private var model: CheckBoxModel? = null

    init {
        inflate(context, R.layout.form_field_checkbox, this)

        layoutParams = FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        checkBox = findViewById(R.id.checkbox)
        trailingCheckBox = findViewById(R.id.checkbox_trailing)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)

        // Tapping the row or the title toggles both checkboxes
        rootView.setOnClickListener {
            checkBox.isChecked = !checkBox.isChecked
            trailingCheckBox.isChecked = !trailingCheckBox.isChecked
        }

        title.setOnClickListener {
            checkBox.isChecked = !checkBox.isChecked
            trailingCheckBox.isChecked = !trailingCheckBox.isChecked
        }
    }
    /**
     * Resolves one colour and applies it to both checkboxes, falling back to themeColor500 when
     * colorData is null or cannot be resolved. The single empty state set matches every state, so
     * the tint is the same checked or unchecked.
     */
    private fun setCheckBoxButtonTint(colorData: ColorData?) {
        val tintColor: Int =
            if (colorData != null) {
                getColorFromData(context, colorData) ?: context.getColorFromAttr(R.attr.themeColor500)
            } else {
                context.getColorFromAttr(
                    R.attr.themeColor500,
                )
            }
        checkBox.buttonTintList =
            ColorStateList(
                arrayOf(intArrayOf()),
                intArrayOf(tintColor),
            )
        trailingCheckBox.buttonTintList =
            ColorStateList(
                arrayOf(intArrayOf()),
                intArrayOf(tintColor),
            )
    }

    override fun setData(data: CheckBoxModel?) {
        // A null model returns early and leaves the previous binding untouched.
        val model = data ?: return
        this.model = data
        val titleData = data.title

        if (titleData != null) {
            title.visibility = View.VISIBLE
            // The movement method makes links produced by the markdown parse clickable;
            // setScrollable(false) afterwards stops the title from scrolling internally.
            title.movementMethod = LinkMovementMethod.getInstance()
            title.text =
                parseMarkedDownText(title.context, titleData.text, true, titleData.markDownVersion)
            title.setMaxLinesAndEllipsize(titleData.maxLines, TextUtils.TruncateAt.END)
            title.isScrollable = false
            val titleColor =
                getColorFromData(title.context, titleData.color)

            // Without a resolvable title colour the text falls back to sushi_grey_900.
            title.setTextColor(
                titleColor
                        ?: ContextCompat.getColor(title.context ,
                                    R.color.sushi_grey_900)
            )
        } else {
            title.visibility = View.GONE
        }

        val subtitleData = data.subtitle

        if (subtitleData != null) {
            subtitle.visibility = View.VISIBLE
            // When the subtitle data carries no colour of its own, sushi_grey_600 is passed as the
            // default text colour.
            subtitle.setTextDataWithMarkdown(
                ZTextData.create(
                    type = 12,
                    textData = subtitleData,
                    defaultTextColor = R.color.sushi_grey_600,
                ),
            )
        } else {
            subtitle.visibility = View.GONE
        }

        // A null isTrailing counts as false, so the leading checkbox is shown.
        if (data.isTrailing == true) {
            checkBox.visibility = View.GONE
            trailingCheckBox.visibility = View.VISIBLE
        } else {
            checkBox.visibility = View.VISIBLE
            trailingCheckBox.visibility = View.GONE
        }

        setCheckBoxButtonTint(data.color)
        trailingCheckBox.setOnCheckedChangeListener(null)
        trailingCheckBox.isChecked = data.isChecked == true
        trailingCheckBox.setOnCheckedChangeListener { _, isChecked ->
            checkBox.isChecked = isChecked
        }

        checkBox.apply {
            // The listener is detached before restoring isChecked, so the programmatic set neither
            // marks userInteracted nor fires click actions. Reattaching before the set would
            // report a bound value as a user tap.
            setOnCheckedChangeListener(null)
            isChecked = data.isChecked == true
            setOnCheckedChangeListener { _, isChecked ->
                model.isChecked = isChecked
                model.userInteracted = true
                // The action follows the new state: unchecking picks uncheckedClickAction. When
                // that action is null, the whole model goes to handleFormField and no click is
                // tracked.
                val clickAction = if (isChecked) model.checkedClickAction else model.uncheckedClickAction
                if (clickAction != null) {
                    formFieldInteraction?.handleClickAction(clickAction)
                    AtomicUiKit.uiKitBridgeProvider?.getUIDataTrackerProvider()?.trackSnippetClicked(data)
                } else {
                    formFieldInteraction?.handleFormField(model)
                }
            }
        }

        val insideBorderData = data.insideborder

        // A bordered row uses layoutConfigData padding where present, with the defaults below
        // otherwise.
        if (insideBorderData != null) {
            val paddingStart = model.layoutConfigData?.paddingStart ?: R.dimen.sushi_spacing_macro
            val paddingTop = model.layoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_page_side
            val paddingEnd = model.layoutConfigData?.paddingEnd ?: R.dimen.sushi_spacing_femto
            val paddingBottom = model.layoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_page_side
            setPaddingDimens(this, paddingStart, paddingTop, paddingEnd, paddingBottom)
            val bgColor = getResolvedColorToken(context , ColorToken.COLOR_SURFACE_PRIMARY)
            val cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat()
            // The border colour uses only the first entry of colors, falling back to
            // sushi_grey_300 when it is absent or unresolvable.
            val borderColor =
                getColorFromData(context , insideBorderData.colors?.getSafely(0))
                    ?: resources.getColor(R.color.sushi_grey_300)
            val borderWidth =
                insideBorderData.width?.toInt()?.dpToPX() ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            setRoundedRectangleBackgroundDrawableWithStroke(
                this,
                bgColor,
                cornerRadius,
                borderColor,
                borderWidth
            )
        } else {
            // The unbordered branch still draws the same surface colour and corner radius, but
            // with a transparent, zero-width stroke, so both branches look alike apart from the
            // border.
            setPaddingDimens(
                this,
                model.layoutConfigData?.paddingStart ?: R.dimen.sushi_spacing_mini,
                model.layoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_femto,
                model.layoutConfigData?.paddingEnd ?: R.dimen.sushi_spacing_mini,
                model.layoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_femto)
            val bgColor = getResolvedColorToken(context , ColorToken.COLOR_SURFACE_PRIMARY)
            val cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat()
            val borderColor =
                resources.getColor(R.color.color_transparent)
            val borderWidth = 0
            setRoundedRectangleBackgroundDrawableWithStroke(
                this,
                bgColor,
                cornerRadius,
                borderColor,
                borderWidth
            )
        }
        // This runs after the drawable is set so that it wins: the background is cleared while the
        // padding from above stays.
        if (data.shouldRemoveBGColorAndStroke == true) {
            background = null
        }
        // Margins are applied last, from the same layoutConfigData that supplied the padding.
        this.setMarginFromLayoutConfigData(model.layoutConfigData)
    }
}
