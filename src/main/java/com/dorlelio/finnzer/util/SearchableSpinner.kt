/*
 * Turns an auto-complete text field into a picker that behaves like a dropdown. Each constructor
 * runs initiate, which blocks the copy/paste toolbars and long press. Gaining focus opens the list
 * and flips the trailing arrow, and filtering runs at any text length.
 */
package com.dorlelio.finnzer.util

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.AutoCompleteTextView
import com.dorlelio.finnzer.R

class SearchableSpinner : AutoCompleteTextView {
    constructor(context: Context) : super(context) {
        initiate()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initiate()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initiate()
    }

    /**
     * Returning false from onCreateActionMode cancels the action mode, so no selection or
     * insertion toolbar ever appears; the other callbacks then have nothing to act on.
     */
    class ActionModeInterceptor : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }
    }

    /**
     * Always true, so filtering and the dropdown are allowed even with empty or one-character
     * text, instead of waiting for the default threshold.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }

    override fun isSuggestionsEnabled(): Boolean {
        return false
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Skipped when no adapter is set, since there would be no list to show.
        if (focused && adapter != null) {
            showDropDown()
        }
        // Arrow down while unfocused and arrow up while focused, placed in the end (right)
        // drawable slot with the others cleared.
        if (!focused)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
        else
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
    }

    private fun initiate() {
        customSelectionActionModeCallback = ActionModeInterceptor()
        customInsertionActionModeCallback = ActionModeInterceptor()
        isLongClickable = false
    }
}
