package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Flows an AdjacentCardConfig can belong to; AdjacentCardConfig compares its flow with the name.
 */
enum class AdjacentCardConfigFlows {
    LIVE_TAB
}
