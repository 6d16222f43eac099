/*
 * Holds one optional title text, read from the JSON key "title", and exposes it through
 * TitleInterface.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleInterface
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class TooltipTitleState(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null) : Serializable, TitleInterface {}
