/*
 * Single callback taking an optional ActionItemData, which defaults to null when omitted.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface SendBackResultHandler {
    fun sendBackResultHandler(actionItemData: ActionItemData? = null)
}
