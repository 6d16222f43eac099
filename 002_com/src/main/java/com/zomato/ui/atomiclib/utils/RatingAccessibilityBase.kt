/*
 * Declares no members, so it serves only as a marker type.
 */
package com.zomato.ui.atomiclib.utils

interface RatingAccessibilityBase
