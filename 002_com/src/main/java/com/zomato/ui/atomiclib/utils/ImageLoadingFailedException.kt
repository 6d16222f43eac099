/*
 * Exception holding a message and an underlying cause, both of which may be null.
 */
package com.zomato.ui.atomiclib.utils

class ImageLoadingFailedException(message: String?, error: Throwable?) : Exception(message, error)
