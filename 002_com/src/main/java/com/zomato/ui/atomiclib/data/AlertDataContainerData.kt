/*
 * Groups alert items with border and background colours; because it is a plain class and not a
 * data class, instances compare by identity.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AlertDataContainerData (

    @SerializedName("items") @Expose val items : List<AlertDataContainerDataItem>? = null,
    @SerializedName("border_color") @Expose val borderColor : ColorData? = null,
    @SerializedName("bg_color") @Expose val bgColor : ColorData? = null
) : Serializable
