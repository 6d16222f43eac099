/*
 * Marks views whose spoken label should end with an expanded or collapsed suffix.
 */
package com.zomato.ui.atomiclib.utils

interface AccordionAccessibilityBase {
    fun isExpanded(): Boolean? = null
}
