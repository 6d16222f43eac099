/*
 * Gson model for one tooltip entry with a title, subtitle, image, click action and selection
 * config. It implements ImageDTInterface and ActionItemInterface by overriding their properties
 * with these parsed fields, and takes its tracking data from BaseTrackingData.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionItemInterface
import com.zomato.ui.atomiclib.data.interfaces.ImageDTInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every field defaults to null, so an entry whose JSON lacks a key still parses, and callers must
 * handle each part being absent.
 */
data class TooltipType1ItemData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("click_action")
    override val actionItemData: ActionItemData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("selection_config")
    val selectionConfig: ToolTipSelectionConfig? = null
) : BaseTrackingData(), ImageDTInterface, ActionItemInterface
