/*
 * The list of snippet items of one type, as a response carries it under "items".
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnippetItemListResponse<T>(
    @SerializedName("items")
    @Expose
    val itemList: List<T>? = null
) : Serializable
