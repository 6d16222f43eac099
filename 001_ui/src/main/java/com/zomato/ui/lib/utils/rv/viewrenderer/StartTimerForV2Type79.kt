/*
 * Rebind payload that starts the timer of a type 79 snippet.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

class StartTimerForV2Type79
