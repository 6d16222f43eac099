/*
 * Wraps one required flag that says whether shimmer is shown; unlike ShimmerData, it has no JSON
 * mapping.
 */
package com.zomato.ui.atomiclib.data

import java.io.Serializable

data class ShimmerPayload(
    val show: Boolean
) : Serializable
