package com.zomato.ui.atomiclib.molecules

/**
 * Logged when the search bar's lottie composition could not be set; keeps the original cause.
 */
class LottieCompositionException(message: String?, cause: Throwable?) : Exception(message, cause)
