/*
 * Holds the settings for one text item as a mutable data class. Every property has a default, so a
 * caller can set only the fields it needs, and equality and copy cover all of them.
 */
package com.zomato.ui.lib.data.ztextview

import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import java.io.Serializable

/**
 * The three colour fields default to Int.MIN_VALUE rather than null, so that value marks an unset
 * colour. Width and height default to WRAP_CONTENT, and each item gets its own LayoutConfigData.
 * Java serialization needs every non-null property's type to be Serializable as well.
 */
data class ZTextViewItemData(
    var textData: ZTextData? = null,
    var text: TextData? = null,
    @AttrRes var textColorAttr: Int = Int.MIN_VALUE,
    @ColorRes var staticColor: Int = Int.MIN_VALUE,
    var drawableLeft: IconData? = null,
    var drawableRight: IconData? = null,
    var itemClickIdentifier: String? = null,
    var action: ActionItemData? = null,
    var widthType: Int? = ViewGroup.LayoutParams.WRAP_CONTENT,
    var heightType: Int? = ViewGroup.LayoutParams.WRAP_CONTENT,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var shouldUseDecoration: Boolean? = null,
    var highlightData: SnippetHighlightData? = null,
    @ColorInt var resolvedColor: Int = Int.MIN_VALUE,
    var isTitleMarkdownClickable: Boolean? = null
) : Serializable
