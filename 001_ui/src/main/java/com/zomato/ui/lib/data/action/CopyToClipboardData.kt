/*
 * Defines an action that copies text to the clipboard, with an optional success message and a flag
 * for hiding the toast.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * text and shouldHideToast are var so they can be changed after parsing.
 */
data class CopyToClipboardData(
    @Expose @SerializedName("text") var text: String? = null,
    @Expose @SerializedName("should_hide_toast") var shouldHideToast: Boolean? = null,
    @Expose @SerializedName("success_message") val successMessage: String? = null
    )
    : ActionData
