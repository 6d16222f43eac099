/*
 * Marks snippet data whose button can show a loader (see UpdateButtonLoaderVisibilityPayload).
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

interface ButtonLoaderInterface
