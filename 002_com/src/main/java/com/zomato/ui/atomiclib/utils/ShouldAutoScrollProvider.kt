/*
 * Exposes a writable, nullable flag for whether the implementer should auto-scroll.
 */
package com.zomato.ui.atomiclib.utils

interface ShouldAutoScrollProvider {
    var shouldAutoScroll: Boolean?
}
