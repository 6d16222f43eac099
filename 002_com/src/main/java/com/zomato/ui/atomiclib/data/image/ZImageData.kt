/*
 * Builds a serializable image model for atomic UI views from an optional ImageData and resolves
 * its background colour when drawn. The create factory merges caller arguments with fields read
 * from imageData's themedImageData. Later, getBgColor chooses between the stored hex string and
 * the ZColorData. When imageData is absent, every field read from themedImageData is null. Only
 * the dimension interface, image filter and cross-fade config fall back to the caller's arguments.
 */
package com.zomato.ui.atomiclib.data.image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.DimensionInterface
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ContentDescriptionProvider
import com.zomato.ui.atomiclib.utils.getColorFromAttr
import com.zomato.ui.atomiclib.utils.getParsedColor
import java.io.Serializable

/**
 * imageDimensionInterface is the only var, so it is the one field that can be reassigned after
 * construction; all other fields change only through a data-class copy.
 */
data class ZImageData(
    val url: String?,
    val bgColor: ZColorData,
    val bgColorHex: String?,
    val clickAction: ActionItemData?,
    val option: Int,
    var imageDimensionInterface: DimensionInterface?,
    val scaleType: ImageView.ScaleType?,
    override val contentDescription: AccessibilityVoiceOverData?,
    val border: Border?,
    val animationData: AnimationData?,
    val placeHolderColor: ColorData?,
    val aspectRatio: Float?,
    val imageFilter: ImageFilter?,
    val height: Int?,
    val width: Int?,
    val scaleFactor: Float?,
    val transparency: Float?,
    val crossFadeConfig: CrossFadeConfig?
) : ContentDescriptionProvider, Serializable {

    companion object {
        @JvmOverloads
        fun create(
            imageData: ImageData? = null,
            @AttrRes bgColorAttr: Int = Int.MIN_VALUE,
            bgColorInt: Int = Int.MIN_VALUE,
            option: Int = 0,
            scaleType: ImageView.ScaleType? = null,
            contentDescription: AccessibilityVoiceOverData? = null,
            imageDimensionInterface: DimensionInterface? = null,
            imageFilter: ImageFilter? = null,
            crossFadeConfig: CrossFadeConfig? = null,
            // Other names that callers give the imageData and the background colour
            data: ImageData? = null,
            bgColor: Int? = null,
        ): ZImageData {
            // imageData wins over the alias when both are given, so passing imageData = A and data
            // = B uses A.
            val imageData = imageData ?: data
            // A non-null bgColor overrides bgColorInt, so bgColor = 5 with bgColorInt left at
            // Int.MIN_VALUE gives 5.
            val bgColorInt = bgColor ?: bgColorInt
            // Without imageData, null is passed as the first argument and only the attr and int
            // values reach ZColorData.create.
            val bgColorData = ZColorData.create(imageData?.bgColor, bgColorAttr, bgColorInt)
            val themedImageData = imageData?.themedImageData
            // scaleType, option and contentDescription come only from the arguments and are never
            // taken from themedImageData.
            return ZImageData(
                url = themedImageData?.url,
                clickAction = themedImageData?.clickAction,
                option = option,
                imageDimensionInterface = themedImageData?.imageDimensionInterface ?: imageDimensionInterface,
                bgColor = bgColorData,
                bgColorHex = themedImageData?.backgroundColorHex,
                scaleType = scaleType,
                border = themedImageData?.border,
                animationData = themedImageData?.animationData,
                placeHolderColor = themedImageData?.placeHolderColor,
                aspectRatio = themedImageData?.aspectRatio,
                imageFilter = themedImageData?.imageFilter ?: imageFilter,
                height = themedImageData?.height,
                width = themedImageData?.width,
                scaleFactor = themedImageData?.scaleFactor,
                transparency = themedImageData?.transparency,
                crossFadeConfig = themedImageData?.crossFadeConfig ?: crossFadeConfig,
                contentDescription = contentDescription
            )
        }
    }

    @ColorInt
    fun getBgColor(context: Context): Int {
        // A non-blank hex always takes precedence over bgColor; for example, "  " counts as blank
        // and uses bgColor with transparent as its fallback.
        return when {
            bgColorHex.isNullOrBlank().not() -> {
                // If the hex code is invalid, fetch default bg color using the app theme color attrs
                getParsedColor(colorCode = bgColorHex, defaultColor = context.getColorFromAttr(android.R.attr.colorBackground))
            }
            else -> bgColor.getColor(context, ContextCompat.getColor(context, R.color.color_transparent))
        }
    }
}
