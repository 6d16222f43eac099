// Stand-in for the design library's SushiLibBridgeProvider: the bridge a host hands to SushiLib.initialize. This
// project's bridge (AtomicUIKitBridgeProvider) overrides none of its members, so it declares none.
package com.zomato.sushilib.init.providers

interface SushiLibBridgeProvider
