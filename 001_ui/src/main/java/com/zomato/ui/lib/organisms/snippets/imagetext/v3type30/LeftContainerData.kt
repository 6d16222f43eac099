/*
 * Holds the left container of a snippet, read by Gson from JSON keys such as image, images,
 * bg_image and bottom_container. Every field is optional and defaults to null, and the nested
 * BottomContainerData brings its own background colour and title.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable

/**
 * Serializable, so an instance can be passed whole; any key missing from the JSON stays null.
 */
data class LeftContainerData(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("images")
    val images: List<ImageData>? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImageData: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null,
    @Expose
    @SerializedName("top_left_image")
    val topLeftImageData: ImageData? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainerData: BottomContainerData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @Expose
    @SerializedName("bottom_left_tag")
    val bottomLeftTagData: TagData? = null,
) : Serializable
