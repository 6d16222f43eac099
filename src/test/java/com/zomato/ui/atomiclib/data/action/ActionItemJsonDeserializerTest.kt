/*
 * Tests ActionItemJsonDeserializer. It reads an action's type, looks up the class the host bridge
 * registered for that type, and parses the payload from the key named by the type or from "data".
 * It also reads postback_params, interaction_id and max_trigger_count, which defaults to
 * Int.MAX_VALUE. For an unknown type there is no payload, an exception from the tracker is logged
 * rather than thrown, and null JSON gives an empty item.
 */
package com.zomato.ui.atomiclib.data.action

import com.zomato.ui.atomiclib.data.ShareActionData
import com.zomato.ui.atomiclib.init.providers.UiDataTrackerProvider
import com.zomato.ui.testing.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionItemJsonDeserializerTest {

    /** Host bridge whose tracker records (or fails on) served actions; it maps "share". */
    private class ServedBridge(val fail: Boolean = false) : TestHost.Bridge() {
        /**
         * Class names passed to trackActionServed, kept in the order of the calls.
         */
        val served = mutableListOf<String?>()
        /**
         * Hands every other tracker method to the base bridge's tracker and overrides only
         * trackActionServed.
         */
        private val servedTracker = object : UiDataTrackerProvider by tracker {
            override fun trackActionServed(TAG: String, className: String?) {
                // When fail is set the tracker throws, so the test can see that the parse still
                // finishes and the error is logged.
                if (fail) throw IllegalStateException("down")
                served += className
            }
        }
        init {
            // This registration is what lets the deserializer map "share" to ShareActionData.
            actions["share"] = ShareActionData::class.java
        }
        override fun getUIDataTrackerProvider(): UiDataTrackerProvider = servedTracker
    }

    @Test
    fun payloadParsedAsTheRegisteredActionType() {
        val bridge = ServedBridge()
        TestHost.start(bridge)
        val gson = TestHost.gson()
        val item = gson.fromJson(
            """{"type":"share","share":{"text":"hi"},"postback_params":"p","interaction_id":"i"}""",
            ActionItemData::class.java
        )
        assertEquals("share", item.actionType)
        assertEquals("hi", (item.actionData as ShareActionData).text)
        assertEquals("p", item.postBackParams)
        assertEquals("i", item.interactionId)
        assertEquals(Int.MAX_VALUE, item.maxTriggerCount)
        // Here the payload sits under the generic "data" key instead of a key named after the
        // type.
        val again = gson.fromJson("""{"type":"share","data":{"text":"d"},"max_trigger_count":2}""", ActionItemData::class.java)
        assertEquals("d", (again.actionData as ShareActionData).text)
        assertEquals(2, again.maxTriggerCount)
        // Two share items were parsed, and one served entry is expected.
        assertEquals(listOf("share"), bridge.served)
    }

    @Test
    fun unknownTypeOrNullJsonGiveNoPayloadAndTrackerFailureIsLogged() {
        val bridge = ServedBridge(fail = true)
        TestHost.start(bridge)
        val item = TestHost.gson().fromJson("""{"type":"nope","nope":{"text":"x"}}""", ActionItemData::class.java)
        assertEquals("nope", item.actionType)
        assertNull(item.actionData)
        // The tracker is still reached for the unknown type, and its exception becomes the only
        // log line.
        assertEquals(listOf("exception: java.lang.IllegalStateException: down"), bridge.logs)
        // Calls deserialize directly with a null element, type and context.
        val empty = ActionItemJsonDeserializer(TestHost.TAG).deserialize(null, null, null)
        assertNull(empty.actionType)
        assertNull(empty.actionData)
        assertEquals(Int.MAX_VALUE, empty.maxTriggerCount)
    }
}
