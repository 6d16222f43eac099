/*
 * Holds one colour choice, made of a server colour, a theme attribute and a colour resource, and
 * turns it into a colour int when asked. The factory fills in a fallback resource, and getColor
 * tries each source in a fixed order before using a default the caller supplies.
 */
package com.zomato.ui.atomiclib.data.text

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import com.zomato.ui.atomiclib.utils.getPrimaryTextColor
import java.io.Serializable

class ZColorData private constructor(
    @ColorRes val colorRes: Int,
    @AttrRes val colorAttr: Int,
    val colorData: ColorData?
) : Serializable {

    @CallSuper
    @ColorInt
    fun getColor(context: Context): Int = getColor(context, context.getPrimaryTextColor())

    @CallSuper
    @ColorInt
    fun getColor(context: Context, @ColorInt defaultColor: Int): Int {
        // Sources are tried in this order: the colour resolved by the client bridge, then
        // colorData, then the attribute, then the resource, with the first value found winning.
        val uiKitBridgeProvider = AtomicUiKit.uiKitBridgeProvider
        val colorInt = uiKitBridgeProvider?.getResolvedColorFromClient(
            context = context,
            colorData = colorData
        )

        // Int.MIN_VALUE marks an unset attribute or resource
        return when {
            uiKitBridgeProvider != null && colorInt != null -> colorInt
            colorData != null -> colorData.getColorFromDataWithTransparency(context)
            // The attribute is used only when its id names an attr resource, so a plain colour id
            // passed as colorAttr drops through to colorRes.
            colorAttr != Int.MIN_VALUE && context.resources.getResourceTypeName(colorAttr) == "attr" ->
                context.getColorFromAttr(colorAttr)
            colorRes != Int.MIN_VALUE -> ContextCompat.getColor(context, colorRes)
            else -> null
        } ?: defaultColor
    }
    companion object {
        /**
         * An unset colorRes is replaced by defaultColorRes, so colorRes = MIN_VALUE with
         * defaultColorRes = R.color.x stores R.color.x, and with neither given it stays MIN_VALUE.
         */
        fun create(
            colorData: ColorData?,
            @AttrRes colorAttr: Int = Int.MIN_VALUE,
            @ColorRes colorRes: Int = Int.MIN_VALUE,
            @ColorRes defaultColorRes: Int? = null
        ) = ZColorData(colorRes.takeIf { it != Int.MIN_VALUE } ?: defaultColorRes ?: colorRes, colorAttr, colorData)
    }
}
