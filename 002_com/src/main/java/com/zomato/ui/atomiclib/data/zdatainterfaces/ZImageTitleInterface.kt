package com.zomato.ui.atomiclib.data.zdatainterfaces

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * An image with a title, as bound by ZLottieImageTextView.
 */
interface ZImageTitleInterface {
    val zImageData: ZImageData?
    val zTitleData: ZTextData?
}
