/*
 * Gson-mapped bottom sheet table: a header, column entries, rows of cells and a bottom button.
 * Columns and row cells share the TableColumnRowData type, and UniversalRvData lets the whole
 * sheet pass as a list item.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TabularBottomSheetData (
    @Expose @SerializedName("header") private val header: TableHeaderData? = null,
    @Expose @SerializedName("table_columns") private val tableColumnData: List<TableColumnRowData>? = null,
    @Expose @SerializedName("table_rows") private val tableRowData: List<TableRowsData>? = null,
    @Expose @SerializedName("bottom_button") private val bottomButton: ButtonData? = null
) : UniversalRvData
