package com.zomato.ui.atomiclib.atom

import java.io.Serializable

/**
 * The payload ContainerAnimationData reads for its animation type; no field of it is read yet.
 */
class ZShimmerAnimationData : Serializable
