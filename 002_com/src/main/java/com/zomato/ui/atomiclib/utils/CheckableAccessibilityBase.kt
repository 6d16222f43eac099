/*
 * Accessibility hook for a checked state; the default returns null.
 */
package com.zomato.ui.atomiclib.utils

interface CheckableAccessibilityBase {

    fun isChecked(): Boolean? = null
}
