/*
 * Adds a nullable, mutable integer cornerRadius to implementing data.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface CornerRadiusProvider {
    var cornerRadius: Int?
}
