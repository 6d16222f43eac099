/*
 * Tests ZLottieAnimationView with a fixture that replaces Lottie's task executor and network
 * fetcher, so each test decides what a URL returns and when a load finishes. setUp installs the
 * fixture, creates a fresh view and collects every reported failure. tearDown restores Lottie so
 * later tests see its normal setup. The cases cover auto play, a blank URL hiding the view, failed
 * and timed-out loads reaching the failure listener, a timeout after rebinding, and the wrapped
 * animator listener.
 */
package com.zomato.ui.atomiclib.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Looper
import android.view.View
import com.airbnb.lottie.Lottie
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.network.LottieFetchResult
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.testing.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Executor
import com.airbnb.lottie.LottieConfig as LottieSetup

/**
 * Lottie loads without a network: URLs are answered by [bodyFor] (null = failed fetch). Load tasks
 * wait, as on Lottie's background threads, until [load] runs them and delivers their results.
 */
object LottieFixture {
    /**
     * A minimal valid composition with no layers, served for every URL unless a test replaces
     * bodyFor.
     */
    const val JSON = """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":10,"h":10,"layers":[]}"""
    /**
     * A test sets this to return null to make fetches fail, and uninstall resets it.
     */
    var bodyFor: (String) -> String? = { JSON }
    private val pending = mutableListOf<Runnable>()
    /**
     * Holds Lottie's original executor so uninstall can put it back. It stays null until install
     * runs.
     */
    private var executor: Executor? = null

    fun install() {
        executor = LottieTask.EXECUTOR
        // Each load task is queued in pending instead of running on a background thread. No result
        // arrives until load runs the queue.
        LottieTask.EXECUTOR = Executor { pending += it }
        // With the network cache off, no response is kept between loads, so every fetch goes
        // through bodyFor again.
        Lottie.initialize(LottieSetup.Builder().setEnableNetworkCache(false).setNetworkFetcher { url ->
            val body = bodyFor(url)
            object : LottieFetchResult {
                // A null body marks the fetch unsuccessful, and error() then names the URL.
                override fun isSuccessful() = body != null
                override fun bodyByteStream() = body!!.byteInputStream()
                override fun contentType() = "application/json"
                override fun error() = "no such animation: $url"
                override fun close() {}
            }
        }.build())
    }

    fun load() {
        // Tasks run in the order they were queued, and the loop also picks up any task queued
        // while running. Idling the main looper afterwards delivers results that were posted to
        // the main thread.
        while (pending.isNotEmpty()) pending.removeAt(0).run()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Robolectric's windows stay GONE, so a loaded view is told it is seen, as a shown window would. */
    fun <T : View> shown(view: T): T = view.also { it.onVisibilityAggregated(true) }

    fun uninstall() {
        // Restoring the executor first, then dropping unrun tasks and reinitialising with a
        // default config, keeps a test's fake fetcher and queue from leaking into the next test.
        executor?.let { LottieTask.EXECUTOR = it }
        bodyFor = { JSON }
        pending.clear()
        Lottie.initialize(LottieSetup.Builder().build())
    }
}

@RunWith(RobolectricTestRunner::class)
class ZLottieAnimationViewTest {

    private lateinit var view: ZLottieAnimationView
    private val failures = mutableListOf<Throwable>()

    @Before
    fun setUp() {
        TestHost.start()
        LottieFixture.install()
        view = ZLottieAnimationView(TestHost.context())
        view.setFailureListener { failures += it }
    }

    @After
    fun tearDown() = LottieFixture.uninstall()

    /**
     * Advances the main looper's clock by ms, running whatever falls due in that time, such as a
     * load timeout.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun loadedAnimationShowsAndAutoPlaysWithoutTimeout() {
        view.setLottieAnimationDataWithVisibility(AnimationData(url = "https://cdn.test/view-ok.json", repeatCount = 2),
            lottieConfig = ZLottieAnimationView.LottieConfig(autoPlay = true))
        LottieFixture.load()
        LottieFixture.shown(view)
        assertEquals(View.VISIBLE, view.visibility)
        assertNotNull(view.composition)
        assertEquals(2, view.repeatCount)
        assertTrue(view.isAnimating)
        idle(5000)
        assertTrue(failures.isEmpty())
    }

    @Test
    fun blankUrlHidesAndFailuresOrTimeoutsReachListener() {
        // A whitespace-only URL hides the view. Because no failure follows after 5000 ms, it also
        // starts no timeout.
        view.setLottieAnimationDataWithVisibility(AnimationData(url = " "))
        assertEquals(View.GONE, view.visibility)
        idle(5000)
        assertTrue(failures.isEmpty())

        LottieFixture.bodyFor = { null }
        // With a null body the fetch fails, and that one failure reaches the listener when load
        // runs the task.
        view.setAnimationFromUrl("https://cdn.test/view-missing.json")
        LottieFixture.load()
        assertEquals(1, failures.size)

        // A load that never answers is reported once its timeout passes.
        val slow = ZLottieAnimationView(TestHost.context()).apply { setFailureListener { failures += it } }
        // load is never called for this view, so its fetch stays queued and only the 1000 ms
        // timeout can end it.
        slow.setLottieAnimationDataWithVisibility(AnimationData(url = "https://cdn.test/view-slow.json"), timeoutDuration = 1000)
        assertEquals(View.VISIBLE, slow.visibility)
        // At 999 ms the count is still 1 from the earlier failed fetch. The timeout's message
        // arrives at exactly 1000 ms.
        idle(999)
        assertEquals(1, failures.size)
        idle(1)
        assertEquals("Lottie loading timed out for url : https://cdn.test/view-slow.json", failures.last().message)
    }

    @Test
    fun rebindAfterALoadStillTimesOut() {
        view.setLottieAnimationDataWithVisibility(AnimationData(url = "https://cdn.test/view-first.json"), timeoutDuration = 1000)
        LottieFixture.load()
        // The first URL has already loaded when the second is bound, and the second never loads.
        // single() proves that only the second URL times out, and the first load did not stop the
        // new timer.
        view.setLottieAnimationDataWithVisibility(AnimationData(url = "https://cdn.test/view-second.json"), timeoutDuration = 1000)
        idle(1000)
        assertEquals("Lottie loading timed out for url : https://cdn.test/view-second.json", failures.single().message)
    }

    @Test
    fun wrappedListenerSkipsEndAfterCancelAndCanBeRemoved() {
        view.setAnimationFromUrl("https://cdn.test/view-listener.json")
        LottieFixture.load()
        LottieFixture.shown(view)
        val events = mutableListOf<String>()
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) { events += "start" }
            override fun onAnimationEnd(animation: Animator) { events += "end" }
            override fun onAnimationCancel(animation: Animator) { events += "cancel" }
        }
        view.addAnimatorListener(listener)
        // The drawable is kept so the test can end its animation directly, as a natural finish
        // would.
        val drawable = view.drawable as LottieDrawable
        view.playAnimation()
        view.cancelAnimation()
        drawable.endAnimation()
        // After a cancel, the following end is not passed on to the listener.
        assertEquals(listOf("start", "cancel"), events)
        // A started animation counts as loaded: its timeout stays silent.
        assertEquals(false, view.compositionEnabled)
        // A new play clears the cancelled state, so this time the end is delivered.
        view.playAnimation()
        drawable.endAnimation()
        assertEquals(listOf("start", "cancel", "start", "end"), events)

        view.removeAnimatorListener(listener)
        view.playAnimation()
        // Once the listener is removed, playing adds no event and the count stays at 4.
        assertEquals(4, events.size)
    }
}
