/*
 * Stepper payload carrying a new maximum quantity for the item with the given nullable id.
 */
package com.zomato.ui.atomiclib.data.interfaces

class MetadataMaxQuantityChangedPayload(
    val id: String?,
    val maxQuantity: Int): StepperPayload
