/*
 * Holds what a share action carries, read from JSON: text, a URL, an image given either as a URL
 * string or as ImageData, a flag to skip image cropping, and tracking entries. As an ActionData it
 * can be passed wherever actions are handled.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/**
 * This is a plain class, not a data class, so two instances are equal only when they are the same
 * object. Any field is null when its key is missing.
 */
class ShareActionData(@SerializedName("text")
                      @Expose
                      val text: String? = null,
                      @Expose
                      @SerializedName("url")
                      val url: String? = null,
                      @Expose
                      @SerializedName("image_url")
                      val imageUrl: String? = null,
                      @Expose
                      @SerializedName("image")
                      val image: ImageData? = null,
                      @Expose
                      @SerializedName("no_crop")
                      val shouldSkipImageCrop: Boolean? = null,
                      @Expose
                      @SerializedName("tracking_data")
                      val trackingData: List<TrackingData>? = null) : ActionData
