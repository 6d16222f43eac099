/*
 * Builds the UI-side model for a progress circle card from its network counterpart, for a recycler
 * list that reads spacing and span settings from it. The companion factory converts both titles to
 * ZTextData and converts the nested progress model. All other fields are copied across unchanged.
 */
package com.zomato.ui.lib.data.progress

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigProvider
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.RibbonData
import com.zomato.ui.lib.data.TitleBackgroundModel

/**
 * spacingConfiguration, spanLayoutConfig and progressCircleSize are mutable, and the factory
 * leaves them null, so callers set them after creation.
 */
data class ZProgressCircleDataType1(
    val cardDetailData: ContainerViewData?,
    val ribbonData: RibbonData?,
    val titleData: ZTextData,
    val subTitleData: ZTextData,
    val footerData: TitleBackgroundModel?,
    val progressData: ZProgressCircleModel?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var progressCircleSize: Int? = null
) : BaseSnippetData(), UniversalRvData, CollectionItem, SpacingConfigurationHolder, SpanLayoutConfigProvider {

    companion object {

        fun getFromNetworkData(data: ProgressCircleDataType1): ZProgressCircleDataType1 {
            // The arguments are positional and must follow the constructor order. A null progress
            // gives a null progressData rather than an empty model. extractAndSaveBaseTrackingData
            // runs on the new instance inside apply, after it is built.
            return ZProgressCircleDataType1(
                data.cardDetailData,
                data.ribbonData,
                ZTextData.create(13, data.titleData),
                ZTextData.create(13, data.subtitleData),
                data.footerData,
                data.progress?.let { ZProgressCircleModel.getFromNetworkData(it) },
            ).apply { extractAndSaveBaseTrackingData(data) }
        }
    }
}
