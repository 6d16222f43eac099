// Stand-in for the design library's SushiLib: the entry point a host calls once. Nothing in this project reads the
// bridge back, so it keeps none.
package com.zomato.sushilib.init

import com.zomato.sushilib.init.providers.SushiLibBridgeProvider

object SushiLib {

    fun initialize(@Suppress("UNUSED_PARAMETER") bridgeProvider: SushiLibBridgeProvider?) {
    }
}
