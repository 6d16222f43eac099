/*
 * Tests DuplicateViewAnimatorImpl in Robolectric. Starting the animator on a laid-out FrameLayout
 * adds the default number of copies at the start point, moves them as main-looper time passes, and
 * removes them all afterwards. A null start point or a zero duplicate count adds nothing.
 * addDuplicateViewToParent adds no copy to a LinearLayout. For a ConstraintLayout it adds the
 * copy, gives it an id and sets a top margin from the point. Each test starts TestHost before
 * creating views.
 */
package com.zomato.ui.atomiclib.animation

import android.graphics.Point
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DuplicateViewAnimatorImplTest {

    /**
     * JUnit makes a new test-class instance for each test method, so every test gets its own
     * animator.
     */
    private val animator = DuplicateViewAnimatorImpl()

    @Test
    fun copiesFlyOutAndAreRemovedAtTheEnd() {
        TestHost.start()
        val context = TestHost.context()
        val container = FrameLayout(context)
        val heart = View(context)
        container.addView(heart, FrameLayout.LayoutParams(100, 50))
        container.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        // Measuring and laying out first gives the heart its 100x50 size inside a 500x500
        // container before any copy is made.
        container.layout(0, 0, 500, 500)

        animator.startDuplicateViewAnimator(DuplicateViewAnimatorData(container = container, animatedView = heart, startPoint = Point(10, 200)))
        // The heart was added first, so the container now holds it at index 0 and the copies after
        // it, one per default count.
        assertEquals(1 + DuplicateViewAnimatorData.DEFAULT_TIPS_ANIMATION_DUPLICATE_COUNT, container.childCount)
        val copy = container.getChildAt(1)
        // A copy's top margin equals the start point's y of 200.
        assertEquals(200, (copy.layoutParams as FrameLayout.LayoutParams).topMargin)
        // After 1000 ms of main-looper time the first copy has moved vertically. After 3000 ms
        // more every copy is gone and only the heart is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertNotEquals(0f, copy.translationY)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(1, container.childCount)
    }

    @Test
    fun missingDataOrOtherParentsAddNothing() {
        TestHost.start()
        val context = TestHost.context()
        val frame = FrameLayout(context)
        val view = View(context)
        animator.startDuplicateViewAnimator(DuplicateViewAnimatorData(container = frame, animatedView = view, startPoint = null))
        // Neither call adds a view: the first has no start point, and the second asks for zero
        // copies.
        animator.startDuplicateViewAnimator(DuplicateViewAnimatorData(duplicateViewCount = 0, container = frame, animatedView = view, startPoint = Point()))
        assertEquals(0, frame.childCount)
        val linear = LinearLayout(context)
        animator.addDuplicateViewToParent(linear, View(context), Point())
        assertEquals(0, linear.childCount)

        // The ConstraintLayout already holds one child, so a count of 2 means exactly the copy was
        // added.
        val constraint = ConstraintLayout(context).apply { addView(View(context)) }
        val copy = View(context)
        animator.addDuplicateViewToParent(constraint, copy, Point(5, 7))
        assertEquals(2, constraint.childCount)
        // The copy gets a real id, because ConstraintLayout constraints refer to views by id. Its
        // top margin of 7 comes from the point's y.
        assertNotEquals(View.NO_ID, copy.id)
        assertEquals(7, (copy.layoutParams as ConstraintLayout.LayoutParams).topMargin)
    }
}
