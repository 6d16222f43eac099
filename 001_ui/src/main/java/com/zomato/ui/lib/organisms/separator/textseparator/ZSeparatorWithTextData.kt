/*
 * Gson-mapped model for one separator-with-text row in a list. Only the separator config comes
 * from the "separator" key. Background colour and item spacing come through the list interfaces.
 */
package com.zomato.ui.lib.organisms.separator.textseparator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingInterface

/**
 * As a data class, equals and hashCode compare separator, bgColor and itemSpacing.
 */
data class ZSeparatorWithTextData(
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator?,
    override var bgColor: ColorData? = null,
    // Transient, as it shadows BaseSnippetData's itemSpacing field, which Gson may not bind twice.
    @Transient override var itemSpacing: ItemSpacing? = null
) : BaseSnippetData(),
    UniversalRvData, BackgroundColorProvider, ItemSpacingInterface
