/*
 * Holds the data for one text-view list item: a required main text, an optional subtitle and right
 * icon, plus the background, border, corner-radius, spacing, highlight, padding and click settings
 * that the many implemented interfaces ask for. The class has no body, so every interface member
 * is a constructor property and the object only carries data. Most properties are `var` and can be
 * changed after construction, while `id`, `comparisonHash`, `sideType`, `snippetBgColour`,
 * `containerViewData`, `zTriangleData` and `clickActionData` are `val` and stay fixed.
 */
package com.zomato.ui.lib.data.ztextview

import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusProvider
import com.zomato.ui.atomiclib.data.interfaces.DiffUtilDataInterface
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.InactivableItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SingleItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.RemoveOffsetInterface
import com.zomato.ui.atomiclib.utils.rv.interfaces.RoundedShapeInterface
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.zigzag.ZigZagSuccessDecoratorData
import com.zomato.ui.lib.organisms.snippets.helper.BorderColorProvider
import com.zomato.ui.lib.utils.rv.data.ZTriangleData
import java.io.Serializable

/**
 * Only `textViewItemData` has no default, so the smallest call passes just the main text.
 * Visibility then starts as `View.VISIBLE`, `maxLines` as `Int.MIN_VALUE`, `isInactive` as false
 * and every other property as null. Because the class is `Serializable`, Java serialization of an
 * instance only succeeds if every non-null property value is itself serializable. Otherwise it
 * throws `NotSerializableException`. The class is `open`, so subclasses inherit all of these
 * properties.
 */
open class ZTextViewItemRendererData(
    var textViewItemData: ZTextViewItemData,
    var visiblity: Int? = View.VISIBLE,
    var subtitleTextViewItemData: ZTextViewItemData? = null,
    var rightIconData: IconData? = null,
    val snippetBgColour: ZColorData? = null,
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var isInactive: Boolean = false,
    var maxLines: Int = Int.MIN_VALUE,
    override val sideType: Int? = null,
    override val id: String? = null,
    override var cornerRadius: Int? = null,
    override val comparisonHash: String? = null,
    val containerViewData: ContainerViewData? = null,
    override var identificationData: IdentificationData? = null,
    val zTriangleData: ZTriangleData? = null,
    override var borderColor: ColorData? = null,
    var cornerRadiusData: Float? = null,
    val clickActionData: ActionItemData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var border: Border? = null,
    override var shouldUseDecoration: Boolean? = null,
    override var highlightData: SnippetHighlightData? = null,
    override var shouldUseBorderDecoration: Boolean? = null,
    var snippetPaddingConfig: SnippetPaddingConfigData? = null,
    override var shouldRemoveOffset: Boolean? = null,
    override var itemSpacing: ItemSpacing? = null
) : BaseSnippetData(), UniversalRvData, BackgroundColorProvider, Serializable,
    SpacingConfigurationHolder, SingleItem, InactivableItem,
    ZigZagSuccessDecoratorData, DiffUtilDataInterface, RoundedShapeInterface, BorderProvider,
    CornerRadiusProvider, BorderColorProvider, RemoveOffsetInterface {

}
