package com.zomato.ui.atomiclib.data.interfaces

/**
 * An item whose stepper reports through MetadataInterfaceInteraction.
 */
interface MetadataInterface
