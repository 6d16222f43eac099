/*
 * Implementers may override isBaseSelected to report selection; the default reports null.
 */
package com.zomato.ui.atomiclib.utils

interface RadioAccessibilityBase {
    fun isBaseSelected(): Boolean? = null
}
