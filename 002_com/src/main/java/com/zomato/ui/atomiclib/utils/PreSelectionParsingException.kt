/*
 * A data class throwable that carries an optional message about a pre-selection parsing failure.
 */
package com.zomato.ui.atomiclib.utils

data class PreSelectionParsingException(override val message: String?) : Throwable(message)
