/*
 * Sets up the commons UI kit on top of the core kit. initialize forwards all arguments to
 * SnippetCoreUiKit and then keeps the bridge provider, while initializeLib forwards only config
 * and tag.
 */
package com.zomato.ui.init

import android.content.Context

object SnippetCommonsUIKit {

    var uiKitBridgeProvider: SnippetCommonsUIKitBridgeProvider? = null

    fun initialize(
        context: Context,
        bridgeProvider: SnippetCommonsUIKitBridgeProvider,
        config: SnippetCommonsKitConfig,
        tag: String
    ) {
        SnippetCoreUiKit.initialize(
            context, bridgeProvider, config, tag
        )
        // Stored only after core initialization finishes. initializeLib never sets it.
        uiKitBridgeProvider = bridgeProvider
    }

    fun initializeLib(
        config: SnippetCommonsKitConfig,
        tag: String
    ) {
        SnippetCoreUiKit.initializeLib(config, tag)
    }
}
