/*
 * Serializable payload carrying one immutable Boolean that says whether permission is held.
 */
package com.zomato.ui.atomiclib.data.interfaces

import java.io.Serializable

class PermissionPayload(val hasPermission: Boolean):Serializable
