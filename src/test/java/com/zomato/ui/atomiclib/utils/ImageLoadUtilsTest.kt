/*
 * Tests ImageLoadUtils.loadImageWithBlur against an ImageLoadComplete listener. Listener records
 * each callback as a string and, when fail is set, throws from onResourceReady to show how a
 * listener error is handled. The first test waits for a real resource load. The second checks the
 * cases settled before any loading: a missing thumbnail, and a thumbnail already loaded.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.ImageView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageLoadUtilsTest {

    /**
     * With fail set, the listener throws after recording "ready", which drives the failure path.
     */
    private class Listener(val fail: Boolean = false) : ImageLoadComplete {
        val events = mutableListOf<String>()
        override fun onResourceReady(resource: Drawable, view: ImageView) {
            events += "ready"
            if (fail) throw IllegalStateException("bad view")
        }
        override fun onLoadFailed(e: Throwable?) { events += "failed:${e?.message}" }
    }

    /**
     * Points at a drawable bundled in the kit through an android.resource URI, so no network is
     * needed.
     */
    private val star get() = "android.resource://${TestHost.context().packageName}/${R.drawable.starr}"

    /**
     * Polls up to 400 times, about 10 s at 25 ms each. Every round idles the main looper so that
     * results posted to the main thread can reach the listener.
     */
    private fun awaitEvent(listener: Listener) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (listener.events.isNotEmpty()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun thumbnailGoesToListenerAndListenerFailureIsLogged() {
        val bridge = TestHost.start()
        val context = TestHost.context()
        val view = ImageView(context)
        val listener = Listener(fail = true)
        ImageLoadUtils.loadImageWithBlur(view, MediaDetailsData(thumbUrl = star, imageWidth = 10, imageHeight = 10), R.color.sushi_red_500, listener, context)
        awaitEvent(listener)
        // The exception thrown from onResourceReady goes to onLoadFailed with its message.
        assertEquals(listOf("ready", "failed:bad view"), listener.events)
        // The same exception also leaves exactly one log entry starting with "exception".
        assertTrue(bridge.logs.single().startsWith("exception"))
    }

    @Test
    fun missingThumbFailsAndLoadedThumbShowsPlaceholderFirst() {
        TestHost.start()
        val context = TestHost.context()
        val listener = Listener()
        ImageLoadUtils.loadImageWithBlur(ImageView(context), MediaDetailsData(), R.color.sushi_red_500, listener, context)
        // A MediaDetailsData with no thumbnail fails at once with a null throwable. That is why no
        // wait is needed here.
        assertEquals(listOf("failed:null"), listener.events)

        val view = ImageView(context)
        ImageLoadUtils.loadImageWithBlur(view, MediaDetailsData(url = star, isThumbLoaded = true), R.color.sushi_red_500, listener, context)
        // With isThumbLoaded set, the view shows the placeholder colour as a ColorDrawable right
        // after the call returns.
        assertEquals(context.getColor(R.color.sushi_red_500), (view.drawable as ColorDrawable).color)
    }
}
