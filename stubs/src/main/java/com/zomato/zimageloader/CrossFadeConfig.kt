// Stand-in for the image loader library's cross-fade settings, built by CrossFadeConfig.toImageLoaderCrossFadeConfig.
package com.zomato.zimageloader

data class CrossFadeConfig(val isEnabled: Boolean?, val duration: Int?, val isForced: Boolean?)
