package com.zomato.ui.atomiclib.data.interfaces

/**
 * Payload for a partial rebind after a stepper's quantity or limit changed.
 */
interface StepperPayload
