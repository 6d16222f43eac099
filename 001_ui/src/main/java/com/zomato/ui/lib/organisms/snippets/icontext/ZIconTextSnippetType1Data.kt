/*
 * Holds one icon-text snippet item read by Gson from the keys in its SerializedName annotations.
 * The background and radius fields override the shared interfaces and carry no SerializedName or
 * Expose annotation.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RoundedShapeInterface

data class ZIconTextSnippetType1Data(
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    override var bgColor: ColorData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val shouldHaveMinHeight: Boolean? = true,
    val shouldShowDashedUnderline: Boolean? = true,
) : UniversalRvData, BackgroundColorProvider, RoundedShapeInterface
