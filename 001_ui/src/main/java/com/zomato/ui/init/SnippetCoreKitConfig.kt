/*
 * Core-level config: what the atomic kit needs (click action types and the Gson instance).
 */
package com.zomato.ui.init

import com.zomato.ui.atomiclib.init.AtomicKitConfig

interface SnippetCoreKitConfig : AtomicKitConfig
