/*
 * Rebind payload carrying nullable icon data; as a plain class, it is compared by identity.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.IconData

class UpdateRightIconPayload(val iconData: IconData?)
