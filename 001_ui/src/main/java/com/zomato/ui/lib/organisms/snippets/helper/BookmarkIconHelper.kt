/*
 * Chooses the animation source for a bookmark Lottie view and picks the bundled dark animation
 * file for a toggle type.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.snippet.commons.R

object BookmarkIconHelper {

    val BOOKMARD_ANIM_DEFAULT_URL: String = "https://cdn.example/data/file_assets/cc81da446f50d34dfae5ad8deb0dfd051636711883.json"

    fun setAnimation(view: ZLottieAnimationView, url: String?, pathName: String? = null) {
        // An asset path wins over any URL, and the default URL plays the bundled raw resource
        // instead of loading over the network. A null URL with no path leaves the view unchanged.
        when {
            !pathName.isNullOrEmpty() -> view.setAnimation(pathName)
            BOOKMARD_ANIM_DEFAULT_URL == url -> view.setAnimation(R.raw.bookmark)
            url != null -> view.setAnimationFromUrl(url)
        }
    }

    fun getLottieBasedOnToggleType(toggleType: String?) =
        if (toggleType == "collection")
            "collection_lottie_dark.json"
        else
            "bookmark_lottie_dark.json"

}
