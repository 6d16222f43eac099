/*
 * Joins the click-action deserializer and Gson providers into one config type.
 */
package com.zomato.ui.atomiclib.init

import com.zomato.ui.atomiclib.init.providers.GsonInstanceProvider

interface AtomicKitConfig : ClickActionDeserializerProvider, GsonInstanceProvider
