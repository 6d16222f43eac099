/*
 * An API call action that adds two body strings, read from post_body_add and post_body_remove, to
 * what ApiCallActionData already holds.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * auxiliaryPostBody has no Gson annotations, unlike the other two fields, and as a var it can be
 * set after parsing.
 */
data class ManageCollectionsActionData(var auxiliaryPostBody: String? = null,
                                       @SerializedName("post_body_add")
                                       @Expose
                                       val postBodyAddState: String? = null,
                                       @SerializedName("post_body_remove")
                                       @Expose
                                       val postBodyRemoveState: String? = null) : ApiCallActionData()
