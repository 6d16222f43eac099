/*
 * One table row: a Gson-mapped list of cells, null when "items" is absent.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TableRowsData(
    @SerializedName("items") @Expose private val items: List<TableColumnRowData>? = null
): Serializable
