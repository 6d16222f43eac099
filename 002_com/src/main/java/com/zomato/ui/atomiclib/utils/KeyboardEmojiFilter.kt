package com.zomato.ui.atomiclib.utils

import android.text.InputFilter

class KeyboardEmojiFilter(private val maxLength: Int, private val maxLines: Int) {
    /**
     * Line number reached by the latest edit, counting the kept text's line breaks from the first line.
     */
    var currentLine = 1

    fun getFilter(): Array<InputFilter> {
        val lineFilter = InputFilter { source, start, end, dest, destinationStart, destinationEnd ->
            currentLine = 1 + dest.subSequence(0, destinationStart).count { it == '\n' } +
                dest.subSequence(destinationEnd, dest.length).count { it == '\n' }
            for (index in start until end) {
                if (source[index] == '\n') {
                    // Once number of lines exceed max lines allowed,
                    // keep only the text before this line break
                    if (++currentLine > maxLines) {
                        return@InputFilter source.subSequence(0, index).toString()
                    }
                }
            }
            return@InputFilter null
        }
        val lengthFilter = InputFilter.LengthFilter(maxLength)
        val emojiFilter = InputFilter { source, start, end, dest, destinationStart, destinationEnd ->
            for (index in start until end) {
                val type = Character.getType(source[index])
                // A surrogate check catches emoji outside the basic plane, so "hi😀" keeps "hi".
                // Other symbols and combining marks are cut too.
                if (type == Character.SURROGATE.toInt() ||
                    type == Character.OTHER_SYMBOL.toInt() ||
                    type == Character.NON_SPACING_MARK.toInt())  {
                    return@InputFilter source.subSequence(0, index).toString()
                }
            }
            return@InputFilter null
        }

        // Filters run in array order, each on the previous one's output, so length is checked
        // last.
        return arrayOf(emojiFilter, lineFilter, lengthFilter)
    }
}
