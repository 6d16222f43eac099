/*
 * Rebind payload with an optional title and a required count; as a plain class, its equality is
 * identity.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

class UpdateRightContainerTitlePayLoad(
    val title: String? = null,
    val count: Int
) {
}
