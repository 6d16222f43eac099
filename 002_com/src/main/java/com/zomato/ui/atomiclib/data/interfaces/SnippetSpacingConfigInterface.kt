/*
 * Exposes optional top, bottom, start and end spacing values for a snippet.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface SnippetSpacingConfigInterface {
    val topSpacing: Int?
    val bottomSpacing: Int?
    val startSpacing: Int?
    val endSpacing: Int?
}
