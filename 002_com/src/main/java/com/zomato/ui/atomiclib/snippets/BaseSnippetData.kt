/*
 * Defines the shared base for snippet data models, mixing fields that Gson fills from the server
 * payload with fields that list code fills in at runtime. The exposed fields cover a secondary
 * click action, accessibility text, follow-up APIs, blocker and identity data, and layout hints
 * such as corner radii, highlight, border and the offset and decoration toggles. The unannotated
 * fields describe where the item sits: grid row flags, section and grid counts, visible cards,
 * rank, item spacing, shimmer state and height. Every property is an overriding var, so one object
 * satisfies all the small interfaces, and any holder of one of those interface types can read or
 * change its slice of this shared state.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.BasicApiResponseData
import com.zomato.ui.atomiclib.data.BasicDataInterface
import com.zomato.ui.atomiclib.data.BlockerItemInterface
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentityProvider
import com.zomato.ui.atomiclib.data.NextActionParamsProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BaseShimmerInterface
import com.zomato.ui.atomiclib.data.interfaces.DynamicSnippetHeightInterface
import com.zomato.ui.atomiclib.data.interfaces.DynamicVisibleCardsInterface
import com.zomato.ui.atomiclib.data.interfaces.GridItemIdentifier
import com.zomato.ui.atomiclib.data.interfaces.SnippetMetaDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SnippetPositionalInterface
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescriptionProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.AddOffsetInterface
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggleInterface
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingInterface
import com.zomato.ui.atomiclib.utils.rv.interfaces.RemoveOffsetInterface
import com.zomato.ui.atomiclib.utils.rv.interfaces.RoundedShapeInterface
import com.zomato.ui.atomiclib.utils.rv.interfaces.SnippetHighlightInterface

import java.io.Serializable

/**
 * The class is abstract, so only subclasses are built from it. Every constructor parameter has a
 * default, so a subclass may pass none of them, and Gson still fills the exposed fields by their
 * serialized names. As a Serializable, an instance can only be written out if the objects held in
 * these fields are serializable too. Counts start at 0, the row and grid flags start at false, and
 * nullable hints stay null when absent. snippetHeight starts at Int.MIN_VALUE, so a height that
 * was never set can be told apart from a real height of 0.
 */
abstract class BaseSnippetData(
        @Expose
        @SerializedName("secondary_click_action")
        override var secondaryClickAction: ActionItemData? = null,

        @Expose
        @SerializedName("accessibility_info")
        override var contentDescription: AccessibilityVoiceOverData? = null,

        @Expose
        @SerializedName("apis")
        override var apis: List<BasicApiResponseData>? = null,

        @Expose
        @SerializedName("blocker_id")
        override var blockerId: String? = null,

        @Expose
        @SerializedName("identity")
        override var identificationData: IdentificationData? = null,

        override var visibleCards: Float? = null,

        override var isFirstRowItem: Boolean = false,

        override var isLastRowItem: Boolean = false,

        override var isGridItem: Boolean = false,

        override var sectionCount: Int = 0,

        override var totalGridItems: Int = 0,

        override var gridItemPosition: Int = 0,

        override var startShimmer: Boolean? = null,

        @Expose
        @SerializedName("top_radius")
        override var topRadius: Float? = null,

        @Expose
        @SerializedName("bottom_radius")
        override var bottomRadius: Float? = null,

        @Expose
        @SerializedName("highlight")
        override var highlightData: SnippetHighlightData? = null,

        @Expose
        @SerializedName("border_data")
        override var border: Border? = null,

        @Expose
        @SerializedName("should_remove_offset")
        override var shouldRemoveOffset: Boolean? = null,

        @Expose
        @SerializedName("should_add_offset")
        override var shouldAddOffset: Boolean? = null,

        @Expose
        @SerializedName("should_use_decoration")
        override var shouldUseDecoration: Boolean? = null,

        override var itemSpacing: ItemSpacing? = null,

        @Expose
        @SerializedName("should_use_border_decoration")
        override var shouldUseBorderDecoration: Boolean? = null,

        override var rankValue: Int? = null,

        override var snippetHeight: Int = Int.MIN_VALUE

) : BaseTrackingData(), Serializable, NextActionParamsProvider, ContentDescriptionProvider, BasicDataInterface, DynamicSnippetHeightInterface,
BlockerItemInterface, DynamicVisibleCardsInterface, SnippetPositionalInterface, GridItemIdentifier, IdentityProvider, BaseShimmerInterface,
RoundedShapeInterface, SnippetHighlightInterface, BorderProvider, RemoveOffsetInterface, DecorationToggleInterface, SnippetMetaDataProvider,
AddOffsetInterface, ItemSpacingInterface {

    // Declared in the body rather than the constructor, so subclasses cannot pass it at
    // construction, and it carries no @Expose. It starts at Int.MIN_VALUE, below any index of 0 or
    // more, until code assigns the item's position.
    override var position: Int = Int.MIN_VALUE
}
