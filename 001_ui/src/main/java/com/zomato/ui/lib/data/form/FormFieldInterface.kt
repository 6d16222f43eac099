/*
 * A field of a form: its id and whether it must be filled.
 */
package com.zomato.ui.lib.data.form

interface FormFieldInterface : FormFieldIdInterface, FormFieldMandatoryCheckInterface
