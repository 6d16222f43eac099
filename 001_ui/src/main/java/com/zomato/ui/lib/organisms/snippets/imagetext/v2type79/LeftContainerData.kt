/*
 * Holds the left side of a v2type79 image-text snippet, read from the JSON keys named in
 * @SerializedName: a title, a main image, a top-left image, an icon, a background colour and an
 * image-alignment flag. The overrides let shared code read the title, image and background through
 * common interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageInterface
import com.zomato.ui.atomiclib.data.interfaces.TitleInterface
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson-built
 * instances keep these defaults for absent keys. imageLayoutConfigData has no JSON key and starts
 * as a fresh LayoutConfigData for each instance.
 */
data class LeftContainerData (
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("top_left_image")
    @Expose
    val topLeftImageData: ImageData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("should_align_image")
    @Expose
    var shouldAlignImage: Boolean? = null,
    var imageLayoutConfigData: LayoutConfigData = LayoutConfigData()
): Serializable, BackgroundColorProvider, TitleInterface, ImageInterface
