/*
 * Builds the display model for a type-3 radio button from a RadioButton3Data source. Raw text and
 * image fields become styled ZTextData and ZImageData, and the other fields are copied through
 * unchanged. The constructor is private, so create is the only way to get an instance, and
 * styling, the selection default, tracking, radius and decoration settings are always applied
 * together. Only isSelected and bgColor can change after creation.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.interfaces.PayloadProvider
import com.zomato.ui.atomiclib.data.interfaces.PostBodyInterface
import com.zomato.ui.atomiclib.data.interfaces.SelectableItem
import com.zomato.ui.atomiclib.data.interfaces.TagInterface
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem
import com.zomato.ui.snippet.commons.R

/**
 * Overrides id, tagData, isSelected, postBody, clickAction, secondaryClickActions, bgColor and
 * payload so that shared list and selection code can read them through the implemented interfaces.
 */
class ZRadioButton3Data private constructor(
    override val id: String?,
    val titleData: ZTextData?,
    override val tagData: TagData?,
    val subtitleData: ZTextData?,
    val button: ButtonData?,
    val imageData: ZImageData?,
    override var isSelected: Boolean?,
    val selectedBorderColor: ColorData?,
    override val postBody: String?,
    val rightTitleData: ZTextData?,
    val iconColorData: ColorData?,
    override val clickAction: ActionItemData?,
    override val secondaryClickActions: List<ActionItemData>?,
    override var bgColor: ColorData?,
    val bottomRightTitleData: ZTextData?,
    val elevation: Float?,
    override val payload: ActionItemData?
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    CollectionItem,
    BackgroundColorProvider,
    TagInterface,
    SelectableItem,
    PayloadProvider,
    IdentifierInterface,
PostBodyInterface{

    /**
     * Returns true for every instance, whatever its data.
     */
    override fun disableClickTracking(): Boolean = true

    companion object {
        /**
         * Each text field gets a fixed numeric first argument and colour: subtitle and right title
         * share 22 with grey 700, bottom right title uses 33 with grey 900, and title uses 35 with
         * no colour override.
         */
        fun create(data: RadioButton3Data): ZRadioButton3Data {
            // isDefaultSelected == true maps both null and false to false, so a new item starts
            // selected only when the source explicitly says true.
            val radioButtonData =
                ZRadioButton3Data(
                    id = data.id,
                    titleData =
                        ZTextData.Companion.create(
                            35,
                            data.titleData
                        ),
                    tagData = data.tagData,
                    subtitleData =
                        ZTextData.Companion.create(
                            22,
                            data.subtitleData,
                            textColor = R.color.sushi_grey_700
                        ),
                    button = data.buttonData,
                    imageData =
                        ZImageData.Companion.create(data.imageData),
                    isSelected = data.isDefaultSelected == true,
                    selectedBorderColor = data.selectedBorderColor,
                    postBody = data.postBody,
                    rightTitleData =
                        ZTextData.Companion.create(
                            22,
                            data.rightTitle,
                            textColor = R.color.sushi_grey_700
                        ),
                    iconColorData = data.iconColor,
                    clickAction = data.clickAction,
                    secondaryClickActions = data.secondaryClickActions,
                    bgColor = data.bgColor,
                    bottomRightTitleData =
                        ZTextData.Companion.create(
                            33,
                            data.bottomRightTitle,
                            textColor = R.color.sushi_grey_900
                        ),
                    elevation = data.elevation,
                    payload = data.payload
                )
            // Runs on the built instance and receives the whole source object, before the radius
            // and decoration fields are copied.
            radioButtonData.extractAndSaveBaseTrackingData(data)
            // topRadius, bottomRadius and shouldUseDecoration are not constructor parameters, so
            // they must be assigned here. Without these lines the source's corner and decoration
            // settings would be dropped.
            radioButtonData.topRadius = data.topRadius
            radioButtonData.bottomRadius = data.bottomRadius
            radioButtonData.shouldUseDecoration = data.shouldUseDecoration
            return radioButtonData
        }
    }

}
