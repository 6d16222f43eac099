/*
 * Gson-parsed payload with optional success and failure actions plus a post body string, usable
 * wherever an ActionData is accepted; every field defaults to null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class AddMoneyFlowClickActionData(
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null,
    @SerializedName("failure_action") @Expose val failureAction: ActionItemData? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null
) : ActionData
