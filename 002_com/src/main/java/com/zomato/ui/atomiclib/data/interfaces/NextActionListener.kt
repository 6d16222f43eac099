package com.zomato.ui.atomiclib.data.interfaces

/**
 * Optional listener handed to InteractionClickHandler.handleClickActionEvent with the action.
 */
interface NextActionListener
