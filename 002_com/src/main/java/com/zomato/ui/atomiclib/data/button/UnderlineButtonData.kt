/*
 * Holds underline settings for a button. Gson reads the type string and color from JSON, while the
 * stroke size and vertical offset are dimension resource ids with no Gson annotations.
 */
package com.zomato.ui.atomiclib.data.button

import androidx.annotation.DimenRes
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class UnderlineButtonData : Serializable {

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("color")
    var color: ColorData? = null

    @DimenRes
    var strokeSize: Int? = null

    @DimenRes
    var yOffset: Int? = null

}
