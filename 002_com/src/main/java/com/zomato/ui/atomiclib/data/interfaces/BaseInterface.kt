package com.zomato.ui.atomiclib.data.interfaces

/**
 * Marker shared by basic atom data such as ImageData and StepperData.
 */
interface BaseInterface
