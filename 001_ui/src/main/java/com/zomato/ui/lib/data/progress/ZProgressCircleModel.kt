/*
 * Maps network ProgressCircleModel data to a Serializable progress-circle UI model, passing every
 * value through except title and subtitle.
 */
package com.zomato.ui.lib.data.progress

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

data class ZProgressCircleModel(
    val progressValue: Float?,
    val titleData: ZTextData?,
    val iconData: IconData?,
    val subTitleData: ZTextData,
    val activeColor: ColorData?,
    val inactiveColor: ColorData?
) : Serializable {
    companion object {
        /**
         * Title and subtitle both go through ZTextData.create with the same first argument 13;
         * other fields are copied unchanged, so network nulls stay null.
         */
        fun getFromNetworkData(data: ProgressCircleModel): ZProgressCircleModel {
            return ZProgressCircleModel(
                progressValue = data.progressValue,
                titleData = ZTextData.create(13, data.titleData),
                iconData = data.iconData,
                subTitleData = ZTextData.create(13, data.subtitleData),
                activeColor = data.activeColor,
                inactiveColor = data.inactiveColor
            )
        }
    }
}
