/*
 * Optional callbacks for stepper events on a MetadataInterface; every method has a default body,
 * so implementers override only what they need.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface MetadataInterfaceInteraction {
    /**
     * Returns false unless an implementer overrides it.
     */
    fun onMetadataInterfaceStepperIncrementClicked(metadataInterface: MetadataInterface?): Boolean {
        return false
    }

    fun onMetadataInterfaceStepperDecrementClicked(metadataInterface: MetadataInterface?) {}

    fun onMaxQuantityAdded(metadataInterface: MetadataInterface?) {

    }
    /**
     * Defaults to true, so the add action is allowed unless an implementer overrides it.
     */
    fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return true
    }
    fun onMetdataInterfaceItemViewed(metadataInterface: MetadataInterface?) {

    }

    fun onMetadataInterfaceStepperTapped(metadataInterface: MetadataInterface?) {

    }
}
