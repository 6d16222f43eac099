/*
 * Types of the border decoration of list items: an item holds the lookup that sets its border
 * margins.
 */
package com.zomato.ui.lib.organisms.snippets.helper

object BorderDecoration {

    interface BorderMarginLookup

    interface BorderMarginConfigHolder {
        var borderMarginConfiguration: BorderMarginLookup?
    }
}
