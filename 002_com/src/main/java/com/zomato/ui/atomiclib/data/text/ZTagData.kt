/*
 * Assembles a tag's background colour, text, border colour, type, layout settings and gradient
 * from server TagData plus resource and attribute overrides. Each part is built on its own through
 * ZColorData.create or ZTextData.create, and the result is a UniversalRvData item.
 */
package com.zomato.ui.atomiclib.data.text

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import com.zomato.ui.atomiclib.annotations.ZTextViewType
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZTagData private constructor(
    val tagColor: ZColorData,
    val zTextData: ZTextData,
    val tagType : Int,
    val borderColor: ZColorData?,
    val layoutConfigData: LayoutConfigData?,
    val gradientColorData: GradientColorData?
) : UniversalRvData {
    companion object {
        fun create(
            tagData: TagData?,
            @ColorRes bgColorRes: Int = Int.MIN_VALUE,
            @AttrRes bgColorAttr: Int = Int.MIN_VALUE,

            @ColorRes textColorRes: Int = Int.MIN_VALUE,
            @AttrRes textColorAttr: Int = Int.MIN_VALUE,

            tagType : Int = 0,
            @ColorRes borderColor: Int = Int.MIN_VALUE,
            @ZTextViewType textViewType: Int? = null,
            layoutConfigData: LayoutConfigData? = LayoutConfigData(),

            @ColorRes iconStartColorRes : Int = Int.MIN_VALUE
        ): ZTagData {
            // The tag data's colour, when present, is tried before bgColorAttr and bgColorRes.
            val tagColor =  ZColorData.create(
                colorData = tagData?.tagColorData,
                colorAttr = bgColorAttr,
                colorRes = bgColorRes
            )

            // When textViewType is null the text uses type 26. The text colour overrides and
            // iconStartColorRes go only into the text data.
            val tagText =  ZTextData.create(
                dataType = textViewType ?: 26,
                colorAttr = textColorAttr,
                colorRes = textColorRes,
                textData = tagData?.tagText,
                iconStartColorRes = iconStartColorRes
            )

            // The border takes no attribute, so only tagData's border colour or the borderColor
            // resource can supply it.
            val borderColorData = ZColorData.create(
                colorRes = borderColor,
                colorData =  tagData?.borderColor
            )
            // borderColor is always an object, even when nothing is set. layoutConfigData defaults
            // to a new LayoutConfigData, but an explicit null is kept as null.
            return ZTagData(
                tagColor = tagColor,
                zTextData = tagText,
                tagType = tagType,
                borderColor =borderColorData,
                layoutConfigData = layoutConfigData,
                gradientColorData = tagData?.gradientColorData
            )
        }
    }
}
