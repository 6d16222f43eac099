/*
 * Contract for a nullable mandatory flag, read from is_mandatory by FormFieldCheckBoxData.
 */
package com.zomato.ui.lib.data.form

interface FormFieldMandatoryCheckInterface {
    val isMandatoryField: Boolean?
}
