/*
 * Carries a stepper's new count with its price as plain or styled text.
 */
package com.zomato.ui.atomiclib.utils

import android.text.SpannableString

class UpdateStepperCountWithPricePaylod(
    val price: String? = null,
    val count: Int,
    val spannablePrice: SpannableString? = null
)
