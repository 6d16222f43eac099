package com.zomato.ui.atomiclib.data.action

/**
 * Optional callback handed to InteractionClickHandler.handleClickActionEvent with the action.
 */
interface ActionCallbackHandler
