/*
 * Turns text with icon markers into styled icon text through TextIconSupportUtils.getTextForTV,
 * passing the stored icon values, colors and sizes plus the all-caps flag, text size and current
 * text color. setupIconText stores the arrays and renders at once, and each later setText reuses
 * them. Icons set there therefore carry over to plain setText calls.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils

class ZIconSupportTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ZTextView(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set only by setupIconText, while setText reads all three arrays, so they stay in effect
     * until the next setupIconText call.
     */
    private var iconValues: Array<String>? = null
    private var iconColors: IntArray? = null
    private var iconSizes: FloatArray? = null

    private var allCapsEnabled = false

    init {
        // All-caps is handled while building the icon text, not by the transformation method
        if (transformationMethod != null && transformationMethod.javaClass.simpleName == "AllCapsTransformationMethod") {
            // Calls super so that the override does not reset allCapsEnabled to false before it is
            // set below.
            super.setAllCaps(false)
            allCapsEnabled = true
        }
    }

    companion object {
        const val ICON_IDENTIFIER = "$"
        const val ICON_SINGLE_SPACE = " "
    }

    override fun setAllCaps(allCaps: Boolean) {
        allCapsEnabled = allCaps
        // The platform transformation is always switched off, and the requested value only changes
        // how later text is built. Text already shown is not rebuilt.
        super.setAllCaps(false)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        var textLocal: CharSequence? = null
        // Null text skips the conversion and reaches super.setText as null.
        if (text != null) {
            textLocal = TextIconSupportUtils.getTextForTV(
                context,
                text,
                iconValues,
                iconColors,
                iconSizes,
                allCapsEnabled,
                textSize,
                currentTextColor
            )
        }

        super.setText(textLocal, type)
    }

    /**
     * Sets the text first, then hides the view with GONE when the text is empty and shows it
     * otherwise.
     */
    fun setTextAndSetVisibility(text: CharSequence, type: BufferType?) {
        setText(text, type)
        if (TextUtils.isEmpty(text)) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }

    fun setupIconText(
        text: CharSequence,
        iconValues: Array<String>? = null,
        iconColors: IntArray? = null,
        iconSizes: FloatArray? = null
    ) {
        this.iconValues = iconValues
        this.iconColors = iconColors
        this.iconSizes = iconSizes

        super.setText(
            TextIconSupportUtils.getTextForTV(context, text, iconValues, iconColors, iconSizes, allCapsEnabled, textSize, currentTextColor),
            BufferType.SPANNABLE
        )
    }

    fun setUpIconTextAndSetVisibility(
        text: CharSequence,
        iconValues: Array<String>,
        iconColors: IntArray? = null,
        iconSizes: FloatArray? = null
    ) {
        setupIconText(text, iconValues, iconColors, iconSizes)
        if (TextUtils.isEmpty(text)) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }

}
