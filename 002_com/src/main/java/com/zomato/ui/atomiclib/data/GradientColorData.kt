/*
 * Turns a Gson-deserialized gradient description (colors, corners, stroke, orientation, theme
 * config) into Android paint objects. The drawable path first resolves the themed variant, then
 * builds a GradientDrawable: corners and stroke first, then a solid fill for one color or a
 * gradient for more. The text and button paths measure a string's width and hand it to
 * getGradientForBounds, which builds a diagonal LinearGradient shader. Each builder returns null
 * when there are no colors.
 */
package com.zomato.ui.atomiclib.data

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.gradientconfig.GradientConfig
import com.zomato.ui.atomiclib.data.interfaces.ThemedDataProvider
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromDataWithTransparency
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.getGradientOrientationFromData
import com.zomato.ui.atomiclib.utils.getTextBounds

import java.io.Serializable

data class GradientColorData(
    @Expose
    @SerializedName("colors")
    val colors: List<ColorData>? = null,

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Float = 0f,

    var strokeColor: ZColorData? = null,

    @Expose
    @SerializedName("stroke_width")
    var strokeWidth: Int? = null,

    var cornerRadiusArray: List<Float>? = null,

    @Expose
    @SerializedName("orientation")
    val orientation: String? = null,

    @Expose
    @SerializedName("height_percentage")
    val heightPercentage: Float? = null,

    @Expose
    @SerializedName("theme_config")
    override val themedConfig: List<ThemedConfigData>? = null,

    @Expose
    @SerializedName("config")
    val config: GradientConfig? = null
) : Serializable, ThemedDataProvider {

    // Themed variant is used only when it carries at least one color.
    val themedGradientData: GradientColorData get() {
        return (getThemedDataFromConfig()?.themedData as? GradientColorData)?.takeIf { !it.colors.isNullOrEmpty() } ?: this
    }

    fun getLinearGradientColorDrawable(
        context: Context,
        gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        drawableShape: Int = GradientDrawable.RECTANGLE
    ): GradientDrawable? {
        // The getter re-resolves the theme on every access, so it is read once and every later
        // step uses the same instance.
        val themedGradientData = this.themedGradientData
        // Yields null when the themed colors are null or empty.
        themedGradientData.colors?.takeIf { it.isNotEmpty() }?.let { colors ->
            val drawable = GradientDrawable().apply { shape = drawableShape }

            // A positive uniform radius wins; cornerRadiusArray is consulted only when
            // cornerRadius is zero or negative.
            if (themedGradientData.cornerRadius > 0) {
                drawable.cornerRadius = themedGradientData.cornerRadius
            } else {
                themedGradientData.cornerRadiusArray?.let {
                    // GradientDrawable expects eight values, an x and y radius for each corner.
                    // Any other length gives all-zero radii, so a four-entry list produces square
                    // corners.
                    drawable.cornerRadii = when (it.toFloatArray().size) {
                        8 -> it.toFloatArray()
                        else -> FloatArray(8)
                    }
                }
            }

            // The stroke is applied only when the color resolves and a width is set; the width is
            // passed straight through as pixels.
            themedGradientData.strokeColor?.getColor(context)?.also { sColor ->
                themedGradientData.strokeWidth?.also { sWidth -> drawable.setStroke(sWidth, sColor) }
            }

            // A single color becomes a solid fill, so gradientType and orientation are not
            // applied.
            if (colors.size < 2){
                (getColorFromDataWithTransparency(context, colors[0])?:context.resources.getColor(R.color.sushi_white)).also {
                    drawable.setColor(it)
                }
                return drawable
            }

            // Colors that fail to resolve fall back to sushi_white, so the array keeps one slot
            // per entry.
            val colorArray = IntArray(colors.size)
            colors.forEachIndexed { index, colorData ->
                colorArray[index] = getColorFromDataWithTransparency(context, colorData) ?: context.resources.getColor(R.color.sushi_white)
            }
            drawable.gradientType = gradientType
            // An orientation derived from the data takes priority over the parameter, which
            // defaults to LEFT_RIGHT.
            drawable.orientation = getGradientOrientationFromData(themedGradientData)?:orientation
            drawable.colors = colorArray
            return drawable

        }
        return null
    }

    fun getGradientForText(
        context: Context,
        text: String,
        textSize: Float,
        zTextData: ZTextData
    ): LinearGradient? {
        val textType = ZTextView.resolveZTextType(
            zTextData.textViewType ?: 42)

        // Width is measured with the resolved type's dimension and the okra_medium font, not with
        // textSize; textSize only sets the gradient's height.
        val textWidth = getTextBounds(
                text = text,
                textSize = getDimensionPixelOffset(context, textType).toFloat(),
                typeface = ResourcesCompat.getFont(context, R.font.okra_medium)
            )
            .width()

        // The gradient spans half the measured width, and with REPEAT the colors cycle again; for
        // example, 200px of text gives a bound of 100, so the run repeats over the second half.
        return getGradientForBounds(context = context, text = text, boundWidth = textWidth.toFloat()/2, boundHeight = textSize)
    }

    fun getGradientForButton(
        context: Context,
        text: String,
        textSize: Float,
        typeface: Typeface
    ): LinearGradient? {
        val textWidth = getTextBounds(
            text = text,
            textSize = textSize,
            typeface = typeface
        )
        .width()

        // Unlike the text path, a button uses its full measured width and the caller's size and
        // typeface.
        return getGradientForBounds(context, text = text, boundWidth = textWidth.toFloat(), boundHeight = textSize)
    }

    /**
     * Reads this instance's own colors directly rather than themedGradientData.
     */
    fun getGradientForBounds(
        context: Context,
        text: String,
        boundWidth: Float = 100f,
        boundHeight: Float = 100f
    ): LinearGradient? {
        colors?.takeIf { it.isNotEmpty() }?.let { _colors ->
            val colorArray = IntArray(_colors.size)
            _colors.forEachIndexed { index, colorData ->
                colorArray[index] = getColorFromDataWithTransparency(context, colorData) ?: ContextCompat.getColor(context, R.color.sushi_white)
            }
            // The multi-color LinearGradient constructor rejects fewer than two colors, so a
            // single color is passed as both start and end, giving a flat fill.
            if (colorArray.size < 2) return LinearGradient(0f, 0f, boundWidth, boundHeight, colorArray[0], colorArray[0], Shader.TileMode.REPEAT)
            // Null positions spread the colors evenly, e.g. three colors at 0, 0.5 and 1 along the
            // diagonal from the origin to (boundWidth, boundHeight).
            return LinearGradient(0f, 0f, boundWidth, boundHeight, colorArray, null, Shader.TileMode.REPEAT)
        }
        return null
    }

}
