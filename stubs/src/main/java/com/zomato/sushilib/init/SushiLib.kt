// Stand-in for the design library's SushiLib: the entry point a host calls once; it keeps the bridge the host gives.
package com.zomato.sushilib.init

import com.zomato.sushilib.init.providers.SushiLibBridgeProvider

object SushiLib {

    var bridgeProvider: SushiLibBridgeProvider? = null
        private set

    fun initialize(bridgeProvider: SushiLibBridgeProvider?) {
        this.bridgeProvider = bridgeProvider
    }
}
