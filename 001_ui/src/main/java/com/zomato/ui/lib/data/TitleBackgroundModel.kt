/*
 * Pairs a title with the container styling inherited from ContainerViewData.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleInterface
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * titleData is the only constructor property, so data-class equality and copy ignore the inherited
 * styling fields.
 */
data class TitleBackgroundModel(
    @Expose @SerializedName("title") override val titleData: TextData?,
    ) : ContainerViewData(), TitleInterface
