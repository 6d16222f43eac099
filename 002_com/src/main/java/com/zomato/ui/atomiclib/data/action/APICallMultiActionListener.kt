/*
 * Adds no members to ApiCallActionListener and only gives multi-action calls their own listener
 * type.
 */
package com.zomato.ui.atomiclib.data.action

interface APICallMultiActionListener : ApiCallActionListener
