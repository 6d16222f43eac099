/*
 * Holds the display and behaviour settings of a stepper, and converts a nullable network
 * StepperData into it through the companion factory. The factory fills in defaults for missing
 * fields and turns the string count type into an integer flag. It then copies tracking data from
 * the source onto the result, so a new instance is complete only after that final step.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.zomato.ui.atomiclib.annotations.ZTextViewType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class ZStepperData(
    val title: ZTextData? = null,
    val size: String = "normal",
    val clickAction: ActionItemData? = null,
    var count: Int = 0,
    val countType: Int = 1, // 1 by default, 0 for a binary stepper
    val activeState: StepperState = StepperState.EnabledState,
    @ZTextViewType val disabledMessageTextViewType: Int? = null,
    val limitConfigData: BaseLimitConfigData? = null,
    val colorConfig: StepperColorConfig? = null,
    val secondaryClickActions: List<ActionItemData>? = null
): BaseTrackingData(), Serializable {

    companion object {
        fun getFromNetworkData(stepperData: StepperData?, @ZTextViewType disabledMessageTextViewType: Int? = null): ZStepperData?{
            return stepperData?.let {
                ZStepperData(
                    title = ZTextData.create(23, it.title),
                    size = it.size ?: "normal",
                    clickAction = it.clickAction,
                    count = it.count ?: 0,
                    countType = if(it.countType != "binary") 1 else 0,
                    activeState = it.activeState ?: StepperState.EnabledState,
                    disabledMessageTextViewType = disabledMessageTextViewType,
                    limitConfigData = it.limitConfigData,
                    colorConfig = it.colorConfig,
                    secondaryClickActions = it.secondaryClickActions
                ).also {
                    // Inside also, it is the new ZStepperData, while stepperData is the original
                    // network model whose tracking fields are passed on.
                    it.extractAndSaveBaseTrackingData(stepperData)
                }
            }
        }
    }
}
