/*
 * Declares IRatingSnippetItemData, an empty marker interface with no members to implement.
 */
package com.zomato.ui.atomiclib.snippets

interface IRatingSnippetItemData
