/*
 * An item exposes a read-only shouldRemoveStateListAnimator flag, which may be null.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface StateListAnimatorHelper {
    val shouldRemoveStateListAnimator: Boolean?
}
