package app.base

import androidx.lifecycle.SavedStateHandle

/**
 * Hears the saved state of a back stack entry each time that entry resumes (see observeNavEntry).
 */
interface ResultListener {
    fun onResult(savedStateHandle: SavedStateHandle)
}
