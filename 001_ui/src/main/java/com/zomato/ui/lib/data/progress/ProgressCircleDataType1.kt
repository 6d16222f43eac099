/*
 * Holds the data for one progress circle snippet that Gson fills from the JSON keys card, ribbon,
 * title, subtitle1, footer and progress. The subtitle1 key feeds subtitleData, which
 * DescriptiveTitleInterface exposes together with titleData. spacingConfiguration has no Gson
 * annotations and is a var, so it is set after parsing, through SpacingConfigurationHolder, for
 * use as a list item.
 */
package com.zomato.ui.lib.data.progress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.DescriptiveTitleInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.RibbonData
import com.zomato.ui.lib.data.TitleBackgroundModel

/**
 * All parameters have defaults, so absent keys stay null. The generated equals and hashCode
 * include the mutable spacingConfiguration but no state inherited from BaseSnippetData.
 */
data class ProgressCircleDataType1(
    @Expose @SerializedName("card")
    val cardDetailData: ContainerViewData? = null,
    @Expose @SerializedName("ribbon")
    val ribbonData: RibbonData? = null,
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose @SerializedName("footer")
    val footerData: TitleBackgroundModel? = null,
    @Expose @SerializedName("progress")
    val progress: ProgressCircleModel? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, CollectionItem, SpacingConfigurationHolder, DescriptiveTitleInterface {
}
