package com.zomato.ui.atomiclib.data.action

/**
 * @property onApiActionDataCallFailure is the call back for failure if required
 * @property onApiActionDataCallSuccess is the call back for success if required
 */
interface ApiActionDataCompletionListener {
    /**
     * Exactly one of these is expected per call. The success data is untyped and may be null.
     */
    fun onApiActionDataCallSuccess(data: Any?)
    fun onApiActionDataCallFailure(t: Throwable)
}
