package com.zomato.ui.atomiclib.utils

import android.text.InputFilter
import android.text.Spanned

class MaxValueInputFilter(val max: Float) : InputFilter {

    companion object {
        const val BOTTOM_RANGE = 0f
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        return try {

            // The whole candidate text is built by replacing the edited range of the existing
            // dest with the new source.
            val number: String = StringBuilder(dest?.toString() ?: "").replace(dstart, dend, source?.subSequence(start, end)?.toString() ?: "").toString()

            var count = 0
            for(index in 0 until number.length) {
                if(number[index] == '.') {
                    count++
                }
            }
            // More than one decimal point is rejected.
            if(count > 1) {
                return ""
            }
            // Negative values fall below BOTTOM_RANGE and are rejected. For example, with max =
            // 100, "9" + "5" gives 95, which is accepted.
            if (number.toFloat() in BOTTOM_RANGE..max) null else ""
            // return null to accept the input or empty to reject it.
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
            ""
            // Return empty string if the input is not a valid number.
        }
    }
}
