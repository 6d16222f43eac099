package com.zomato.ui.atomiclib.molecules

/**
 * The V4 stepper's name for a [DecrementListener]: the same forwarding to its [ZStepper]'s interface.
 */
class IncrementListener(stepper: ZStepper) : DecrementListener(stepper)
