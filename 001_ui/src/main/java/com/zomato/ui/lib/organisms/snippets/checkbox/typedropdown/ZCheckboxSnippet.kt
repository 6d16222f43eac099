/*
 * Renders a row with a title, a subtitle, a checkbox and a right icon. The layout is inflated once
 * in init, and setData fills it in. setData stores the data, passes each part to a private setter,
 * and then applies padding and a rounded, stroked background. The background uses the
 * surface-primary color when no snippet color is given, and its border uses the first border color
 * with a width of 0 when none is set. Toggling the checkbox writes the new state back into the
 * bound CheckBoxData and reports the whole snippet data through the interaction, which comes from
 * the constructor or from setInteraction.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setIconData
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.dpToPXFloat
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setPaddingFromLayoutConfigData
import com.zomato.ui.atomiclib.utils.setPaddingFromSpacingConfigData
import com.zomato.ui.atomiclib.utils.setPartiallyRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.snippet.commons.R

class ZCheckboxSnippet @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyleAttributes: Int = 0,
    private var interaction: ZChecboxSnippetInteraction? = null
) : LinearLayout(context, attributeSet, defaultStyleAttributes),
    DataBindable<ZCheckboxSnippetData> {

    /**
     * Callback for checkbox toggles. The empty default body means implementers may leave it out.
     */
    interface ZChecboxSnippetInteraction {
        fun onZCheckboxSnippetClicked(data: ZCheckboxSnippetData?) {}
    }

    /**
     * Data from the last non-null setData call. The checkbox listener reads it when a toggle
     * happens, so the callback gets whatever snippet is bound at that moment.
     */
    private var data: ZCheckboxSnippetData? = null
    /**
     * These views are nullable because findViewById returns null when the layout lacks the id.
     * Every use goes through a safe call.
     */
    val titleView: StaticTextView?
    val subtitleView: StaticTextView?
    val checkBox: ZCheckBox?
    val rightIconView: StaticIconView?

    init {
        // Inflating with this as the root attaches the layout to this LinearLayout, so the lookups
        // below search the snippet's own children.
        val view = View.inflate(context, R.layout.chat_checkbox_snippet, this)
        val leftContainer: LinearLayout? = view.findViewById(R.id.left_container)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        val rightContainer: LinearLayout? = view.findViewById(R.id.right_container)
        checkBox = view.findViewById(R.id.checkbox)
        rightIconView = view.findViewById(R.id.right_icon)
    }

    private fun setTitleData(titleData: TextData?) {
        titleView?.setTextData(
            ZTextData.create(
                type = 33,
                textData = titleData,
                attr_color = R.attr.color_text_default,
                fallback_color = R.color.sushi_black
            )
        )
    }

    private fun setSubtitleData(subtitleData: TextData?) {
        subtitleView?.setTextData(
            ZTextData.create(
                type = 12,
                textData = subtitleData,
                attr_color = R.attr.color_text_default,
                fallback_color = R.color.sushi_grey_400
            )
        )
    }

    private fun setCheckboxData(checkboxData: CheckBoxData?) {
        // Detached first, so showing the bound state is not reported through an earlier bind's listener.
        checkBox?.setOnCheckedChangeListener(null)
        checkBox?.setCheckBoxData(ZCheckboxData.create(checkboxData))
        // Each bind installs a new listener that replaces the previous one. Toggles therefore
        // write into the CheckBoxData of the current bind, not an earlier one.
        checkBox?.setOnCheckedChangeListener { _, isChecked ->
            checkBox?.setChecked(isChecked)
            // Storing the state in the model lets a later bind with the same data show the user's
            // choice again.
            checkboxData?.isChecked = isChecked
            // interaction is read at toggle time, so a callback passed later through
            // setInteraction is still used.
            interaction?.onZCheckboxSnippetClicked(data)
        }
    }

    private fun setRightIconData(rightIconData: IconData?) {
        rightIconView?.setIconData(ZIconData.create(rightIconData))
    }

    private fun setCheckBoxButtonTint(colorData: ColorData?) {
        // Uses the checkbox's own color when it resolves. For example, null color data, or data
        // that yields no color, falls back to the theme's themeColor500.
        val tintColor = colorData?.let { context.getColorFromData(it) } ?: context.getColorFromAttr(R.attr.themeColor500)
        // A single empty state set matches every state, so checked, unchecked and other states all
        // share this one tint.
        checkBox?.buttonTintList = ColorStateList(
            arrayOf(intArrayOf()),
            intArrayOf(tintColor)
        )
    }

    fun setInteraction(interaction: ZChecboxSnippetInteraction?) {
        this.interaction = interaction
    }

    override fun setData(snippetData: ZCheckboxSnippetData?) {
        // Null data returns early and leaves the previous binding and listener untouched.
        snippetData ?: return

        // Stored before the setters run, because the checkbox listener installed below passes this
        // field to the callback.
        data = snippetData
        setTitleData(data?.titleData)
        setSubtitleData(data?.subtitleData)
        setCheckboxData(data?.checkbox)
        setCheckBoxButtonTint(data?.checkbox?.color)
        setRightIconData(data?.rightIcon)

        // layoutConfigData takes precedence for padding, and spacingConfigData is used only when
        // it is null.
        val layoutConfigData = data?.layoutConfigData
        if (layoutConfigData != null) {
            this.setPaddingFromLayoutConfigData(layoutConfigData)
        } else {
            this.setPaddingFromSpacingConfigData(data?.spacingConfigData)
        }

        // Each corner uses its own radius when set, otherwise the common corner radius
        this.setPartiallyRoundedRectangleBackgroundDrawableWithStroke(
            context.getColorFromData(data?.snippetBGColor)
                ?: context.getColorFromAttr(R.attr.color_surface_primary),
            floatArrayOf(
                data?.snippetCornerRadiusData?.topLeftRadius?.dpToPXFloat() ?: data?.cornerRadius?.dpToPXFloat() ?: 0f,
                data?.snippetCornerRadiusData?.topLeftRadius?.dpToPXFloat() ?: data?.cornerRadius?.dpToPXFloat() ?: 0f,
                data?.snippetCornerRadiusData?.topRightRadius?.dpToPXFloat() ?: data?.cornerRadius?.dpToPXFloat() ?: 0f,
                data?.snippetCornerRadiusData?.topRightRadius?.dpToPXFloat() ?: data?.cornerRadius?.dpToPXFloat() ?: 0f,
                data?.snippetCornerRadiusData?.bottomLeftRadius?.dpToPXFloat() ?: data?.cornerRadius?.dpToPXFloat()
                ?: 0f,
                data?.snippetCornerRadiusData?.bottomLeftRadius?.dpToPXFloat() ?: data?.cornerRadius?.dpToPXFloat()
                ?: 0f,
                data?.snippetCornerRadiusData?.bottomRightRadius?.dpToPXFloat() ?: data?.cornerRadius?.dpToPXFloat()
                ?: 0f,
                data?.snippetCornerRadiusData?.bottomRightRadius?.dpToPXFloat() ?: data?.cornerRadius?.dpToPXFloat()
                ?: 0f
            ),
            context.getColorFromData(data?.border?.colors?.getSafely(0))
                ?: context.getColorFromAttr(R.attr.color_base_grey_050),
            data?.border?.width?.dpToPX() ?: 0
        )
    }
}
