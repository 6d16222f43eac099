/*
 * Represents one action as a type string with loosely typed data, plus an identifier, postback
 * params, interaction id and trigger limits. Only type and data carry Gson annotations. The
 * companion holds JSON key names and two type values.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.ActionHandlerFlowTypeProvider
import java.io.Serializable

open class ActionItemData(
        @SerializedName("type")
        @Expose
        var actionType: String? = null,

        @SerializedName("data")
        @Expose
        var actionData: Any? = null,

        var actionIdentifier: Int = Int.MIN_VALUE,

        var postBackParams: String? = null,

        var interactionId: String? = null,

        val maxTriggerCount: Int = Int.MAX_VALUE,

        val maxTriggerCountScope: String? = null

) : Serializable, ActionHandlerFlowTypeProvider {
    companion object {
        const val TYPE: String = "type"
        const val DESERIALIZER_TYPE: String = "deserializer_type"
        const val POSTBACK_PARAMS: String = "postback_params"
        const val INTERACTION_ID:  String = "interaction_id"
        const val MAX_TRIGGER_COUNT:  String = "max_trigger_count"
        const val MAX_TRIGGER_COUNT_SCOPE:  String = "max_trigger_count_scope"
        const val TYPE_DEEPLINK = "deeplink"
        const val TYPE_REMOVE_SNIPPET = "remove_snippet"
    }

    /**
     * Declared in the body rather than the constructor, so neither the constructor nor copy sets
     * it.
     */
    override var alternateFlowTypeHandling: String? = null

    var snippetIdentifier: String? = null

    /**
     * Written by hand because this is not a data class. It builds a new instance from the seven
     * constructor values only, so alternateFlowTypeHandling and snippetIdentifier start null in
     * the copy. The same actionData reference is passed along, not duplicated.
     */
    fun copy(
            actionType: String? = this.actionType,
            actionData: Any? = this.actionData,
            actionIdentifier: Int = this.actionIdentifier,
            postBackParams: String? = this.postBackParams,
            interactionId: String? = this.interactionId,
            maxTriggerCount: Int = this.maxTriggerCount,
            maxTriggerCountScope: String? = this.maxTriggerCountScope
    ): ActionItemData = ActionItemData(actionType, actionData, actionIdentifier, postBackParams, interactionId,
            maxTriggerCount, maxTriggerCountScope)

}
