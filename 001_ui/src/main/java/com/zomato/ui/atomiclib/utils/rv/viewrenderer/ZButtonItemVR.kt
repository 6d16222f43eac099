/*
 * Inflates a generic button row and binds ZButtonItemRendererData to its ZButtonWithLoader. After
 * the base bind, bindView places the prefix and suffix icons in one of two ways: inline in the
 * button text, in a colour chosen from the data or the theme, or as ordinary start and end
 * drawables. Partial rebinds read ButtonEnabledStatePayload and forward the enabled flag to the
 * view holder. The optional listener is handed to every holder created.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ResourceThemeResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.ZButtonActionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererImpl
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonItemViewHolder
import com.zomato.ui.snippet.commons.R

class ZButtonItemVR(val zButtonActionListener: ZButtonActionListener? = null)
    : ViewRendererImpl<ZButtonItemRendererData, ZButtonItemViewHolder>(ZButtonItemRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ZButtonItemViewHolder {

        val inflater : LayoutInflater = LayoutInflater.from(parent.context)
        val view : View = inflater.inflate(R.layout.item_res_zbutton_generic, parent, false)

        return ZButtonItemViewHolder(view, zButtonActionListener)
    }

    /**
     * The click target is the inner button found by R.id.zButton, not the whole row. A null
     * itemView gives null.
     */
    override fun getClickView(itemView: View?): View? = itemView?.findViewById(R.id.zButton)

    override fun bindView(item: ZButtonItemRendererData, holder: ZButtonItemViewHolder?) {
        super.bindView(item, holder)
        val buttonRoot:ZButtonWithLoader? = holder?.zButton
        val button:ZButton? = buttonRoot?.button

        // Binding stops silently when the holder or either button layer is missing, so no icon
        // state is touched.
        if(holder == null || buttonRoot == null || button == null) return

        if (item.zButtonItemData.isIconContinuous) {
            // Colour precedence is buttonColor from the data, then staticColor, then the theme's
            // themeColor500. A disabled item then overrides all of these with grey.
            var iconColor: Int = ResourceThemeResolver.getThemedColorFromAttr(button.context, R.attr.themeColor500)

            if (item.zButtonItemData.buttonColor != null) {
                iconColor = getColorFromData(button.context, item.zButtonItemData.buttonColor)!!
            } else if (item.zButtonItemData.staticColor != null) {
                iconColor = item.zButtonItemData.staticColor!!
            }

            val currentButtonData: ButtonData? = holder.zButton?.button?.currentData

            // Inline icons are written only when the button already holds ButtonData. Otherwise
            // the text is left as it is, but the drawables below are still cleared.
            if (currentButtonData != null) {
                val text = item.zButtonItemData.text?.text

                if(item.zButtonItemData.isEnabled == false) {
                    iconColor = ContextCompat.getColor(button.context, R.color.z_color_button_grey)
                }

                currentButtonData.modifiedCharsequence = holder.setUpContinuousIconView(
                    text, iconColor,
                    item.zButtonItemData.suffixIcon?.code,
                    item.zButtonItemData.prefixIcon?.code
                )
            }

            // Continuous icons are part of the text, so the regular drawables are cleared
            button.setDrawableEnd(button, null as Drawable?)
            button.setDrawableStart(button, null as Drawable?)
        } else {
            button.setDrawableEnd(button, item.zButtonItemData.suffixIcon?.code)
            button.setDrawableStart(button, item.zButtonItemData.prefixIcon?.code)
        }
    }

    override fun rebindView(item: ZButtonItemRendererData, holder: ZButtonItemViewHolder?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)

        // Each ButtonEnabledStatePayload is applied in order, so if one list holds several, the
        // last isEnabled wins.
        payloads.forEach { payload ->
            if (payload is ButtonEnabledStatePayload)
                holder?.updateButtonSelectedState(payload.isEnabled)
        }
    }

    class ButtonEnabledStatePayload(val id: String? = null, val isEnabled:Boolean)
}
