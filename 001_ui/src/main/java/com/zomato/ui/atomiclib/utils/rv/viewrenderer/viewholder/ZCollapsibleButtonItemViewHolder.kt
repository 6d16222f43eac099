/*
 * Binds one expand/collapse button row in a RecyclerView. The row shows either a text label or, in
 * icon-only mode, just the suffix icon of the current state's text. setData first stores the data.
 * It then styles the click target and wires its listener, sets the text or icon, sets margins and
 * separator visibility, and applies gravity. applyCardBackground reads the stored data, so it must
 * run after currentData is set.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.setIconData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getResolvedColorToken
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setMargin
import com.zomato.ui.atomiclib.utils.setPaddingFromLayoutConfigData
import com.zomato.ui.atomiclib.utils.setRoundedRectangleBackgroundDrawableWithStroke
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.ZCollapsibleButtonActionListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.snippet.commons.R

class ZCollapsibleButtonItemViewHolder(
    itemView: View,
    val zCollapsibleButtonActionListener: ZCollapsibleButtonActionListener?
) : RecyclerView.ViewHolder(itemView),
    DataBindable<ZCollapsibleButtonRendererData> {

    // --- View Declarations ---
    val zCollapsibleItem = itemView.findViewById<ZTextView>(R.id.collapsibleButton)
    val zCollapsibleIcon = itemView.findViewById<StaticIconView>(R.id.collapsibleIcon)
    val separator = itemView.findViewById<View>(R.id.separator)

    /**
     * The click lambdas and applyCardBackground read this field, so they always use the latest
     * bound data. It is assigned even when data is null, so a click on an earlier listener would
     * then report null.
     */
    var currentData: ZCollapsibleButtonRendererData? = null

    override fun setData(data: ZCollapsibleButtonRendererData?) {
        this.currentData = data
        data ?: return

        // A null shouldHideText counts as false. In icon-only mode the icon view gets the card
        // styling and the click; otherwise the text view does.
        val targetView = if (data.shouldHideText == true) zCollapsibleIcon else zCollapsibleItem

        // ==========================================
        // 0. CLICK ROUTING
        // ==========================================
        if (currentData?.shouldShowFullWidth == true) {
            // In full-width mode the whole row is styled and clickable. The listener passes
            // whatever currentData holds at click time, not at bind time.
            applyCardBackground(itemView)
            itemView.setOnClickListener { zCollapsibleButtonActionListener?.onCollapsibleItemClicked(currentData) }
        } else {
            applyCardBackground(targetView)
            // The row listener is cleared here because a recycled holder may still carry one from
            // an earlier full-width bind.
            itemView.setOnClickListener(null)
            targetView.setOnClickListener { zCollapsibleButtonActionListener?.onCollapsibleItemClicked(currentData) }
        }

        // ==========================================
        // 1. SETUP PADDING, TEXT & ICONS
        // ==========================================
        setPaddingFromLayoutConfigData(zCollapsibleItem, currentData?.layoutConfigData)

        if (data.shouldHideText == true) {
            zCollapsibleItem.visibility = View.GONE

            // Get the specific text data based on the expansion state (same as the text view logic)
            val activeTextData = if (data.isExpanded == true) data.expandedText else data.collapsedText

            // Extract the icon from the textData object
            val iconToRender = activeTextData?.suffixIcon

            // The icon is given grey 600 as its color and the icon-font dimension as its size.
            zCollapsibleIcon.setIconData(
                ZIconData.create(
                    iconData = iconToRender,
                    iconColor = R.color.sushi_grey_600,
                    iconSize = itemView.context.resources.getDimensionPixelOffset(R.dimen.iconfont_size)
                )
            )

        } else {
            zCollapsibleIcon.visibility = View.GONE
            // A null isExpanded is treated as collapsed, so collapsedText is shown. Both states
            // use the same style value 22.
            if (data.isExpanded == true) {
                zCollapsibleItem.setTextData(ZTextData.create(22, data.expandedText))
            } else {
                zCollapsibleItem.setTextData(ZTextData.create(22, data.collapsedText))
            }
        }

        // ==========================================
        // 2. SETUP SEPARATOR & MARGINS
        // ==========================================
        if (data.shouldShowSeparator == true) {
            // When the separator is shown, the text uses the small femto margins. Otherwise it
            // takes the wider page-side margins.
            zCollapsibleItem.setMargin(start = R.dimen.sushi_spacing_femto, end = R.dimen.sushi_spacing_femto)
            separator.visibility = View.VISIBLE
        } else {
            zCollapsibleItem.setMargin(start = R.dimen.sushi_spacing_page_side, end = R.dimen.sushi_spacing_page_side)
            separator.visibility = View.GONE
        }

        // ==========================================
        // 3. SETUP GRAVITY
        // ==========================================
        val calculatedGravity = currentData?.buttonGravity ?: android.view.Gravity.CENTER
        // Gravity falls back to CENTER when buttonGravity is null.
        zCollapsibleItem.setLayoutGravity(calculatedGravity)
    }

    // --- Card Styling Helper ---
    fun applyCardBackground(viewToStyle: View) {
        // The background uses bgColor and falls back to the surface-primary token when
        // getColorFromData yields null. The stroke falls back to grey 200 in the same way.
        val bgColorInt = itemView.context.getColorFromData(currentData?.bgColor)
            ?: viewToStyle.context.getResolvedColorToken(ColorToken.COLOR_SURFACE_PRIMARY)

        // The corner radius comes from the extra spacing dimension and the stroke width from the
        // pico one, both in pixels.
        val cornerRadiusPx = itemView.context.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat()

        val strokeColorInt = itemView.context.getColorFromData(currentData?.borderColor)
            ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_200)

        val strokeWidthPx = itemView.context.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

        setRoundedRectangleBackgroundDrawableWithStroke(
            viewToStyle,
            bgColorInt,
            cornerRadiusPx,
            strokeColorInt,
            strokeWidthPx
        )
    }
}
