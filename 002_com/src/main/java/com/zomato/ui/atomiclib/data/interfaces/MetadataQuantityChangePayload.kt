/*
 * Stepper payload with a nullable item id and quantity; action starts at -1 until set.
 */
package com.zomato.ui.atomiclib.data.interfaces

class MetadataQuantityChangePayload(
    val id: String?,
    val qty: Int): StepperPayload {
    var action: Int = -1
}
