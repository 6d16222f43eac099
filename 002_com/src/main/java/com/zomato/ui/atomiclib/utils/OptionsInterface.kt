/*
 * Lets an implementer expose a writable, nullable flag for whether it contains options.
 */
package com.zomato.ui.atomiclib.utils

interface OptionsInterface {
    var containsOptions: Boolean?
}
