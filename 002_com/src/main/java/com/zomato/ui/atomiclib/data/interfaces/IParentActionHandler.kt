/*
 * Getter and setter pair through which an implementer stores and returns a nullable parent click
 * action.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface IParentActionHandler {
    fun setParentClickAction(actionItemData: ActionItemData?)
    fun getParentClickAction(): ActionItemData?
}
