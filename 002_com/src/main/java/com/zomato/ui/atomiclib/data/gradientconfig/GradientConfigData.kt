package com.zomato.ui.atomiclib.data.gradientconfig

/**
 * The type-specific payload of a GradientConfig (linear or radial).
 */
interface GradientConfigData
