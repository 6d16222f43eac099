/*
 * Carries a partial title update for a text row, keyed by an optional id.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

sealed class ZTextViewItemPayload {

    class UpdateTitle(
        val id: String?,
        val titleText: String?,
        ) : ZTextViewItemPayload()

}
