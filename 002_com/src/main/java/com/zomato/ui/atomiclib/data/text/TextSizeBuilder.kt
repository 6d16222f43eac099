/*
 * Maps a text weight name and a numeric size to a single integer text view type. Callers set
 * weight and size through the second constructor or through the chainable setters, which ignore
 * null. They then read textViewType, which is computed anew from the current pair on every read.
 */
package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.annotations.ZTextViewType

class TextSizeBuilder() {
    /**
     * JvmField exposes weight and size as plain public Java fields; the defaults regular and 100
     * give type 11, the same value as the fallback.
     */
    @JvmField
    var weight: String = "regular"
    @JvmField
    var size: Int = 100

    constructor(weight: String, size: Int) : this() {
        this.weight = weight
        this.size = size
    }

    /**
     * Returns this for chaining; a null weight leaves the previous value in place rather than
     * clearing it.
     */
    fun setWeight(weight: String?): TextSizeBuilder {
        if (weight == null) return this
        this.weight = weight
        return this
    }

    /**
     * As with setWeight, null keeps the current size, so setSize(null) after construction still
     * yields size 100.
     */
    fun setSize(size: Int?): TextSizeBuilder {
        if (size == null) return this
        this.size = size
        return this
    }

    @get:ZTextViewType
    val textViewType: Int
        get() {
            // Each recognised weight picks a block of ten values, from light 0 to 9 up to
            // extrabold 50 to 59. Within a block, size 50 gives the first value and sizes 100 to
            // 900 in steps of 100 add size / 100, so bold 300 gives 43.
            when (weight) {
                "light" -> {
                    // Sizes outside the listed steps, such as 250 or 1000, fall to the else
                    // branch, which returns the block's middle value, here 5.
                    when (size) {
                        50 -> return 0
                        100 -> return 1
                        200 -> return 2
                        300 -> return 3
                        400 -> return 4
                        500 -> return 5
                        600 -> return 6
                        700 -> return 7
                        800 -> return 8
                        900 -> return 9
                        else -> return 5
                    }
                }

                "regular" -> {
                    when (size) {
                        50 -> return 10
                        100 -> return 11
                        200 -> return 12
                        300 -> return 13
                        400 -> return 14
                        500 -> return 15
                        600 -> return 16
                        700 -> return 17
                        800 -> return 18
                        900 -> return 19
                        else -> return 15
                    }
                }

                "medium" -> {
                    when (size) {
                        50 -> return 20
                        100 -> return 21
                        200 -> return 22
                        300 -> return 23
                        400 -> return 24
                        500 -> return 25
                        600 -> return 26
                        700 -> return 27
                        800 -> return 28
                        900 -> return 29
                        else -> return 25
                    }
                }

                "semibold", "semiBold" -> {
                    // Both spellings semibold and semiBold map here; weight matching is otherwise
                    // case sensitive, so "Bold" falls through to 11.
                    when (size) {
                        50 -> return 30
                        100 -> return 31
                        200 -> return 32
                        300 -> return 33
                        400 -> return 34
                        500 -> return 35
                        600 -> return 36
                        700 -> return 37
                        800 -> return 38
                        900 -> return 39
                        else -> return 35
                    }
                }

                "bold" -> {
                    when (size) {
                        50 -> return 40
                        100 -> return 41
                        200 -> return 42
                        300 -> return 43
                        400 -> return 44
                        500 -> return 45
                        600 -> return 46
                        700 -> return 47
                        800 -> return 48
                        900 -> return 49
                        else -> return 45
                    }
                }

                "extrabold" -> {
                    when (size) {
                        50 -> return 50
                        100 -> return 51
                        200 -> return 52
                        300 -> return 53
                        400 -> return 54
                        500 -> return 55
                        600 -> return 56
                        700 -> return 57
                        800 -> return 58
                        900 -> return 59
                        else -> return 55
                    }
                }
            }
            // unrecognised weights fall back to regular 100
            return 11
        }
}
