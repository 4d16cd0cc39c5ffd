package app.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.Insets
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.preferences.MemoryStore
import app.resources2.AnimationResources
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import com.google.android.material.snackbar.Snackbar

/**
 * Helper class for managing snackbar notifications throughout the application.
 * Provides methods to show, dismiss, and configure snackbar messages with custom layouts.
 */
object SnackbarHelper {

    /**
     * A single shared instance; showSnackbar builds it only once and reuses it until
     * it is dismissed.
     */
    private var snackbar: Snackbar? = null
    private var actionCallback: (() -> Unit)? = null
    private var slideAnimation: Animation? = null

    /**
     * The callback runs before dismissal, and it stays set for later clicks until replaced.
     */
    private fun onSnackbarClicked(view: View) {
        actionCallback?.invoke()
        dismissSnackbar()
    }

    /**
     * Dismisses the currently visible snackbar if one exists.
     */
    fun dismissSnackbar() {
        // Only a shown snackbar is dismissed and forgotten; otherwise the
        // reference is kept.
        snackbar?.takeIf { it.isShown }?.let {
            it.view.clearAnimation()
            it.dismiss()
            snackbar = null
        }
    }

    /**
     * Sets the callback to be invoked when the snackbar action is clicked.
     *
     * @param callback Function to execute on action click
     */
    fun setActionCallback(callback: (() -> Unit)?) {
        actionCallback = callback
    }

    /**
     * Displays a custom snackbar with a card layout and animation.
     *
     * @param binding The binding whose root view hosts the snackbar
     * @param fragment The fragment context
     */
    fun showSnackbar(binding: ViewDataBinding, fragment: Fragment) {
        if (snackbar == null) {
            // The animation is loaded only when a new snackbar is built and reused on every later
            // show.
            slideAnimation = AnimationUtils.loadAnimation(binding.root.context, AnimationResources.snackbarAnimation)

            val newSnackbar = Snackbar.make(binding.root, "", Snackbar.LENGTH_INDEFINITE)
            snackbar = newSnackbar
            newSnackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    if (snackbar === transientBottomBar) snackbar = null
                }
            })
            val inflater = fragment.layoutInflater
            // Inflated without a parent; addView below attaches it, at index 0 so it sits beneath
            // the snackbar's own children.
            val customLayout = inflater.inflate(ResourceIdsPrimary.snackbarCardLayout, null)

            val snackbarView = newSnackbar.view
            // The card layout supplies the visible background, so the default one is hidden.
            snackbarView.setBackgroundColor(android.graphics.Color.TRANSPARENT)

            val snackbarLayout = snackbarView as Snackbar.SnackbarLayout
            // Bottom padding comes from insets stored under "insets"; with none stored the padding
            // is 0.
            val dimens = MemoryStore.get("insets") as? Insets
            snackbarLayout.setPadding(0, 0, 0, dimens?.bottom ?: 0)
            snackbarLayout.addView(customLayout, 0)

            // Set up click listener on the custom layout
            customLayout.findViewById<CardView>(ResourceIds.snackbarCard)?.setOnClickListener {
                onSnackbarClicked(it)
            }
        }

        // Shows only when not already shown, so repeated calls do not restart an already shown
        // snackbar.
        snackbar?.takeIf { !it.isShown }?.let {
            it.view.clearAnimation()
            it.view.animation = slideAnimation
            it.show()
        }
    }

    /**
     * Displays a simple text message in a snackbar.
     *
     * @param binding The binding whose root view hosts the snackbar
     * @param fragment The fragment context
     * @param message The message to display
     */
    fun showMessage(binding: ViewDataBinding, fragment: Fragment, message: String) {
        // Each message builds a fresh snackbar, independent of the shared one held by this object.
        val snackbar = Snackbar.make(binding.root, "", Snackbar.LENGTH_SHORT)
        val inflater = fragment.layoutInflater
        val customLayout = inflater.inflate(ResourceIdsPrimary.snackbarMessageLayout, null)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(android.graphics.Color.TRANSPARENT)

        val messageTextView = customLayout.findViewById<TextView>(ResourceIds.snackbarMessage)
        messageTextView?.text = message

        val snackbarLayout = snackbarView as Snackbar.SnackbarLayout
        val dimens = MemoryStore.get("insets") as? Insets
        snackbarLayout.setPadding(0, 0, 0, dimens?.bottom ?: 0)
        snackbarLayout.addView(customLayout, 0)

        if (!snackbar.isShown) {
            val animation = AnimationUtils.loadAnimation(binding.root.context, AnimationResources.snackbarAnimation)
            snackbar.view.clearAnimation()
            snackbar.view.animation = animation
            snackbar.show()
        }
    }
}
