/*
 * Carries two separate nullable flags, one for decoration and one for border decoration.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

interface DecorationToggleInterface {
    var shouldUseDecoration: Boolean?
    var shouldUseBorderDecoration: Boolean?
}
