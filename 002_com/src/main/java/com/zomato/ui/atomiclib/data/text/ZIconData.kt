/*
 * Builds an icon's code, size, count, click action, accessibility text and colour from server
 * IconData or from loose arguments. It resolves the colour through ZColorData. The factory first
 * reduces several alias parameters to one value each, then builds the colour and picks the code.
 */
package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.text.TextUtils
import androidx.annotation.AttrRes
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ContentDescriptionProvider
import com.zomato.ui.atomiclib.utils.nonNull
import java.io.Serializable

class ZIconData private constructor(
    val icon: String,
    val size: Int?,
    val count: Int?,
    val colorData: ZColorData,
    val clickAction : ActionItemData?,
    override var contentDescription: AccessibilityVoiceOverData?
): Serializable, ContentDescriptionProvider {

    /**
     * Another name for count, which is set only from iconData.
     */
    val iconCount: Int?
        get() = count

    companion object {
        fun create(
            iconData: IconData? = null,
            icon: String? = null,
            @AttrRes colorAttr: Int = Int.MIN_VALUE,
            @ColorRes colorRes: Int = Int.MIN_VALUE,
            size : Int? = null,
            contentDescription: AccessibilityVoiceOverData? = null,
            // Other names that callers give the iconData, the colour resource and the size
            data: IconData? = null,
            @ColorRes color: Int? = null,
            @ColorRes colorResId: Int? = null,
            @ColorRes iconColor: Int? = null,
            @ColorRes bgColor: Int? = null,
            iconSize: Int? = null
        ): ZIconData {
            // data is used only when iconData is null.
            val iconData = iconData ?: data
            // The first non-null alias wins, in this order. For example, iconColor = R.color.a
            // with color and colorResId null gives R.color.a, and colorRes is used only when all
            // four are null.
            val colorRes = color ?: colorResId ?: iconColor ?: bgColor ?: colorRes
            val size = iconSize ?: size
            // The icon data's colour is passed as colorData, which getColor tries before the
            // attribute and the resource.
            val colorData = ZColorData.create(iconData?.color, colorAttr, colorRes)
            // A non-empty code from iconData takes priority over the icon string, and when both
            // are null or empty the code is an empty string.
            val iconCode = when {
                !TextUtils.isEmpty(iconData?.code) -> iconData?.code.nonNull()
                !TextUtils.isEmpty(icon) -> icon.nonNull()
                else -> ""
            }

            // The size from iconData overrides the size argument, but the contentDescription
            // argument overrides the one in iconData.
            return ZIconData(
                iconCode,
                iconData?.size ?: size,
                iconData?.count,
                colorData,
                iconData?.clickAction,
                contentDescription ?: iconData?.contentDescription
            )
        }
    }
    /**
     * Both getColor overloads pass straight through to colorData.
     */
    @CallSuper
    @ColorInt
    fun getColor(context: Context): Int = colorData.getColor(context)

    @CallSuper
    @ColorInt
    fun getColor(context: Context, @ColorInt defaultColor: Int): Int = colorData.getColor(context, defaultColor)
}
