/*
 * Checks how the UI kit layers are initialised. TestHost.start sets one bridge on
 * SnippetCommonsUIKit, SnippetCoreUiKit and AtomicUiKit. It also shares the bridge's Gson with
 * AtomicUiKit and registers that Gson in AtomicKitConfigHolder under TestHost.TAG. initializeLib
 * on its own registers a Gson under the given key without setting any bridge.
 */
package com.zomato.ui.init

import com.google.gson.Gson
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicKitConfigHolder
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnippetCommonsUIKitTest {

    @Test
    fun oneInitializeStartsEveryLayer() {
        val bridge = TestHost.start()
        assertSame(bridge, SnippetCommonsUIKit.uiKitBridgeProvider)
        assertSame(bridge, SnippetCoreUiKit.uiKitBridgeProvider)
        assertSame(bridge, AtomicUiKit.uiKitBridgeProvider)
        assertSame(bridge.gson, AtomicUiKit.gson)
        // After start, strings resolve through AtomicUiKit from the atomic library's resources.
        assertEquals("See more", AtomicUiKit.getString(R.string.see_more))
        assertSame(bridge.gson, AtomicKitConfigHolder.getGsonInstance(TestHost.TAG))
    }

    @Test
    fun initializeLibRegistersConfigWithoutBridge() {
        val before = SnippetCommonsUIKit.uiKitBridgeProvider
        // The bridge is cleared first so the null check shows that initializeLib sets none. The
        // old value is put back at the end for later tests in the same process.
        SnippetCommonsUIKit.uiKitBridgeProvider = null
        val gson = Gson()
        SnippetCommonsUIKit.initializeLib(TestHost.Config(gson), "lib")
        assertNull(SnippetCommonsUIKit.uiKitBridgeProvider)
        assertSame(gson, AtomicKitConfigHolder.getGsonInstance("lib"))
        SnippetCommonsUIKit.uiKitBridgeProvider = before
    }
}
