/*
 * A read-only, nullable postBody string; ParamInterface's var postBody can implement it too.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface PostBodyInterface {
    val postBody: String?
}
