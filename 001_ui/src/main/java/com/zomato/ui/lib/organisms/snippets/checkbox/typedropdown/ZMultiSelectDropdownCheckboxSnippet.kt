/*
 * Renders a card-style vertical snippet: it inflates a layout, adds one
 * ZMultiSelectDropdownContainer per item and shows an optional bottom button. Each container
 * reports its selections back through a callback, and those selections are merged into the bound
 * data's finalSelectionMap. setData clears that map, rebuilds the containers and then styles the
 * padding, background, corners and border. Tapping the bottom button passes the current data,
 * including the merged map, to the interaction. If setData has not been called yet, the
 * interaction receives null.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.dpToPX
import com.zomato.ui.atomiclib.utils.dpToPXFloat
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromLayoutConfigData
import com.zomato.ui.atomiclib.utils.setPaddingFromSpacingConfigData
import com.zomato.ui.atomiclib.utils.setPartiallyRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.snippet.commons.R

/**
 * The interaction is fixed at construction; when it is null, button taps are ignored.
 */
class ZMultiSelectDropdownCheckboxSnippet @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyleAttributes: Int = 0,
    val interaction: ZMultiSelectDropdownCheckboxSnippetInteraction? = null
) : LinearLayout(context, attributeSet, defaultStyleAttributes),
    DataBindable<ZMultiSelectDropdownCheckboxSnippetData> {

    val parentContainer: LinearLayout?
    val bottomButton: ZButton?
    private var data: ZMultiSelectDropdownCheckboxSnippetData? = null

    /**
     * The layout must be inflated before the findViewById lookups, and the button listener is
     * attached only once, here, rather than on every bind.
     */
    init {
        View.inflate(context, R.layout.chat_multiselect_dropdown_checkbox_snippet, this)
        parentContainer = this.findViewById(R.id.parent_container)
        bottomButton = this.findViewById(R.id.bottom_button)
        orientation = VERTICAL
        bindClickListener()
    }

    private fun setParentContainerData(parentContainerData: List<ZMultiSelectDropdownContainerData>?) {
        parentContainer?.removeAllViews()

        parentContainerData?.forEach { eachContainerData ->
            val view = ZMultiSelectDropdownContainer(context,null,0, object :
                ZMultiSelectDropdownContainer.ZMultiSelectDropdownContainerInteraction {
                // Merges this container's picks into the shared map. A non-empty map is added with
                // putAll, which overwrites existing keys. A null or empty map removes the entry
                // keyed by the container's id, for example {"x": …} is added and a later empty
                // report removes key id.
                override fun onZMultiSelectDropdownContainerClicked(data: ZMultiSelectDropdownContainerData?) {
                    // update the final map
                    val selectedCheckboxMap = data?.selectedCheckboxesMap
                    // When finalSelectionMap is null, a new map is created and assigned back
                    // below, so it exists after the first callback.
                    val finalMap = this@ZMultiSelectDropdownCheckboxSnippet.data?.finalSelectionMap ?: mutableMapOf()
                    if(selectedCheckboxMap != null && selectedCheckboxMap.isNotEmpty()) {
                        finalMap.putAll(selectedCheckboxMap)
                    } else {
                        finalMap.remove(data?.id)
                    }
                    this@ZMultiSelectDropdownCheckboxSnippet.data?.finalSelectionMap = finalMap
                }
            })

            view.setData(eachContainerData)
            val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Every container, including the last, gets a 16dp bottom margin.
            params.setMargins(0, 0, 0, dpToPX(16))
            view.layoutParams = params
            parentContainer?.addView(view)
        }

        // update visibility
        parentContainer?.let {
            // A null or empty item list leaves no children, so the container is hidden.
            it.visibility = if(it.childCount <= 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        // This reads the member data, so it depends on setData having assigned this.data before
        // calling here.
        setBottomButtonData(data?.button)
    }

    private fun setBottomButtonData(buttonData: ButtonData?) {
        buttonData?.let {
            bottomButton?.visibility = View.VISIBLE
            bottomButton?.setButtonData(it)
        } ?: run {
            bottomButton?.visibility = View.GONE
        }
    }

    fun bindClickListener() {
        bottomButton?.setOnClickListener { dispatchClick(this@ZMultiSelectDropdownCheckboxSnippet, it) }
    }

    override fun setData(data: ZMultiSelectDropdownCheckboxSnippetData?) {
        // A null bind is ignored and leaves the previous views and data in place.
        if (data == null) return
        this.data = data
        // Clears the selections held in the passed object itself, so a rebound data object starts
        // with no selections.
        this.data?.finalSelectionMap?.clear()

        setParentContainerData(this.data?.items)

        // layoutConfigData takes precedence, and spacingConfigData is used only when it is absent.
        this.data?.layoutConfigData?.let {
            setPaddingFromLayoutConfigData(this, it)
        } ?: setPaddingFromSpacingConfigData(this, this.data?.spacingConfigData)

        // set bg shape
        val bgColor = getColorFromData(context, this.data?.snippetBGColor)
            ?: getColorFromAttr(context, R.attr.color_surface_primary)
        // Each corner appears twice, and each uses its own radius, falling back to cornerRadius
        // and then to 0. For example, with cornerRadius 12 and topLeftRadius 4, the first two
        // entries are dp(4) and the rest are dp(12).
        val radii = floatArrayOf(
            (this.data?.snippetCornerRadiusData?.topLeftRadius ?: this.data?.cornerRadius)?.let { dpToPXFloat(it) } ?: 0F,
            (this.data?.snippetCornerRadiusData?.topLeftRadius ?: this.data?.cornerRadius)?.let { dpToPXFloat(it) } ?: 0F,
            (this.data?.snippetCornerRadiusData?.topRightRadius ?: this.data?.cornerRadius)?.let { dpToPXFloat(it) } ?: 0F,
            (this.data?.snippetCornerRadiusData?.topRightRadius ?: this.data?.cornerRadius)?.let { dpToPXFloat(it) } ?: 0F,
            (this.data?.snippetCornerRadiusData?.bottomLeftRadius ?: this.data?.cornerRadius)?.let { dpToPXFloat(it) } ?: 0F,
            (this.data?.snippetCornerRadiusData?.bottomLeftRadius ?: this.data?.cornerRadius)?.let { dpToPXFloat(it) } ?: 0F,
            (this.data?.snippetCornerRadiusData?.bottomRightRadius ?: this.data?.cornerRadius)?.let { dpToPXFloat(it) } ?: 0F,
            (this.data?.snippetCornerRadiusData?.bottomRightRadius ?: this.data?.cornerRadius)?.let { dpToPXFloat(it) } ?: 0F
        )

        // Only the first border colour is used, with a grey theme attribute as the fallback.
        val strokeColor = getColorFromData(context, this.data?.border?.colors?.getSafely(0))
            ?: getColorFromAttr(context, R.attr.color_base_grey_050)

        // Without a border width the stroke is 0px.
        val strokeWidth = this.data?.border?.width?.let { dpToPX(it) } ?: 0
        setPartiallyRoundedRectangleBackgroundDrawableWithStroke(
            this,
            bgColor,
            radii,
            strokeColor,
            strokeWidth
        )
    }

    /**
     * Reports the passed view's data, which is this snippet when the call comes from the bottom
     * button.
     */
    fun dispatchClick(view: ZMultiSelectDropdownCheckboxSnippet, v: View?) {
        interaction?.onZMultiSelectDropdownCheckboxSnippetClicked(data = view.data)
    }

    /**
     * The default body makes implementing the callback optional.
     */
    interface ZMultiSelectDropdownCheckboxSnippetInteraction {
        fun onZMultiSelectDropdownCheckboxSnippetClicked(data: ZMultiSelectDropdownCheckboxSnippetData?) = Unit
    }
}
