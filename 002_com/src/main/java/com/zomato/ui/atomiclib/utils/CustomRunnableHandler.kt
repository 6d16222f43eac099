/*
 * Declares a contract with one method, taking no arguments and returning nothing.
 */
package com.zomato.ui.atomiclib.utils

interface CustomRunnableHandler {

    fun runRunnableIter()
}
