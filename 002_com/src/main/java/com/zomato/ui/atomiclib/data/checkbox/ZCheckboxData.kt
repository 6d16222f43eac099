/*
 * Turns a nullable CheckBoxData into a non-null item that implements UniversalRvData and
 * IdentifierInterface, with ZTextData built for the title and subtitle. The create method is the
 * bridge: missing input becomes false flags and default-built texts, and the two styling booleans
 * pass through unchanged.
 */
package com.zomato.ui.atomiclib.data.checkbox

import androidx.annotation.ColorRes
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * id overrides IdentifierInterface. isChecked and isMandatory are var, so the item's state can
 * change after it is built.
 */
data class ZCheckboxData(override val id: String?,
                         var isChecked: Boolean,
                         val text: ZTextData,
                         val subtitle: ZTextData,
                         val clickActionData: ActionItemData? = null,
                         val makeTextStyleBold: Boolean = false,
                         val applyFontSize: Boolean = false,
                         var isMandatory: Boolean = false): Serializable,
    IdentifierInterface, UniversalRvData {

    companion object {
        /**
         * A null checkBoxData still gives an item with a null id and with isChecked and
         * isMandatory set to false, because null == true is false. Int.MIN_VALUE is the default
         * for both color arguments and is passed to ZTextData.create as defaultColor.
         */
        fun create(checkBoxData: CheckBoxData?,
                   @ColorRes textColorRes: Int = Int.MIN_VALUE,
                   @ColorRes subtitleColorRes: Int = Int.MIN_VALUE,
                   makeTextStyleBold: Boolean = false,
                   applyFontSize: Boolean = false): ZCheckboxData {
            return ZCheckboxData(
                id = checkBoxData?.id,
                isChecked = checkBoxData?.isChecked == true,
                text = ZTextData.create(
                    24,
                    data = checkBoxData?.text,
                    defaultColor = textColorRes),
                subtitle = ZTextData.create(
                    13,
                    data = checkBoxData?.subtitle,
                    defaultColor = subtitleColorRes),
                clickActionData = checkBoxData?.clickActionData,
                makeTextStyleBold = makeTextStyleBold,
                applyFontSize = applyFontSize,
                isMandatory = checkBoxData?.isMandatory == true)
        }
    }
}
