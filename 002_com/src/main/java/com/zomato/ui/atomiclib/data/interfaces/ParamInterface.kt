/*
 * An item holds a writable postBody string; the same var also satisfies PostBodyInterface.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface ParamInterface {
    var postBody: String?
}
