/*
 * Rebind payload that shows or hides a type 79 snippet's timer from its data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

class UpdateTimerVisibilityPayload
