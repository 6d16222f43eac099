/*
 * A radio button that adds nothing to SushiRadioButton; its constructors pass context, attributes
 * and a default style attribute, radioButtonStyle from the sushilib resources, straight through.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.zomato.sushilib.R
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton

class ZRadioButton @JvmOverloads constructor(ctx: Context,
                                             attrs: AttributeSet? = null,
                                             @AttrRes
                                             defStyleAttr: Int = R.attr.radioButtonStyle)
    : SushiRadioButton(ctx, attrs, defStyleAttr)
