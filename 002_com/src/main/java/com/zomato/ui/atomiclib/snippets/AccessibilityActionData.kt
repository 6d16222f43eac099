/*
 * Holds one accessibility action, a label plus a click action, which Gson reads from the
 * label_text and click_action keys.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ActionItemInterface

import java.io.Serializable

/**
 * Both properties default to null, so Kotlin also generates a no-arg constructor, and a key
 * missing from the payload leaves its property null.
 */
data class AccessibilityActionData(
    @Expose
    @SerializedName("label_text")
    val label: String? = null,

    @Expose
    @SerializedName("click_action")
    override val actionItemData: ActionItemData? = null) : Serializable, ActionItemInterface
