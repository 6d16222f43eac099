/*
 * Holds the snippet's top strip, which is only a title read from the "title" key and exposed
 * through TitleInterface.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleInterface
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TopContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
) : TitleInterface, Serializable
