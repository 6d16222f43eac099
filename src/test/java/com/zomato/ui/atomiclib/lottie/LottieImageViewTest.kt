/*
 * Tests LottieImageView and the ZLottieImageView-based wrappers, which show either a static image
 * or a Lottie animation from ImageData and swap their child views to match. LottieFixture is
 * installed before each test and removed after. Its load and shown calls drive loading and
 * display, and bodyFor sets the JSON returned for each url, where null makes the load fail. The
 * tests cover sizing by aspect ratio, impression tracking, playing with fallback to the image, and
 * loading each AnimationData only once.
 */
package com.zomato.ui.atomiclib.lottie

import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.animation.LottieFixture
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZImageTitleInterface
import com.zomato.ui.testing.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** LottieImageView (with LottieAnimationListener), ZLottieImageView and ZLottieImageTextView. */
@RunWith(RobolectricTestRunner::class)
class LottieImageViewTest {

    /**
     * Keeps the bridge returned by TestHost.start, so the tests can read its tracked events and
     * logs.
     */
    private lateinit var bridge: TestHost.Bridge

    @Before
    fun setUp() {
        bridge = TestHost.start()
        LottieFixture.install()
    }

    @After
    fun tearDown() = LottieFixture.uninstall()

    /**
     * Puts the view in a 100 by 100 FrameLayout so it has a parent and layout params, unlike the
     * loose view built later.
     */
    private fun lottieImageView() = LottieImageView(TestHost.context()).also {
        FrameLayout(it.context).addView(it, FrameLayout.LayoutParams(100, 100))
    }

    @Test
    fun imageSizedByRatioAndTrackedOnce() {
        val view = lottieImageView()
        val data = ImageData(url = "https://img.test/a.png", aspectRatio = 1.5f)
        // Binding the same data twice must still give one impression event, as checked below.
        view.setData(data)
        view.setData(data)
        assertEquals(View.VISIBLE, view.visibility)
        assertSame(view, view.imageView.parent)
        assertNull(view.lottieAnimationView.parent)
        // Width is fixed at 300 and height is unbounded, so aspect ratio 1.5 gives a height of 300
        // / 1.5 = 200.
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(300, view.measuredWidth)
        assertEquals(200, view.measuredHeight)
        assertEquals(listOf("impression"), bridge.tracker.events)

        // Null data hides the view and removes both children.
        view.setData(null)
        assertEquals(View.GONE, view.visibility)
        assertEquals(0, view.childCount)

        // a view bound before it has a parent or layout params
        val loose = LottieImageView(TestHost.context())
        // Binding still works without layout params: the image view is attached and shown.
        loose.setData(ImageData(url = "https://img.test/b.png"))
        assertEquals(View.VISIBLE, loose.visibility)
        assertSame(loose, loose.imageView.parent)
    }

    @Test
    fun animationPlaysAndFailureFallsBackToImage() {
        val view = lottieImageView()
        val animation = AnimationData(url = "https://cdn.test/image-ok.json")
        // The listener wraps the same AnimationData object, so its counters update on the instance
        // asserted below.
        view.setData(ImageData(url = "https://img.test/still.png", animationData = animation), LottieAnimationListener(animation))
        // load completes the animation fetch and shown reports the view as on screen, after which
        // it plays.
        LottieFixture.load()
        LottieFixture.shown(view.lottieAnimationView)
        assertSame(view, view.lottieAnimationView.parent)
        assertNull(view.imageView.parent)
        assertEquals(View.VISIBLE, view.lottieAnimationView.visibility)
        assertTrue(view.lottieAnimationView.isAnimating)
        // The listener counts the first play.
        assertEquals(1, animation.lottiePlayedCount)
        // Without its own fallback the animation falls back to the image itself.
        assertEquals("https://img.test/still.png", animation.fallbackImage?.url)

        // bodyFor returning null makes every animation url fail, so the next bind takes the
        // failure path.
        LottieFixture.bodyFor = { null }
        view.setData(ImageData(url = "https://img.test/fallback.png", animationData = AnimationData(url = "https://cdn.test/image-missing.json")))
        LottieFixture.load()
        // On failure the animation view is hidden, the image view is reattached and shown, and the
        // error reaches the bridge log as an exception.
        assertEquals(View.GONE, view.lottieAnimationView.visibility)
        assertSame(view, view.imageView.parent)
        assertEquals(View.VISIBLE, view.imageView.visibility)
        assertTrue(bridge.logs.any { it.startsWith("exception:") })
    }

    @Test
    fun deprecatedViewsLoadEachAnimationDataOnce() {
        // Gives a composition 20 wide for urls containing wide and 10 wide otherwise, so the
        // loaded width shows which url was used.
        LottieFixture.bodyFor = { url -> LottieFixture.JSON.replace("\"w\":10", if ("wide" in url) "\"w\":20" else "\"w\":10") }
        val view = ZLottieImageTextView(TestHost.context())
        // Width 30 and height 20 are strings; repeatCount 3 is expected on the animation view.
        val animation = AnimationData(url = "https://cdn.test/once.json", width = "30", height = "20", repeatCount = 3)
        val item = object : ZImageTitleInterface {
            // An empty image url together with animation data shows only the animation, leaving
            // the image view gone.
            override val zImageData = ZImageData.create(ImageData(url = "", animationData = animation))
            override val zTitleData = ZTextData.create(22, text = "Title")
        }
        view.setData(item)
        LottieFixture.load()
        val lottie = view.lottieImageView.lottieAnimationView
        assertEquals("Title", view.title.text.toString())
        assertEquals(View.VISIBLE, lottie.visibility)
        assertEquals(View.GONE, view.lottieImageView.imageView.visibility)
        assertEquals(3, lottie.repeatCount)
        // The width of 30 is scaled by screen density, within one pixel.
        assertEquals(30 * lottie.resources.displayMetrics.density, lottie.layoutParams.width.toFloat(), 1f)
        assertEquals(10, lottie.composition!!.bounds.width())
        // Rebinding the same data does not load again, even with a new url.
        animation.url = "https://cdn.test/wide.json"
        view.setData(item)
        LottieFixture.load()
        assertEquals(10, lottie.composition!!.bounds.width())
        // A new AnimationData object with the wide url does load again, so the width becomes 20.
        view.lottieImageView.setData(ZImageData.create(ImageData(url = "", animationData = AnimationData(url = "https://cdn.test/wide.json"))))
        LottieFixture.load()
        assertEquals(20, lottie.composition!!.bounds.width())

        // Null data hides the animation view.
        view.lottieImageView.setData(null)
        assertEquals(View.GONE, lottie.visibility)
    }
}
