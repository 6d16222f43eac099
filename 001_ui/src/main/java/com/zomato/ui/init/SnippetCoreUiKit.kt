/*
 * The core snippet kit. It sets up AtomicUiKit under it, so one initialize call from the host (via
 * SnippetCommonsUIKit) starts every layer, and keeps the bridge for the core snippets' tracking.
 */
package com.zomato.ui.init

import android.content.Context
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.init.providers.AtomicUIKitBridgeProvider

object SnippetCoreUiKit {

    var uiKitBridgeProvider: AtomicUIKitBridgeProvider? = null

    fun initialize(
        context: Context,
        bridgeProvider: AtomicUIKitBridgeProvider,
        config: SnippetCoreKitConfig,
        tag: String
    ) {
        // AtomicUiKit keeps the context for the life of the process, so it gets the application's.
        AtomicUiKit.initialize(context.applicationContext ?: context, bridgeProvider, config, tag)
        uiKitBridgeProvider = bridgeProvider
    }

    /**
     * Registers the config only; context and bridge stay as they were.
     */
    fun initializeLib(
        config: SnippetCoreKitConfig,
        tag: String
    ) {
        AtomicUiKit.initializeLib(config, tag)
    }
}
