/*
 * Describes one loader message parsed from JSON: optional title text under the key title and an
 * optional id, exposed through the title and identifier interfaces.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.TitleInterface
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class LoaderData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
) : Serializable, TitleInterface, IdentifierInterface
