/*
 * Rating data that adds one Gson-mapped field, "icon".
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StarRatingData(@SerializedName("icon") @Expose val icon: IconData? = null) : RatingData() {}
