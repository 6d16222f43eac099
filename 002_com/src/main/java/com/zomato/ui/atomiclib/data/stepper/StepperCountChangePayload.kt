/*
 * Wraps a stepper's new count in a single read-only value.
 */
package com.zomato.ui.atomiclib.data.stepper

class StepperCountChangePayload(val stepperCount: Int)
