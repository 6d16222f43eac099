/*
 * Lists the string names of tag sizes as reassignable companion variables.
 */
package com.zomato.ui.atomiclib.data

class TagDataSize {

    companion object {

        var SIZE_LARGE = "large"

        var SIZE_MEDIUM = "medium"

        var SIZE_SMALL = "small"

        var SIZE_TINY = "tiny"

        var SIZE_NANO = "nano"

        var SIZE_EXTRA_LARGE = "extra_large"

    }
}
