package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/**
 * The payload of an ActionItemData (its actionData), one class per action type.
 */
interface ActionData : Serializable
