/*
 * Gson-mapped table cell or column entry with title, subtitle, tag and layout weight.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TableColumnRowData (
    @SerializedName("title") @Expose private val title: TextData? = null,
    @SerializedName("subtitle") @Expose private val subtitle: TextData? = null,
    @SerializedName("weight") @Expose private val weight: Float? = 1.0f,
    @SerializedName("tag") @Expose private val tag: TagData? = null
) : Serializable
