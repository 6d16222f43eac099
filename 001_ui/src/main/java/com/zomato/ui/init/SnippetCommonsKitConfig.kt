/*
 * Commons-level config type that adds nothing beyond SnippetCoreKitConfig.
 */
package com.zomato.ui.init

interface SnippetCommonsKitConfig : SnippetCoreKitConfig
