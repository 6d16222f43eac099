/*
 * Fills a loading text view with one randomly chosen phrase when it is created without text. If
 * the bridge provider enables dynamic loader messages and gives a non-blank lookup id, phrases are
 * fetched on an IO coroutine and applied on the main thread. A disabled flag, a missing id or an
 * empty result falls back to the provider's default string-array resource. The shared handler
 * catches exceptions from either coroutine, logs them and posts the default phrases. Callers such
 * as ShimmerView can later replace the text through the setStringArray overloads.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ArrayRes
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.init.providers.AtomicUIKitBridgeProvider
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.setTextDataWithMarkdown
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ShimmerChildTextView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ZTextView(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
) {
    // Logs the failure and falls back to the default phrases.
    private val coroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            // Both the IO and the Main coroutine use this handler, so the failure may arise on an
            // IO thread; post queues the fallback on the view's UI thread.
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable,
            ) {
                AtomicUiKit.logException(exception)
                // With no bridge provider set, the failure is only logged and the text stays as it
                // was.
                AtomicUiKit.uiKitBridgeProvider?.let {
                    post { setStringArray(it.defaultShimmerPhrasesArrayResource) }
                }
            }
        }

    init {
        setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_500))
        setTextViewType(24)
        // Text that is already set, for example from layout attributes, is kept and no phrase is
        // loaded.
        if (text.isNullOrBlank()) {
            val isAppLoaderMessageEnabled: Boolean =
                AtomicUiKit.uiKitBridgeProvider?.isDynamicLoaderMessagesEnabled
                    ?: false
            val localDataToSearch = AtomicUiKit.uiKitBridgeProvider?.localDataToDisplayId()
            if (isAppLoaderMessageEnabled && !localDataToSearch.isNullOrBlank()) {
                // Phrases are fetched on IO and shown on the main thread.
                CoroutineScope(Dispatchers.IO).launch(coroutineExceptionHandler) {
                    val list: AtomicUIKitBridgeProvider? = AtomicUiKit.uiKitBridgeProvider
                    val loaderShimmerPhraseDataList = list?.getBELoaderShimmerPhrases(localDataToSearch)
                    // Null entries and entries without titleData are dropped, so a list made only
                    // of such items ends up empty and takes the default branch below.
                    val shimmerPhrasesArray =
                        loaderShimmerPhraseDataList
                            ?.mapNotNull { phraseData -> phraseData?.titleData }
                    CoroutineScope(Dispatchers.Main).launch(coroutineExceptionHandler) {
                        if (shimmerPhrasesArray.isNullOrEmpty()) {
                            this@ShimmerChildTextView.let {
                                AtomicUiKit.uiKitBridgeProvider?.let {
                                    setStringArray(it.defaultShimmerPhrasesArrayResource)
                                }
                            }
                        } else {
                            setTextDataArray(shimmerPhrasesArray)
                        }
                    }
                }
            } else {
                this@ShimmerChildTextView.let {
                    AtomicUiKit.uiKitBridgeProvider?.let {
                        setStringArray(it.defaultShimmerPhrasesArrayResource)
                    }
                }
            }
        }
    }

    // The list must not be empty, because first() on the shuffled indices of an empty list throws;
    // init calls this only after the isNullOrEmpty check.
    internal fun setTextDataArray(shimmerPhrasesArray: List<TextData>) {
        // Shows one randomly picked phrase with markdown support.
        val shimmerPhraseID = shimmerPhrasesArray.indices.shuffled().first()
        setTextDataWithMarkdown(
            ZTextData.create(
                textSize = 24,
                textData = shimmerPhrasesArray.getSafely(shimmerPhraseID),
                color = R.color.sushi_grey_500,
            ),
        )
    }

    // Picks one entry of a string-array resource at random. For three strings, shuffled indices
    // [2, 0, 1] give the third string. An empty array throws from first().
    fun setStringArray(
        @ArrayRes arrayRes: Int,
    ) {
        val shimmerPhrasesArray = resources.getStringArray(arrayRes)
        val shimmerPhraseID = shimmerPhrasesArray.indices.shuffled().first()
        text = shimmerPhrasesArray[shimmerPhraseID]
    }

    // Makes the same random pick from a runtime list, which must not be empty.
    fun setStringArray(shimmerPhrasesArray: List<String>) {
        val shimmerPhraseID = shimmerPhrasesArray.indices.shuffled().first()
        text = shimmerPhrasesArray[shimmerPhraseID]
    }
}
