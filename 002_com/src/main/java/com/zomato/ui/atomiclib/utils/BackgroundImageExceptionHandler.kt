/*
 * Reports uncaught coroutine failures to AtomicUiKit's exception logging, registered under the key
 * passed to the constructor.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.init.AtomicUiKit
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BackgroundImageExceptionHandler(handler: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key = handler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is normal coroutine shutdown, so it is dropped rather than logged.
        if(exception !is CancellationException) AtomicUiKit.logException(exception)
    }
}
