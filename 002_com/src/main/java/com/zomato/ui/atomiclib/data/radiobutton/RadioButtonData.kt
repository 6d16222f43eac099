/*
 * Holds one radio button option that Gson fills from JSON: its id, title and subtitle, colors,
 * selected and disabled flags, error text, child ids and click actions. It implements shared
 * interfaces so that list, tracking and shape code can read the option without knowing its
 * concrete type. Every field starts as null, so a key that is missing from the JSON stays null.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.DescriptiveTitleInterface
import com.zomato.ui.atomiclib.data.interfaces.IdentifierInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryClickActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.CollectionItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.RoundedShapeInterface

open class RadioButtonData :
    BaseTrackingData(),
    CollectionItem,
    UniversalRvData,
    DescriptiveTitleInterface,
    IdentifierInterface,
    BackgroundColorProvider,
    RoundedShapeInterface,
    SecondaryClickActionsProvider {

    /**
     * Gson fills this from either "id" or "identifier", so both forms of the payload map to one
     * id.
     */
    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    override val id: String? = null

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    @SerializedName("icon_color")
    @Expose
    var iconColor: ColorData? = null

    /**
     * Either key sets the initial selection, and a null value means the JSON gave no choice, which
     * is different from false.
     */
    @SerializedName(value = "default_selected", alternate = ["is_checked"])
    @Expose
    var isDefaultSelected: Boolean? = null

    /**
     * This is nullable like the selection flag, so readers must decide how to treat a missing
     * value.
     */
    @SerializedName(value = "disabled", alternate = ["is_disabled"])
    @Expose
    val isDisabled: Boolean? = null

    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null

    /**
     * These are plain id strings that refer to other snippets, not nested data.
     */
    @SerializedName("children")
    @Expose
    val snippetChildrenIDs: List<String>? = null

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    override var topRadius: Float? = null

    override var bottomRadius: Float? = null

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null

    /**
     * This is a var, unlike the single click action, so the list can be replaced after parsing.
     */
    @SerializedName("secondary_click_actions")
    @Expose
    override var secondaryClickActions: List<ActionItemData>? = null
}
