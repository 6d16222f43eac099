/*
 * Turns a BaseRadioButton5Data into the ZRadioButton5Data model that a list shows as a selectable
 * radio-button row. The companion create wraps the raw title, subtitles and right-side titles in
 * ZTextData with fixed styling and wraps the image in ZImageData. It passes the other fields
 * straight through, then sets tracking data and corner radii on the new instance. isSelected,
 * bgColor and parentId are mutable, so list code can change them after creation.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type5

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ParentIdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.TagInterface
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem
import com.zomato.ui.snippet.commons.R

import java.io.Serializable

/**
 * The constructor is positional, and create depends on this exact parameter order, so adding or
 * reordering parameters means updating that call too.
 */
class ZRadioButton5Data(override val id: String?, val value: String?, val metaData: Map<String, String>?, val titleData: ZTextData?, override val tagData: TagData?, val topTagsData: List<TagData>?, val subtitleData: ZTextData?, val subtitle2Data: ZTextData?, val stepper: StepperData?, val button: ButtonData?, val imageData: ZImageData?, var isSelected: Boolean, val selectedBorderColor: ColorData?, val postBody: String?, val rightTitleData: ZTextData?, val iconColorData: ColorData?, override val clickAction: ActionItemData?, override val secondaryClickActions: List<ActionItemData>?, override var bgColor: ColorData?, val bottomRightTitleData: ZTextData?, val elevation: Float?, val submitActions: List<ActionItemData>?, override var parentId: String?) : InteractiveBaseSnippetData(), ParentIdentifierInterface, UniversalRvData, CollectionItem, BackgroundColorProvider, TagInterface, Serializable {
    val image2Data: ZImageData? = null
    /**
     * Always returns true, so click tracking is off for this snippet whatever tracking data it
     * holds.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    companion object {
        fun create(data: BaseRadioButton5Data): ZRadioButton5Data {
            // Arguments are positional and must follow the constructor order. Title and subtitles
            // are capped at two lines. Both subtitles and rightTitle get sushi_grey_700, and
            // bottomRightTitle gets sushi_grey_900. isDefaultSelected == true turns null into
            // false, so a row starts unselected unless the source says true.
            val z5 = ZRadioButton5Data(
                    data.id,
                    data.value,
                    data.metaData,
                    ZTextData.create(35,
                            data.titleData,
                            maxLines = 2), data.tagData, data.topTagsData,
                    ZTextData.create(22,
                            data.subtitleData,
                            colorResId = R.color.sushi_grey_700,
                            maxLines = 2),
                    ZTextData.create(13,
                            data.subtitle2Data,
                            colorResId = R.color.sushi_grey_700,
                            maxLines = 2),
                    data.stepper,
                    data.buttonData,
                    ZImageData.create(data.imageData),
                    data.isDefaultSelected == true,
                    data.selectedBorderColor,
                    data.postBody,
                    ZTextData.create(22,
                            data.rightTitle,
                            colorResId = R.color.sushi_grey_700),
                    data.iconColor,
                    data.clickAction,
                    data.secondaryClickActions,
                    data.bgColor,
                    ZTextData.create(33,
                            data.bottomRightTitle,
                            colorResId = R.color.sushi_grey_900),
                    data.elevation,
                    data.submitActions,
                    data.parentId
            )
            // This call runs on the built instance, so it must come after construction; data is
            // the source it reads from.
            z5.extractAndSaveBaseTrackingData(data)
            // Corner radii are not constructor parameters, so they are set on the instance before
            // it is returned.
            z5.topRadius = data.topRadius
            z5.bottomRadius = data.bottomRadius
            return z5
        }
    }
}
