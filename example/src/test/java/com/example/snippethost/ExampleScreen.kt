/*
 * Starts the example host in Robolectric and prints what its screen shows: for each RecyclerView row, the view class
 * and its visible texts. Run: mvn -B -q test -Dtest=ExampleScreen
 */
package com.example.snippethost

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ExampleScreen {

    @Test
    fun printScreen() {
        val activity = Robolectric.buildActivity(SnippetHostActivity::class.java).setup().get()
        val list = activity.recyclerView
        // a window tall enough for every row
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        ShadowLooper.idleMainLooper()
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            println("${row.javaClass.simpleName}: ${texts(row).joinToString(" | ")}")
            assertEquals(row.javaClass.simpleName, 1080, row.width)
        }
        assertEquals(list.adapter!!.itemCount, list.childCount)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is StaticTextView -> listOfNotNull(view.getText()?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
