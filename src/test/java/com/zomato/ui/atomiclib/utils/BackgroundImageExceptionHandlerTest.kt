/*
 * Runs background drawable application in a coroutine scope that carries
 * BackgroundImageExceptionHandler. It checks that the drawable is set and that a thrown failure is
 * logged through the bridge as "exception: " followed by the throwable. It also checks that a
 * CancellationException is not logged. Dispatchers.Unconfined runs each launch at once on the test
 * thread, so the assertions can follow directly, and SupervisorJob keeps the scope alive after the
 * failing child.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.zomato.ui.testing.TestHost
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class BackgroundImageExceptionHandlerTest {

    @Test
    fun backgroundSetInCoroutineAndFailuresLoggedButNotCancellation() {
        val bridge = TestHost.start()
        val context = TestHost.context()
        val view = View(context)
        val drawable = BitmapDrawable(context.resources, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val handler = BackgroundImageExceptionHandler(CoroutineExceptionHandler)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined + handler)
        scope.launch { view.applyBackgroundDrawable(drawable) }
        assertSame(drawable, view.background)

        scope.launch { throw IllegalStateException("decode") }
        assertEquals(listOf("exception: java.lang.IllegalStateException: decode"), bridge.logs)
        // Calling the handler directly with a cancellation leaves the log at its single earlier
        // entry.
        handler.handleException(EmptyCoroutineContext, CancellationException("gone"))
        assertEquals(1, bridge.logs.size)
    }
}
