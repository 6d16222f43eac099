/*
 * Exposes a snippet's height and items-per-screen count, plus sentinel constants for height
 * values.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SnippetDimension {
    var noOfItemsPerScreen: Float?
    companion object {
        const val MATCH_PARENT = -1
        // Equals Int.MIN_VALUE, a value no real height takes.
        const val UN_SET = 0x80000000.toInt()
    }
    var height: Int
}
