package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

interface TextViewSuffixButtonClickListener {
    /**
     * Receives the text whose suffix button was tapped.
     */
    fun onSuffixButtonClicked(textData: TextData?) {}
}
