/*
 * Turns a network snippet model into the display model that a recycler list renders. The
 * constructor holds the texts, icons, tags, toggle button and layout settings. The companion
 * factory builds an instance from a V2ImageTextSnippetDataType22 and changes that source object
 * while doing so. Spacing, span layout and the toggle button are exposed through the implemented
 * interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigProvider
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonStateHandler
import com.zomato.ui.snippet.commons.R

/**
 * This data class is created to render V2ImageTextSnippetDataType22.
 */
data class ZV2ImageTextSnippetDataType22(
    val iconData: ZIconData? = null,
    val tagData: TagData? = null,
    val imageData: ZImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val subtitle5Data: ZTextData? = null,
    override val rightToggleButton: ToggleButtonData? = null,
    val clickAction: ActionItemData? = null,
    val subtitleIcon: IconData? = null,
    val subtitle2Icon: IconData? = null,
    val subtitle3Icon: IconData? = null,
    val subtitle5Icon: IconData? = null,
    val tags: List<TagData>? = null,
    val gradientColorData: GradientColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    var marginLayoutConfig: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(), UniversalRvData, CollectionItem, SpacingConfigurationHolder, SpanLayoutConfigProvider,
    ToggleButtonStateHandler {

    companion object {
        /**
         * When the caller passes no margin config, each call builds a fresh default
         * LayoutConfigData, so instances never share one.
         */
        fun getFromNetworkData(data: V2ImageTextSnippetDataType22, marginLayoutConfig: LayoutConfigData = LayoutConfigData()): ZV2ImageTextSnippetDataType22 {
            // Inside with(data), the bare names resolve against the network object unless a local
            // value has the same name, such as the captured icons below.
            return with(data) {
                // This value is the prefix icon of subtitleData, not of titleData, and it is
                // passed on as subtitleIcon.
                val titleIcon = subtitleData?.prefixIcon
                val subtitle2Icon = subtitle2Data?.prefixIcon
                val subtitle3Icon = subtitle3Data?.prefixIcon
                // subtitle4Data is neither read nor cleared here, so it keeps any prefix icon it
                // has inside its text.
                val subtitle5Icon = subtitle5Data?.prefixIcon
                // The prefix icons are shown separately, so they are removed from the texts
                subtitleData?.prefixIcon = null
                // These writes change the caller's object, and they must come after the reads
                // above. If the same network object is converted a second time, every captured
                // icon is null.
                subtitle2Data?.prefixIcon = null
                subtitle3Data?.prefixIcon = null
                subtitle5Data?.prefixIcon = null
                // Each text goes through ZTextData.create with its own numeric argument and
                // default colour. subtitle3 takes a theme attribute instead of a colour resource.
                // The image is always wrapped, with a grey background colour, even when imageData
                // is null.
                ZV2ImageTextSnippetDataType22(
                    iconData = iconData?.let { ZIconData.create(data = it) },
                    tagData = tagData,
                    imageData = ZImageData.create(data = imageData, bgColor = R.color.sushi_grey_100),
                    titleData = ZTextData.create(34, titleData),
                    subtitleData = ZTextData.create(23, subtitleData, defaultColor = R.color.sushi_grey_900),
                    subtitle2Data = ZTextData.create(23, subtitle2Data, defaultColor = R.color.sushi_grey_900),
                    subtitle3Data = ZTextData.create(12, subtitle3Data, defaultTextColorAttr = R.attr.color_text_default),
                    subtitle4Data = ZTextData.create(23, subtitle4Data, defaultColor = R.color.sushi_grey_900),
                    subtitle5Data = ZTextData.create(23, subtitle5Data),
                    rightToggleButton = toggleButtonData,
                    clickAction = clickAction,
                    subtitleIcon = titleIcon,
                    subtitle2Icon = subtitle2Icon,
                    subtitle3Icon = subtitle3Icon,
                    subtitle5Icon = subtitle5Icon,
                    tags = tags,
                    gradientColorData = gradientData,
                    spanLayoutConfig = spanLayoutConfig,
                    marginLayoutConfig = marginLayoutConfig
                ).apply {
                    // Running inside apply hands the network object to the new instance while
                    // keeping the built snippet as the value of with, and so as the return value.
                    extractAndSaveBaseTrackingData(data)
                }
            }
        }
    }
}
