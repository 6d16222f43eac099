/*
 * Describes the right-hand part of a search bar as read from JSON: title and subtitle text, a flag
 * about the mic, an image with a separate image for the scrolled state, a tooltip, a click action,
 * a toggle and accessibility info. Gson fills each field from the JSON key in its SerializedName.
 * Several properties override interface members, so the same object can be passed to code that
 * works through the title, subtitle, tooltip, click-action and content-description interfaces.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IClickActionHandler
import com.zomato.ui.atomiclib.data.interfaces.SubtitleInterface
import com.zomato.ui.atomiclib.data.interfaces.TitleInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ToolTipProvider
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescriptionProvider
import java.io.Serializable

/**
 * Each property is nullable, so a missing JSON key leaves it null. Only contentDescription has no
 * default, so Kotlin callers must pass it, even if only as null. As a data class, its equals,
 * hashCode and copy use just these nine constructor properties, not any state inherited from
 * BaseTrackingData. shouldHideMic is a nullable Boolean, so null and false stay distinct for code
 * that reads it.
 */
data class SearchBarRightContainerData(@Expose
                                       @SerializedName("title")
                                       override val titleData: TextData? = null,
                                       @Expose
                                       @SerializedName("subtitle")
                                       override val subtitleData: TextData? = null,
                                       @Expose
                                       @SerializedName("should_hide_mic")
                                       val shouldHideMic: Boolean? = null,
                                       @Expose
                                       @SerializedName("image")
                                       val rightImage: ImageData? = null,
                                       @Expose
                                       @SerializedName("scrolled_state_image")
                                       val scrolledStateRightImage: ImageData? = null,
                                       @Expose
                                       @SerializedName("tooltip")
                                       override val toolTipDataContainer: ZTooltipDataContainer? = null,
                                       @Expose
                                       @SerializedName("click_action")
                                       override val clickAction: ActionItemData? = null,
                                       @Expose
                                       @SerializedName("toggle")
                                       val toggleData: ZToggleData? = null,
                                       @Expose
                                       @SerializedName("accessibility_info")
                                       override val contentDescription: AccessibilityVoiceOverData?
) : BaseTrackingData(), ToolTipProvider, IClickActionHandler, Serializable, TitleInterface, SubtitleInterface, ContentDescriptionProvider
