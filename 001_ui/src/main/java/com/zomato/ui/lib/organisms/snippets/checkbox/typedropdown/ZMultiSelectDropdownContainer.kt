/*
 * Renders a dropdown-style checkbox group: an optional parent checkbox, a collapsible list of
 * child checkboxes built from the bound data, and an optional bottom separator. Every checkbox
 * click goes through onChildCheckboxChanged, which keeps selectedCheckboxIds in step and stores
 * that same list in data.selectedCheckboxesMap under the container id before notifying the
 * interaction. setData must run first, because selection handling does nothing without a container
 * id. The right icon inside the parent checkbox is the only control that expands or collapses the
 * child list.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.dpToPXFloat
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setPaddingFromLayoutConfigData
import com.zomato.ui.atomiclib.utils.setPaddingFromSpacingConfigData
import com.zomato.ui.atomiclib.utils.setPartiallyRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithText
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.utils.collapse
import com.zomato.ui.lib.utils.expand
import com.zomato.ui.snippet.commons.R

class ZMultiSelectDropdownContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttribute: Int = 0,
    val interaction: ZMultiSelectDropdownContainerInteraction? = null
) : LinearLayout(context, attributeSet, defStyleAttribute), DataBindable<ZMultiSelectDropdownContainerData> {

    /**
     * The same list instance is put into selectedCheckboxesMap, so later adds and removes show up
     * in the map entry without writing it again.
     */
    val selectedCheckboxIds = arrayListOf<String>()
    private val parentCheckbox: ZCheckboxSnippet?
    private val childCheckboxesLayout: LinearLayout?
    private var data: ZMultiSelectDropdownContainerData? = null
    private val bottomSeparator: ZSeparatorWithText?
    private val rightIcon: StaticIconView?

    init {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout.
        val view = View.inflate(context, R.layout.multiselect_dropdown_checkbox_container, this)
        parentCheckbox = view.findViewById(R.id.parent_checkbox)
        childCheckboxesLayout = view.findViewById(R.id.child_checkboxes_layout)
        bottomSeparator = view.findViewById(R.id.bottom_separator)
        // The toggle icon is looked up inside the parent checkbox view, so it is null when the
        // parent checkbox is missing from the layout.
        rightIcon = parentCheckbox?.findViewById(R.id.right_icon)
        orientation = VERTICAL
        // Listeners are bound once here rather than in setData, so rebinding data does not stack
        // listeners.
        bindClickListeners()
    }

    private fun setParentCheckboxData(parentCheckboxData: ZCheckboxSnippetData?) {
        parentCheckbox?.run {
            if (parentCheckboxData != null) {
                visibility = VISIBLE
                setData(parentCheckboxData)
                setInteraction(object : ZCheckboxSnippet.ZChecboxSnippetInteraction {
                    override fun onZCheckboxSnippetClicked(dataId: ZCheckboxSnippetData?) {
                        // A parent click uses the child handler, so the parent's id is added to or
                        // removed from selectedCheckboxIds like any child's id.
                        onChildCheckboxChanged(dataId)
                    }
                })
            } else
                visibility = GONE
        }
    }

    private fun setChildCheckboxes(childCheckboxesData: List<ZCheckboxSnippetData>?) {
        // Clearing first means a repeated setData replaces the child rows instead of appending
        // duplicates.
        childCheckboxesLayout?.removeAllViews()
        childCheckboxesLayout?.run {
            context.run {
                // The child area takes the parent checkbox's background colour and falls back to
                // the theme surface colour.
                val bgColor = getColorFromData(data?.parentCheckbox?.snippetBGColor)
                    ?: getColorFromAttr(R.attr.color_surface_primary)
                setBackgroundColor(bgColor)
            }
        }
        childCheckboxesData?.let { list ->
            for (checkbox in list) {
                val zCheckboxSnippet =
                    ZCheckboxSnippet(context, interaction = object : ZCheckboxSnippet.ZChecboxSnippetInteraction {
                        override fun onZCheckboxSnippetClicked(dataId: ZCheckboxSnippetData?) {
                            onChildCheckboxChanged(dataId)
                        }
                    })
                val layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // A 12dp start and top margin indents each child under the parent row.
                layoutParams.setMargins(dpToPX(12), dpToPX(12), 0, 0)
                zCheckboxSnippet.layoutParams = layoutParams
                zCheckboxSnippet.setData(checkbox)
                childCheckboxesLayout?.addView(zCheckboxSnippet)
                // Running the handler at bind time seeds the selection from children that arrive
                // already checked; each such call also fires the interaction callback.
                onChildCheckboxChanged(checkbox)
            }
        }
        childCheckboxesLayout?.run {
            // Initial visibility follows data.isExpanded, so a container bound as collapsed starts
            // hidden.
            val isExpanded = data?.isExpanded == true
            val isChildCheckboxesLayoutHasChild = childCheckboxesLayout?.childCount ?: 0 > 0
            visibility = if (isExpanded && isChildCheckboxesLayoutHasChild)
                VISIBLE else GONE
        }

        // The separator is rebound on every child rebuild and reads from the stored data rather
        // than from a parameter.
        setBottomSeparatorData(data?.bottomSeparator)
    }

    private fun setBottomSeparatorData(separatorData: ZSeparatorWithTextData?) {
        if (separatorData != null) {
            bottomSeparator?.let { separator ->
                separator.setData(separatorData)
                separator.visibility = VISIBLE
            }
        } else {
            bottomSeparator?.visibility = GONE
        }
    }

    private fun bindClickListeners() {
        rightIcon?.setOnClickListener {
            toggleExpansion(it)
        }
    }

    override fun setData(data: ZMultiSelectDropdownContainerData?) {
        // A null value is ignored and the previous binding stays on screen.
        if (data == null)
            return
        this.data = data
        selectedCheckboxIds.clear()
        this.data?.selectedCheckboxesMap?.clear()
        setParentCheckboxData(this.data?.parentCheckbox)
        setChildCheckboxes(this.data?.childCheckboxes)
        // layoutConfigData takes precedence, and spacingConfigData is used only when it is absent.
        this.data?.layoutConfigData?.let {
            setPaddingFromLayoutConfigData(it)
        } ?: run {
            setPaddingFromSpacingConfigData(this.data?.spacingConfigData)
        }
        this.context.run {
            val snippetBackgroundColor = getColorFromData(
                this@ZMultiSelectDropdownContainer.data?.snippetBGColor
            ) ?: getColorFromAttr(R.attr.color_surface_primary)

            // Falls back to the common corner radius when no per-corner value is set
            fun getPixel(cornerRadius: Float?) =
                (cornerRadius ?: this@ZMultiSelectDropdownContainer.data?.cornerRadius)?.let { dpToPXFloat(it) } ?: 0f
            // Worked example: with cornerRadius 8 and topLeftRadius null, tl becomes the pixel
            // value of 8dp; if both values are null, tl is 0f.
            val tl = getPixel(this@ZMultiSelectDropdownContainer.data?.snippetCornerRadiusData?.topLeftRadius)
            val tr = getPixel(this@ZMultiSelectDropdownContainer.data?.snippetCornerRadiusData?.topRightRadius)
            val bl = getPixel(this@ZMultiSelectDropdownContainer.data?.snippetCornerRadiusData?.bottomLeftRadius)
            val br = getPixel(this@ZMultiSelectDropdownContainer.data?.snippetCornerRadiusData?.bottomRightRadius)

            // Only the first border colour is used, with grey 050 as the default; without a border
            // width, strokeWidth is 0.
            val strokeColor =
                getColorFromData(this@ZMultiSelectDropdownContainer.data?.border?.colors?.getSafely(0)) ?: getColorFromAttr(
                    R.attr.color_base_grey_050
                )
            val strokeWidth =
                this@ZMultiSelectDropdownContainer.data?.border?.width?.let { dpToPX(it) }
                    ?: 0
            // Each corner value appears twice in the array, once as the x radius and once as the y
            // radius.
            setPartiallyRoundedRectangleBackgroundDrawableWithStroke(
                snippetBackgroundColor,
                floatArrayOf(tl, tl, tr, tr, bl, bl, br, br), strokeColor, strokeWidth
            )
        }

    }

    private fun onChildCheckboxChanged(childCheckboxData: ZCheckboxSnippetData?) {
        val childId = childCheckboxData?.id
        val containerId = data?.id
        // Without a container id and a child id there is no map key or entry, so the change is
        // dropped and no callback fires.
        if (containerId.isNullOrEmpty() || childId.isNullOrEmpty())
            return
        val map = data?.selectedCheckboxesMap ?: linkedMapOf()
        if (childCheckboxData?.checkbox?.isChecked == true) {
            selectedCheckboxIds.add(childId)
            map[containerId] = selectedCheckboxIds
        } else {
            selectedCheckboxIds.remove(childId)
            if (selectedCheckboxIds.isEmpty())
                // The container's key is removed only once no ids remain, so an empty selection
                // leaves no entry.
                map.remove(containerId)
        }

        data?.selectedCheckboxesMap = map
        // The whole data object is passed on every change, including the changes made during
        // binding.
        interaction?.onZMultiSelectDropdownContainerClicked(data)
    }

    private fun toggleExpansion(rightIcon: View) {
        // Each toggle rotates the icon a further 180 degrees over 500 ms, so it alternates between
        // its two orientations.
        rightIcon.animate().setDuration(500L).rotationBy(180f).start()
        if (childCheckboxesLayout != null) {
            // Animation duration scales with the height in dp
            if (data?.isExpanded == true)
                // Example: a value of 300 at density 2.0 becomes 150, which is then tripled to
                // 450.
                childCheckboxesLayout?.collapse { duration -> (duration / resources.displayMetrics.density).toLong() * 3 }
            else
                childCheckboxesLayout?.expand { duration -> (duration / resources.displayMetrics.density).toLong() * 3 }
            // The flag flips only when the child layout exists, and after the animation starts, so
            // the next tap takes the opposite branch.
            data?.isExpanded = data?.isExpanded != true
        }
    }

    interface ZMultiSelectDropdownContainerInteraction {
        /**
         * The empty default body lets implementers leave the method out.
         */
        fun onZMultiSelectDropdownContainerClicked(data: ZMultiSelectDropdownContainerData?) {}
    }
}
