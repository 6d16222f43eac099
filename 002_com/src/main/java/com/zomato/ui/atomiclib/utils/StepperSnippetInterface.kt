/*
 * Lets a snippet supply its stepper data, or null.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.stepper.StepperData

interface StepperSnippetInterface {
    fun getSnippetStepperData(): StepperData?
}
