/*
 * Wraps an InputTextData as a list item that holds the live text, loader and IME settings and a
 * layout config. The companion names the input type strings and provides isValid. isValid checks
 * the text against the optional regex, rejects blank text, and then lets optional fields pass.
 */
package com.zomato.ui.atomiclib.data.inputtext

import android.view.inputmethod.EditorInfo
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class ZInputTypeData(val inputTextData: InputTextData?) : LayoutConfigDataHolder, UniversalRvData {

    /**
     * This is seeded from the value text's string, and reassigning it leaves
     * inputTextData.valueText unchanged.
     */
    var text: String? = inputTextData?.valueText?.text
    var showLoader: Boolean = false

    companion object {

        const val INPUT_TYPE_TEXT: String = "text"
        const val INPUT_TYPE_NUMBER: String = "numeric"
        const val INPUT_TYPE_CAPITAL: String = "capitals"
        const val INPUT_TYPE_DATE: String = "date"
        const val INPUT_TYPE_WORD_CAPITALS: String = "word_caps"
        const val INPUT_TYPE_ALPHANUMERIC: String = "alphanumeric"
        const val INPUT_TYPE_PHONE: String = "phone"
        const val INPUT_TYPE_DECIMAL: String = "decimal"

        const val INPUT_TYPE_ALPHABET: String = "alphabet"
        const val INPUT_TYPE_EMAIL_ADDRESS: String = "textEmailAddress"
        const val INPUT_TYPE_SENTENCE_CAPITALS: String = "sentence_caps"
        const val INPUT_TYPE_MULTI_LINE: String = "multi_line"

        fun create(data: InputTextData?) = ZInputTypeData(data)

        fun ZInputTypeData.isValid(): Boolean {
            var valid = true

            // check for validation regex match
            inputTextData?.validationRegex?.let {
                // matches requires the whole text to fit the pattern, not a substring. Null text
                // skips this check and is rejected below.
                text?.let { text ->
                    if (!it.toRegex().matches(text)) {
                        valid = false
                    }
                }
            }
            // Blank text fails even when there is no regex, so "  " is invalid for a required
            // field.
            text.let { if (it.isNullOrBlank()) valid = false }

            // if the field is optional field bypass the check
            val isOptional = inputTextData?.isOptional ?: false
            // Optional fields always pass: the text "abc" with the regex "\\d+" fails the match,
            // but isOptional true makes this return true.
            if (!valid && isOptional) return true

            return valid
        }
    }

    /**
     * IME_NULL requests no editor action until a caller sets one.
     */
    var imeOptions: Int = EditorInfo.IME_NULL

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
}
