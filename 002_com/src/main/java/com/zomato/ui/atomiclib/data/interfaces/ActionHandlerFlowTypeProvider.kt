/*
 * Lets data carry an optional, mutable alternateFlowTypeHandling string.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface ActionHandlerFlowTypeProvider {
    var alternateFlowTypeHandling: String?
}
