/*
 * Holds a server description of an alert, which Gson fills from JSON using the keys named in the
 * SerializedName annotations; every field is nullable, so absent keys leave the defaults in place.
 * Text, images, buttons, colours, separators and dismissal settings sit side by side with no logic
 * linking them, and a renderer reads whatever it needs. The class is open and Serializable, so it
 * can be subclassed and sent through Java serialization, and it inherits the tracking fields of
 * BaseTrackingData.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Has only a no-arg constructor, so Gson builds it through that constructor, and initial values
 * such as the true separator defaults survive when their keys are missing.
 */
open class AlertData : BaseTrackingData(), Serializable {

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("alignment")
    @Expose
    var alignment: String? = null

    @Expose @SerializedName("is_blocking") var isBlocking : Boolean? = null

    @Expose @SerializedName("taps_to_dismiss") var tapsToDismiss : Int? = null

    @Expose @SerializedName("icon") var icon : IconData? = null

    @Expose @SerializedName("header") var header : TextData? = null

    @Expose @SerializedName("tag") var tagData : TagData? = null

    /**
     * The Kotlin name differs from its JSON key, so search by should_show_overlay_dismiss_button
     * when tracing this server field.
     */
    @Expose @SerializedName("should_show_overlay_dismiss_button") var shouldShowCrossButton : Boolean? = null

    @Expose @SerializedName("title") var title : TextData? = null

    @Expose @SerializedName("subtitle1") var subtitle1 : TextData? = null

    @Expose @SerializedName("subtitle2") var subtitle2 : TextData? = null

    /**
     * The private setter stops other classes from assigning this, yet Gson still fills it because
     * it writes the backing field directly; the same holds for the other private-set properties
     * below.
     */
    @Expose @SerializedName("subtitle3") var subtitle3 : TextData? = null
        private set

    @Expose @SerializedName("subtitle4") var subtitle4 : TextData? = null
        private set

    @Expose @SerializedName("overlay_animation") var overlayAnimation : AnimationData? = null

    @Expose @SerializedName("image") var image : ImageData? = null

    @Expose @SerializedName("full_image") var fullImage : ImageData? = null

    @Expose @SerializedName("full_bg_image") var fullBgImage : ImageData? = null

    @Expose @SerializedName("bg_image") var bgImage : ImageData? = null

    @Expose @SerializedName("message") var message : TextData? = null

    @Expose @SerializedName("left_message_image") var messageLeftImage : ImageData? = null

    @Expose @SerializedName("positive_action") var positiveAction : ButtonData? = null

    @Expose @SerializedName("negative_action") var negativeAction : ButtonData? = null

    @Expose @SerializedName("neutral_action") var neutralAction : ButtonData? = null

    @Expose @SerializedName("auto_dismiss_data") var autoDismissData : AutoDismissData? = null

    @Expose @SerializedName("id") var alertId : String? = null

    @Expose @SerializedName("bottom_container") var bottomContainer : AlertBottomContainer? = null

    @Expose @SerializedName("bg_color") var bgColor : ColorData? = null

    /**
     * Starts as true rather than null, so a payload without this key reads as visible; an explicit
     * JSON null still replaces it.
     */
    @Expose @SerializedName("separator1_visibility") var separator1Visibility : Boolean? = true

    @Expose @SerializedName("separator1_color") var separator1ColorData : ColorData? = null

    @Expose @SerializedName("separator1_gradient_color") var separator1GradientColorData : GradientColorData? = null

    @Expose @SerializedName("separator2_visibility") var separator2Visibility : Boolean? = true

    @Expose @SerializedName("separator3_visibility") var separator3Visibility : Boolean? = true

    /**
     * Stored apart from separator1Visibility, and nothing in this class reconciles the two flags,
     * so whoever reads them decides which one wins.
     */
    @Expose @SerializedName("hide_separator1") var hideSeparator1 : Boolean? = null

    @Expose @SerializedName("hide_separator2") var hideSeparator2 : Boolean? = null

    @Expose @SerializedName("hide_separator3") var hideSeparator3 : Boolean? = null

    @Expose @SerializedName("container_data") var containerData : AlertDataContainerData? = null
        private set

    /**
     * Read from should_dismiss_on_tap, so the property name and the JSON key differ here too.
     */
    @Expose @SerializedName("should_dismiss_on_tap") var cancellableOnOutsideTouch : Boolean? = null
        private set

    @Expose @SerializedName("dismiss_alert_action") var dismissAlertAction : ButtonData? = null
        private set

    @Expose @SerializedName("dim_amount") var dimAmount : Float? = null
        private set
}
