package com.zomato.ui.atomiclib.molecules

/**
 * Hands the taps of a V2 stepper to the interface its [ZStepper] holds at the time of the tap,
 * so an interface set on the stepper later still receives them.
 */
open class DecrementListener(private val stepper: ZStepper) : ZStepper.ZStepperInterface {
    override fun onIncrement() {
        stepper.stepperInterface?.onIncrement()
    }

    override fun onDecrement() {
        stepper.stepperInterface?.onDecrement()
    }

    override fun onIncrementFail() {
        stepper.stepperInterface?.onIncrementFail()
    }
}
