/*
 * Contract for a nullable field id, which FormFieldCheckBoxData fills from key id.
 */
package com.zomato.ui.lib.data.form

interface FormFieldIdInterface {
    val fieldId: String?
}
