/*
 * Exposes a mutable, nullable IdentificationData on any implementing data class.
 */
package com.zomato.ui.atomiclib.data

interface IdentityProvider {
    var identificationData: IdentificationData?
}
