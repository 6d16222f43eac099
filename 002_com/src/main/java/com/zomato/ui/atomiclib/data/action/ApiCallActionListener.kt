/*
 * Callbacks for an API call action's start, success and failure, each a no-op by default.
 */
package com.zomato.ui.atomiclib.data.action

import okhttp3.Request

interface ApiCallActionListener {
    fun onStarted(){}
    fun onSuccess(data: ApiCallActionResponse?) {}
    fun onFailure(data: ApiCallActionResponse? = null, request: Request? = null) {}
}
