package com.zomato.ui.atomiclib.atom

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZButtonTest {

    @Test
    fun buttonDataSetsText() {
        TestHost.start()
        val button = ZButton(TestHost.context())
        button.setButtonData(ButtonData().apply { text = "Go"; type = "outline" })
        assertEquals("Go", button.text.toString())
    }
}
