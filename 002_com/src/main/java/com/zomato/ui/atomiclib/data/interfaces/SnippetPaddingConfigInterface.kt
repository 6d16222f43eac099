/*
 * Exposes optional top, bottom, left and right padding values for a snippet.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SnippetPaddingConfigInterface {
    val topPadding: Int?
    val bottomPadding: Int?
    val leftPadding: Int?
    val rightPadding: Int?
}
