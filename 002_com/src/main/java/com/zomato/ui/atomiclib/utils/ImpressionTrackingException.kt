/*
 * Throwable whose only data property is the nullable message, so equality compares messages.
 */
package com.zomato.ui.atomiclib.utils

data class ImpressionTrackingException(override val message: String?) : Throwable(message)
