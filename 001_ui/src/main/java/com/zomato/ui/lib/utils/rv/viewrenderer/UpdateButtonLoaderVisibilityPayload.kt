/*
 * Rebind payload that shows the button loader as the data asks, or resets it to hidden.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

class UpdateButtonLoaderVisibilityPayload(val shouldResetLoader: Boolean = false)
