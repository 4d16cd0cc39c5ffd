/*
 * Data-binding adapters that push bound values into Android views: visibility, enabled and
 * selected states, text and paint flags, drawables, Lottie animations, WebView content, image
 * loading, and click or keyboard handlers. Most public adapters are thin names over a few
 * routines. applyState turns a count of requests in flight into visibility, showWhen shows a view
 * only on a true Boolean, setOnDoneAction maps the keyboard's done key to a click listener, and
 * setSafeClick wraps clicks in a DebouncedClickListener. touchEnabled keeps its touch-blocking
 * listener in the RecyclerView's tag between a disabling call and a later enabling one, so an
 * enable only undoes an earlier disable. Null inputs mostly hide the view, count as false, or
 * leave the view untouched, as each adapter below states.
 */
@file:JvmName("ViewBindingAdapters")
@file:JvmMultifileClass

package app.binding.adapters

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import my.com.selmezo.maxishotlinkui.util.LockableNestedScrollView
import common.TextChangeListener
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import my.com.selmezo.hotlink.R
import my.com.selmezo.hotlink.model.ImageUrlOrResource
import my.com.selmezo.maxishotlinkui.util.CustomTicketView
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Spannable
import android.text.Spanned
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.preferences.loadBackground
import app.preferences.loadGrayscaleImage
import app.preferences.loadImageWithSvg
import app.preferences.loadMaskedImage
import app.resources2.AnimationResources
import app.resources2.AppDrawables
import app.resources2.DimenRes
import coil.imageLoader
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pdfview.PDFView
import java.io.File

// The binding adapters of the views alone (visibility, text, clicks, loading state). They share the
// ViewBindingAdapters class with ViewBindingAdapters.kt.

/**
 * A loading state is the number of requests in flight: above zero the page is loading. Progress
 * views show while loading; every other view shows once loading is over.
 */
private fun applyState(view: View, state: Int) {
    // The state counts requests in flight, so 2 still means loading. Only a count above 0 loads; 0
    // and any negative count both end loading.
    val loading = state > 0
    // Only a ProgressBar or a subclass of it takes this branch. Any other view, such as a button
    // or a layout, gets the opposite visibility, so a spinner and its content bound to the same
    // state swap places.
    view.visibility = if (view is ProgressBar) {
        if (loading) View.VISIBLE else View.GONE
    } else {
        // GONE rather than INVISIBLE, so the content gives up its layout space while the page
        // loads.
        if (loading) View.GONE else View.VISIBLE
    }
}

private fun showWhen(view: View, visible: Boolean?) {
    // Only true shows the view. Both false and null hide it with GONE, so a binding whose value is
    // not yet set starts hidden.
    view.visibility = if (visible == true) View.VISIBLE else View.GONE
}

/**
 * Setting an editor action listener replaces any earlier one on the field, so only the last of
 * these adapters bound to a field takes effect.
 */
private fun setOnDoneAction(editText: EditText, enabled: Boolean, onClickListener: View.OnClickListener?) {
    // Done is either the IME done action or a hardware Enter key-down. An Enter key-up, next,
    // search and other actions do not count as done.
    editText.setOnEditorActionListener { _, actionId, event ->
        val done = actionId == EditorInfo.IME_ACTION_DONE ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        // With enabled false the done key is still consumed but the listener is not run, so an
        // invalid input submits nothing.
        if (done && enabled) {
            // The EditText itself is passed as the clicked view, so the listener receives the
            // field and not a button.
            onClickListener?.onClick(editText)
        }
        // Returning done instead of true lets every other action, such as next, keep the
        // platform's default handling.
        done
    }
}

// Loading state ---------------------------------------------------------------------------------

fun applyLoadingState(view: View, state: Int) = applyState(view, state)

/**
 * Each loading-state adapter from here on hands straight to applyState. The parameter type only
 * limits which views a binding may target; a ProgressBar bound through a View-typed one still gets
 * the progress branch.
 */
fun applyProgressState(progressBar: ProgressBar, state: Int) = applyState(progressBar, state)

fun bindContentState(view: View, state: Int) = applyState(view, state)

fun bindProgressState(progressBar: ProgressBar, state: Int) = applyState(progressBar, state)

fun bindProgress(progressBar: ProgressBar, state: Int) = applyState(progressBar, state)

fun bindProgressVisibility(progressBar: ProgressBar, state: Int) = applyState(progressBar, state)

fun bindButtonVisibility(view: View, state: Int) = applyState(view, state)

fun bindLayoutState(view: View, state: Int) = applyState(view, state)

fun bindViewState(view: View, state: Int) = applyState(view, state)

fun bindLoadingState(view: View, state: Int) = applyState(view, state)

fun setContentState(view: View, state: Int) = applyState(view, state)

fun setContentVisibility(view: View, state: Int) = applyState(view, state)

fun setLoadingVisibility(progressBar: ProgressBar, state: Int) = applyState(progressBar, state)

fun setProgressState(progressBar: ProgressBar, state: Int) = applyState(progressBar, state)

fun setProgressVisibility(progressBar: ProgressBar, state: Int) = applyState(progressBar, state)

/**
 * As with the other applyState adapters, a positive value hides this view unless it is a
 * ProgressBar.
 */
fun setVisibilityFromInt(view: View, state: Int) = applyState(view, state)

fun setLabelState(view: View, state: Int) = applyState(view, state)

fun setSwitchState(view: View, state: Int) = applyState(view, state)

fun setSubmitState(view: View, state: Int) = applyState(view, state)

fun setButtonValue(view: View, state: Int) = applyState(view, state)

// The shimmer stands in for the content while it loads.
fun setShimmerVisibility(view: View, state: Int) {
    // Unlike applyState, this shows any view type while loading, so a shimmer placeholder does not
    // need to be a ProgressBar.
    view.visibility = if (state > 0) View.VISIBLE else View.GONE
}

fun setVisibleIfPositive(view: View, count: Int) {
    // A count of 0 or below hides the view with GONE; a count of 3, for example, shows it.
    view.visibility = if (count > 0) View.VISIBLE else View.GONE
}

// A button shows its progress by being disabled while the progress is running.
fun setButtonProgress(button: Button, progress: Int) {
    // A progress of 0 or below enables the button; 1 or more disables it, so taps are refused
    // while the request runs.
    button.isEnabled = progress <= 0
}

fun setProgressBarProgress(progressBar: ProgressBar, progress: Int) {
    // Here progress serves only as a flag: 0 hides the bar and any positive value shows it,
    // whatever the bar's max is.
    progressBar.visibility = if (progress > 0) View.VISIBLE else View.GONE
}

fun setProgress(progressBar: ProgressBar, progress: Int?) {
    // A null progress resets the bar to 0 instead of keeping the last value.
    progressBar.progress = progress ?: 0
}

fun setProgressValue(progressBar: ProgressBar, progress: Int?) {
    progressBar.progress = progress ?: 0
}

fun setIndicatorProgress(progressBar: ProgressBar, progress: Int?, max: Int?) {
    // Max is applied before progress because ProgressBar clamps progress to its current max. With
    // max 100, raising max to 200 first lets a progress of 150 stand. A null max keeps the current
    // one.
    max?.let { progressBar.max = it }
    progressBar.progress = progress ?: 0
}

fun setIndicatorValues(progressBar: ProgressBar, progress: Int?, max: Int?) {
    max?.let { progressBar.max = it }
    progressBar.progress = progress ?: 0
}

fun setProgressVisible(progressBar: ProgressBar, visible: Boolean?) = showWhen(progressBar, visible)

// Visibility ------------------------------------------------------------------------------------

fun setVisible(view: View, visible: Boolean?) = showWhen(view, visible)

fun bindVisible(view: View, visible: Boolean?) = showWhen(view, visible)

fun setVisibleOrGone(view: View, visible: Boolean?) = showWhen(view, visible)

fun setImageVisible(imageView: ImageView, visible: Boolean?) = showWhen(imageView, visible)

fun setImageFlag(imageView: ImageView, visible: Boolean?) = showWhen(imageView, visible)

fun setViewFlag(view: View, visible: Boolean?) = showWhen(view, visible)

fun setVisibleOrInvisible(view: View, visible: Boolean?) {
    // INVISIBLE keeps the view's space in the layout, so neighbours do not shift when it toggles.
    // Null counts as hidden.
    view.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
}

fun setVisibleElseInvisible(view: View, visible: Boolean?) {
    view.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
}

fun setInvisibleBoolValue(view: View, invisible: Boolean?) {
    // The flag is inverted here: true hides the view but keeps its space, while false or null
    // shows it.
    view.visibility = if (invisible == true) View.INVISIBLE else View.VISIBLE
}

fun setGone(view: View, gone: Boolean?) {
    // True removes the view from the layout; false and null both show it.
    view.visibility = if (gone == true) View.GONE else View.VISIBLE
}

// State -----------------------------------------------------------------------------------------

fun setEnabledState(view: View, enabled: Boolean?) {
    // Null disables the view, the same as false.
    view.isEnabled = enabled == true
}

fun setViewEnabled(view: View, enabled: Boolean?) {
    view.isEnabled = enabled == true
}

fun setButtonActive(button: Button, active: Boolean?) {
    button.isEnabled = active == true
}

fun setImageSelected(imageView: ImageView, selected: Boolean?) {
    // The selected flag drives the selected state that state-list drawables read. Null clears it.
    imageView.isSelected = selected == true
}

// The text colour comes from the view's colour state list, which follows the selected state.
fun setTextColorByState(textView: TextView, selected: Boolean?) {
    textView.isSelected = selected == true
}

fun setScrollingEnabled(scrollView: LockableNestedScrollView, enabled: Boolean) {
    scrollView.scrollable = enabled
}

fun setRecyclerTouchEnabled(recyclerView: RecyclerView, enabled: Boolean) {
    // Only forwards to touchEnabled, so both names share the one blocking listener kept in the
    // tag.
    touchEnabled(recyclerView, enabled)
}

// While disabled, an item touch listener swallows all touches; it is kept in the tag so it can be removed again.
fun touchEnabled(recyclerView: RecyclerView, enable: Boolean) {
    // The intercepting listener below reads isEnabled on every touch, so this flag, not the
    // listener's presence alone, decides whether touches are swallowed.
    recyclerView.isEnabled = enable
    if (!enable) {
        // Each disabling call creates and adds a new listener and overwrites the tag, so only the
        // listener from the last disabling call can be removed later.
        val interceptTouch = object : RecyclerView.OnItemTouchListener {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // While the view is disabled this returns true, which sends the gesture to the
                // empty onTouchEvent; neither the items nor scrolling receive it. The check reads
                // the current state, not the state when the listener was made.
                return !rv.isEnabled
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        }
        recyclerView.addOnItemTouchListener(interceptTouch)
        // The view's single tag slot holds the listener, which replaces any other tag set on this
        // RecyclerView.
        recyclerView.tag = interceptTouch
        return
    }
    // The safe cast gives null when no disabling call came first or when the tag holds something
    // else, and then nothing is removed.
    val interceptTouch = recyclerView.tag as? RecyclerView.OnItemTouchListener
    if (interceptTouch != null) {
        recyclerView.requestDisallowInterceptTouchEvent(true)
        recyclerView.removeOnItemTouchListener(interceptTouch)
    }
}

fun setDimension(layout: ConstraintLayout, dimension: Float) {
    // The float is truncated toward zero for the minimum height, so 48.7 becomes 48.
    layout.minHeight = dimension.toInt()
}

// Text ------------------------------------------------------------------------------------------

fun bindText(textView: TextView, text: CharSequence?) {
    textView.text = text
}

// The label view also carries a two-way text binding: setting the same text again would fire its
// text watcher, write the label back and rebind, without end. Like the text adapter, it sets only
// a changed text.
fun bindLabel(textView: TextView, text: CharSequence?) {
    androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, text)
}

fun bindFormattedText(textView: TextView, text: CharSequence?) {
    textView.text = text
}

fun setText(textView: TextView, text: CharSequence?) {
    textView.text = text
}

fun setTextValue(textView: TextView, text: CharSequence?) {
    textView.text = text
}

fun setSpannableText(textView: TextView, text: CharSequence?) {
    textView.text = text
}

fun setStyledText(textView: TextView, text: CharSequence?) {
    textView.text = text
}

fun bindSpannable(textView: TextView, text: CharSequence?) {
    textView.text = text
    // LinkMovementMethod makes ClickableSpans in the text respond to taps. Without it, links still
    // show but do nothing.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun setClickableText(textView: TextView, text: CharSequence?) {
    textView.text = text
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun setHtmlText(textView: TextView, text: CharSequence?) {
    textView.text = text
    // Same handling as bindSpannable: the text is set and its links are made tappable.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun setOptionalText(textView: TextView, text: CharSequence?) {
    textView.text = text
    // The text is set before visibility is decided, so it is already in place when the view shows
    // again. Both null and an empty string hide the view with GONE.
    textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

// The message view is the root of an included layout: it shows only with a message.
fun setMessage(view: View, message: String?) {
    // A root that is not a TextView only has its visibility toggled; its children keep whatever
    // text they already have.
    if (view is TextView) {
        view.text = message
    }
    view.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun setStrikeThrough(textView: TextView, strikeThrough: Boolean) {
    // Only the strike-through bit is set or cleared, so an underline or any other paint flag
    // already on the view stays.
    textView.paintFlags = if (strikeThrough) {
        textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

fun setUnderlined(textView: TextView, underlined: Boolean) {
    // Only the underline bit changes, so a strike-through set by setStrikeThrough survives.
    textView.paintFlags = if (underlined) {
        textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

fun setTextAppearanceCompat(textView: TextView, textAppearance: Int) {
    // 0 stands for no appearance, so a binding without one leaves the current style untouched.
    if (textAppearance != 0) {
        TextViewCompat.setTextAppearance(textView, textAppearance)
    }
}

// Drawables -------------------------------------------------------------------------------------

fun setBackground(view: View, drawable: Drawable?) {
    view.background = drawable
}

fun setImageRes(imageView: ImageView, resId: Int?) {
    // A null or 0 id leaves the current image in place instead of clearing it.
    if (resId != null && resId != 0) {
        imageView.setImageResource(resId)
    }
}

fun setImageResource(imageView: ImageView, resId: Int?) {
    if (resId != null && resId != 0) {
        imageView.setImageResource(resId)
    }
}

fun setStateDrawables(textView: TextView, enabled: Boolean, enabledDrawable: Drawable?, disabledDrawable: Drawable?) {
    val drawable = if (enabled) enabledDrawable else disabledDrawable
    // The drawable goes on the start side, which is the left in left-to-right layouts and the
    // right in right-to-left ones. The nulls clear any top, end or bottom drawable.
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

fun setSelectableIcon(button: Button, selected: Boolean, selectedIcon: Drawable?, unselectedIcon: Drawable?) {
    val drawable = if (selected) selectedIcon else unselectedIcon
    button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

// Animations and web content --------------------------------------------------------------------

fun setAnimationUrl(lottieAnimationView: LottieAnimationView, url: String?) {
    // A null or empty url leaves the view's current animation untouched.
    if (!url.isNullOrEmpty()) {
        lottieAnimationView.setAnimationFromUrl(url)
        // INFINITE keeps the animation looping until something stops it.
        lottieAnimationView.repeatCount = LottieDrawable.INFINITE
        lottieAnimationView.playAnimation()
    }
}

fun setLottieUrl(lottieAnimationView: LottieAnimationView, url: String?) = setAnimationUrl(lottieAnimationView, url)

/**
 * Plays the animation at the source URL; when that fails to load, the fallback asset plays
 * instead.
 */
fun setAnimation(lottieAnimationView: LottieAnimationView, source: String?, fallback: String?) {
    if (!source.isNullOrEmpty()) {
        // The failure listener is registered before loading starts, so a failure of this load
        // reaches it.
        lottieAnimationView.setFailureListener {
            if (!fallback.isNullOrEmpty()) {
                // The fallback is loaded with setAnimation, which takes an asset name, not a URL.
                // A null or empty fallback leaves the failed view as it is.
                lottieAnimationView.setAnimation(fallback)
                lottieAnimationView.playAnimation()
            }
        }
        lottieAnimationView.setAnimationFromUrl(source)
        lottieAnimationView.playAnimation()
    } else if (!fallback.isNullOrEmpty()) {
        lottieAnimationView.setAnimation(fallback)
        lottieAnimationView.playAnimation()
    }
}

fun configureWebView(view: WebView, webViewClient: WebViewClient?) {
    view.webViewClient = webViewClient!!
    view.settings.javaScriptEnabled = true
    view.settings.loadsImagesAutomatically = true
    view.settings.domStorageEnabled = true
    view.settings.allowContentAccess = false
    view.settings.allowFileAccess = false

    // The mixed content setter is looked up by name and invoked by reflection. Any failure, from
    // the lookup or from the call, is caught and logged instead of reaching the binding.
    try {
        // MIXED_CONTENT_COMPATIBILITY_MODE = 2
        val settingsClass = WebSettings::class.java
        val setMixedContentMode = settingsClass.getMethod("setMixedContentMode", Int::class.javaPrimitiveType)
        setMixedContentMode.invoke(view.settings, 2)
        AppLogger.logDebug("websettings", "Successfully set MIXED_CONTENT_COMPATIBILITY_MODE")
    } catch (e: Exception) {
        AppLogger.logError("websettings", "Error calling setMixedContentMode: ${e.message}", e)
    }
}

fun loadWebContent(webView: WebView, content: String?) {
    content?.let {
        // Null content loads nothing and leaves the current page. With a null base URL, relative
        // links and image paths in the HTML have no base to resolve against.
        webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
    }
}

// Clicks ----------------------------------------------------------------------------------------

/**
 * Clicks within 500 ms of an accepted one are ignored, so a double tap does not run the action
 * twice.
 */
fun setSafeClick(view: View, onClickListener: View.OnClickListener?) {
    // A null listener clears any click handler. Otherwise a new DebouncedClickListener with a 500
    // ms window wraps the listener on each bind.
    view.setOnClickListener(onClickListener?.let { DebouncedClickListener(view, 500L, it) })
}

// The view is disabled after its first click.
fun setClickAndDisable(view: View, onClickListener: View.OnClickListener?) {
    // A null listener removes the handler and leaves the enabled state as it was.
    if (onClickListener == null) {
        view.setOnClickListener(null)
        return
    }
    view.setOnClickListener {
        onClickListener.onClick(view)
        // The view is disabled after the listener runs, so the listener still sees it enabled. It
        // stays disabled until another binding, such as setViewEnabled, enables it again.
        view.isEnabled = false
    }
}

fun setClickListener(view: View, onClickListener: View.OnClickListener?) {
    // Unlike setSafeClick, this installs the listener unchanged, so every tap reaches it, however
    // close together.
    view.setOnClickListener(onClickListener)
}

fun setOnClick(view: View, onClickListener: View.OnClickListener?) {
    view.setOnClickListener(onClickListener)
}

/**
 * This and the following click adapters all go through setSafeClick, so they share its 500 ms
 * window.
 */
fun setClickHandler(view: View, onClickListener: View.OnClickListener?) = setSafeClick(view, onClickListener)

fun setActionClickHandler(view: View, onClickListener: View.OnClickListener?) = setSafeClick(view, onClickListener)

fun setButtonClickListener(view: View, onClickListener: View.OnClickListener?) = setSafeClick(view, onClickListener)

fun bindClick(view: View, onClickListener: View.OnClickListener?) = setSafeClick(view, onClickListener)

fun bindOnClick(view: View, onClickListener: View.OnClickListener?) = setSafeClick(view, onClickListener)

fun bindClickListener(view: View, onClickListener: View.OnClickListener?) = setSafeClick(view, onClickListener)

fun bindButtonClick(view: View, onClickListener: View.OnClickListener?) = setSafeClick(view, onClickListener)

fun bindSecondaryClick(view: View, onClickListener: View.OnClickListener?) = setSafeClick(view, onClickListener)

fun visibilityVisibleIfPositive(view: View, onClickListener: View.OnClickListener?) {
    view.setOnClickListener(onClickListener)
}

// The keyboard's done key runs the listener.
fun bindInputAction(editText: EditText, onClickListener: View.OnClickListener?) =
    setOnDoneAction(editText, true, onClickListener)

// The keyboard's done key runs the listener only while the input is valid.
fun bindSubmitAction(editText: EditText, valid: Boolean, onClickListener: View.OnClickListener?) =
    setOnDoneAction(editText, valid, onClickListener)

/**
 * The same done-key rule, with the enabled flag deciding whether the listener runs.
 */
fun setActionWithEnabled(editText: EditText, enabled: Boolean, onClickListener: View.OnClickListener?) =
    setOnDoneAction(editText, enabled, onClickListener)

fun setSubmitOnDone(editText: EditText, enabled: Boolean, onClickListener: View.OnClickListener?) =
    setOnDoneAction(editText, enabled, onClickListener)

// Views alone, moved from ViewBindingAdapters.kt so the bindings that use only these can come in ------

fun animateLayout(linearLayout: LinearLayout, animate: Boolean) {
    val context = linearLayout.context
    if (animate) {
        // With animate false no layout animation is set, and one set on an earlier bind stays on
        // the layout.
        linearLayout.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, AnimationResources.listLayoutAnimation)
    }
}

fun setBackgroundFromUrl(view: View, url: String?) {
    url?.let {
        // A null url keeps the current background.
        loadBackground(view, it)
    }
}

fun setEnabledOrDisabled(view: View, keyTouch: Boolean?) {
    // A null value disables the view, the same as false.
    keyTouch?.also { view.isEnabled = keyTouch } ?: run { view.isEnabled = false }
}

fun setProgressAnimated(circularProgressIndicator: CircularProgressIndicator, progress: Int) {
    // Passing true animates from the current progress to the new value instead of jumping there.
    circularProgressIndicator.setProgressCompat(progress, true)
}

fun setSelectedState(view: View, selected: Boolean) {
    view.isSelected = selected
}

fun setSelectableBackground(
    view: View,
    isSelected: Boolean,
    selectedBackground: Drawable,
    unselectedBackground: Drawable
) {
    view.background = if (!isSelected) unselectedBackground else selectedBackground
}

fun setStartDrawableResource(textView: TextView, drawableId: Int?) {
    drawableId?.also {
        // The id goes on the start side, and 0 clears the other sides. A null id leaves any
        // existing compound drawables in place.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0)
    }
}

fun setLinkText(textView: TextView, htmlText: Spanned?) {
    // Links in the Spanned, such as those parsed from HTML, respond to taps through
    // LinkMovementMethod.
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.text = htmlText
}

fun bindLottieAnimation(lottieAnimationView: LottieAnimationView, url: String?, color: String?) {
    // The failure listener is set even when the url is null or empty. A failed load is recorded to
    // Crashlytics as a non-fatal exception carrying the url and the error message.
    lottieAnimationView.setFailureListener { e ->
        val exception = InputValidationException("HRA-9867 WelviZoHome app:animationUrl failed URL: $url with message: ${e.message}")
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
    // Unlike bindLottieUrl, this sets no repeat count and does not call playAnimation.
    url?.takeIf { it.isNotEmpty() }?.also {
        lottieAnimationView.setAnimationFromUrl(url)
    }
    color?.takeIf { it.length > 0 }?.also {
        // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException on text it cannot parse. Null or empty colour text leaves the
        // background as it is.
        lottieAnimationView.setBackgroundColor(Color.parseColor(it))
    }
}

fun setTopMargin(view: View, topMargin: Float) {
    // The view's layout params must carry margins, or the cast fails. Only the top margin changes,
    // truncated from the float; the other three are copied.
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams
    lp.setMargins(lp.leftMargin, topMargin.toInt(), lp.rightMargin, lp.bottomMargin)
    // Assigning the params back requests a new layout, so the new margin takes effect.
    view.layoutParams = lp
}

fun setDrawableResource(imageView: ImageView, drawable: Int?) {
    // A null or 0 id clears the image, because resolveDrawable returns null for both.
    imageView.setImageDrawable(resolveDrawable(imageView.context, drawable))
}

fun setImageOrHide(imageView: ImageView, drawable: Int?) {
    // A null id hides the view. A non-null id sets the drawable and leaves visibility as it is,
    // and an id of 0 clears the image.
    if (drawable == null) {
        imageView.visibility = View.GONE
    } else {
        imageView.setImageDrawable(resolveDrawable(imageView.context, drawable))
    }
}

fun setDoneTextListener(editText: EditText, onDoneTextListener: DoneTextListener) {
    // Forcing IME_ACTION_DONE gives the keyboard a done key for the listener below to react to.
    editText.imeOptions = EditorInfo.IME_ACTION_DONE
    editText.setOnEditorActionListener { v, _, event ->
        if (event == null || event.action == KeyEvent.ACTION_UP) {
            v.hideKeyboard()
            onDoneTextListener.onDone(editText.text.toString())
        }
        // Every action and key event is consumed, including key-downs, so the field's default
        // editor handling is skipped for each of them.
        true
    }
}

// A search field hands its text to the listener when the keyboard's done key is pressed.
fun setDoneTextListener(editText: EditText, textChangeListener: TextChangeListener) =
    setDoneTextListener(editText, object : DoneTextListener {
        // The text reaches the listener only when done is pressed, not on each keystroke.
        override fun onDone(text: String) = textChangeListener.onTextChanged(text)
    })

fun setDrawableResourceOrNull(imageView: ImageView, drawable: Int?) {
    // resolveDrawableForView sets the bounds to the drawable's intrinsic size. A null or 0 id
    // clears the image.
    imageView.setImageDrawable(resolveDrawableForView(imageView, drawable))
}

fun bindLottieUrl(lottieAnimationView: LottieAnimationView, url: String?) {
    url?.also {
        // The failure listener is set only for a non-null url. An empty url sets the listener but
        // loads nothing.
        lottieAnimationView.setFailureListener { e ->
            val exception =
                InputValidationException("HRA-9867 WelviZoDetails app:dynamicLottieUrl failed URL: $url with message: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }

        if (url.isNotEmpty()) {
            lottieAnimationView.setAnimationFromUrl(url)
            // Any running animation is stopped first, then the repeat count is set and playback
            // starts, so the new animation loops from a stopped state.
            lottieAnimationView.cancelAnimation()
            lottieAnimationView.repeatCount = LottieDrawable.INFINITE
            lottieAnimationView.playAnimation()
        }
    }
}

fun setHorizontalPadding(view: View, horizontalPadding: Float) {
    // Left and right both get the truncated value, so 12.9 becomes 12. Top and bottom padding are
    // kept.
    view.setPadding(horizontalPadding.toInt(), view.paddingTop, horizontalPadding.toInt(), view.paddingBottom)
}

fun setVisibilityGoneIfPositive(view: View, count: Int) {
    // The reverse of setVisibilityVisibleIfPositive: any count above 0 removes the view, and 0 or
    // below shows it.
    view.visibility = if (count > 0) View.GONE else View.VISIBLE
}

fun setEditTextBackground(editText: EditText, isSelected: Boolean) {
    if (isSelected)
        // The backgrounds are resolved with a null theme, so theme attributes inside the drawables
        // are not resolved against the view's theme.
        editText.background = ResourcesCompat.getDrawable(editText.context.resources, AppDrawables.editTextSelectedBackground, null)
    else
        editText.background = ResourcesCompat.getDrawable(editText.context.resources, AppDrawables.editTextDefaultBackground, null)
}

fun setVisibilityInvisibleIfPositive(view: View, count: Int) {
    // INVISIBLE keeps the view's space, so a positive count blanks the view without moving its
    // neighbours.
    view.visibility = if (count > 0) View.INVISIBLE else View.VISIBLE
}

fun setVisibilityVisibleIfPositive(view: View, count: Int) {
    view.visibility = if (count > 0) View.VISIBLE else View.GONE
}

fun setVisibilityFromBool(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setImageVisibility(view: ImageView, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

fun setFlexLayout(recyclerView: RecyclerView, isFlexLayout: Boolean) {
    // False keeps whatever layout manager the RecyclerView already has. True replaces it with a
    // new flexbox manager on every bind.
    if (isFlexLayout) {
        val layoutManager = FlexboxLayoutManager(recyclerView.context)
        // Items run in rows, each row centred along its length and the items centred across its
        // height.
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.CENTER
        layoutManager.alignItems = AlignItems.CENTER
        recyclerView.layoutManager = layoutManager
    }
}

fun showPdf(pdfView: PDFView, file: File?) {
    file?.let {
        // A null file leaves the view showing whatever it had.
        pdfView.fromFile(it).show()
    }
}

fun setVisibilityIfNotEmpty(view: View, text: Spannable?) {
    // Only a length above 0 shows the view; null or empty hides it with GONE.
    view.visibility = if (text?.isNotEmpty() == true) View.VISIBLE else View.GONE
}

fun setVisibilityIfNotEmptyString(view: View, text: String?) {
    view.visibility = if (text?.isNotEmpty() == true) View.VISIBLE else View.GONE
}

fun setForegroundDrawable(view: View, drawable: Drawable?) {
    view.foreground = drawable
}

fun setChromeClient(webView: WebView, webChromeClient: WebChromeClient?) {
    webView.webChromeClient = webChromeClient
}

fun resolveDrawableForView(view: View, drawableId: Int?): Drawable? {
    // 0 is treated like null, so a binding with no resource gives null instead of looking up id 0.
    val drawable = if (drawableId != null && drawableId != 0) {
        ContextCompat.getDrawable(view.context, drawableId)
    } else {
        null
    }
    // Callers that draw the drawable themselves get it already sized to its intrinsic width and
    // height, for example 24 by 24 for a 24-pixel icon.
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    return drawable
}

fun resolveDrawable(context: Context, drawableId: Int?): Drawable? {
    // Same 0-as-null rule as resolveDrawableForView, but the bounds are left as the drawable came.
    if (drawableId != null && drawableId != 0) {
        return ContextCompat.getDrawable(context, drawableId)
    }
    return null
}

fun setVisibilityGoneIf(view: View, shouldHide: Boolean) {
    view.visibility = if (shouldHide) View.GONE else View.VISIBLE
}

fun setTextOrHide(textView: TextView, visible: Boolean, text: Spannable?) {
    // Visibility comes from the flag alone, so a visible view may show empty text, and a hidden
    // one still receives the text.
    textView.visibility = if (visible) View.VISIBLE else View.GONE
    textView.text = text
}

fun setVisibilityGoneIfEmpty(view: View, value: String?) {
    // Null and empty values show the view; any non-empty value, even a single space, hides it.
    view.visibility = if (value?.isEmpty() == true || value == null) View.VISIBLE else View.GONE
}

fun setGradientBackground(view: View, startColor: Int, endColor: Int) {
    // The start colour sits at the top and the end colour at the bottom. Both are ARGB ints, so
    // 0xFF000000 is opaque black.
    view.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
}

fun loadImageUrl(view: ImageView, url: String?) {
    url?.also {
        // loadGrayscaleImage does the loading; a null url leaves the image as it was.
        loadGrayscaleImage(view, it)
    }
}

/**
 * Loads the image cropped to a circle; a null url leaves the view as it is.
 */
fun loadCircleImageUrl(imageView: ImageView, url: String?) {
    url?.also {
        // The request targets the ImageView, so Coil sets the cropped result on it when loading
        // finishes.
        val request = coil.request.ImageRequest.Builder(imageView.context)
            .data(it)
            .transformations(coil.transform.CircleCropTransformation())
            .target(imageView)
            .build()
        // enqueue returns at once, and the load runs through the app-wide image loader from the
        // context.
        imageView.context.imageLoader.enqueue(request)
    }
}

fun setGuidelinePercentage(guideline: Guideline, guidelinePercentage: Float) {
    // The percent is a fraction of the parent, so 0.25 places the guideline a quarter of the way
    // across.
    guideline.setGuidelinePercent(guidelinePercentage)
}

fun loadHtmlContent(webView: WebView, content: String?) {
    content?.apply {
        webView.loadDataWithBaseURL(null, content, "text/html", Charsets.UTF_8.name(), null)
        val density: Float = webView.context.resources.displayMetrics.density
        val pixels = webView.context.resources.getDimension(DimenRes.webViewFontSize)
        // WebView font sizes are density-independent, so the pixel dimension is divided by
        // density: 32 px at density 2.0 gives 16.
        val dp = pixels / density
        webView.settings.defaultFontSize = dp.toInt()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
            }
        }
        // Replaces the client above; links open outside the WebView.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Any link is passed to an ACTION_VIEW intent; a URL that no app can handle is
                // ignored.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    webView.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                // Returning true keeps the WebView from loading the link itself, whether or not
                // another app opened it.
                return true
            }
        }
    }
}

fun setVisibilityInvisibleIf(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun loadUrl(webView: WebView, url: String?) {
    url?.apply {
        // A null url leaves the current page loaded.
        webView.loadUrl(this)
    }
}

fun setTextAndVisibility(textView: TextView, text: Spannable?) {
    // Null or empty text hides the view, and the text is still assigned, which clears any text it
    // had.
    setVisibilityIfNotEmpty(textView, text)
    textView.text = text
}

fun loadImageUrlOrHide(imageView: ImageView, url: String?) {
    url?.also {
        loadImageWithSvg(imageView, it)
    }
}

fun setTextAndVisibilityString(textView: TextView, text: String?) {
    setVisibilityIfNotEmptyString(textView, text)
    textView.text = text
}

fun loadImageUrlWithPlaceholder(imageView: ImageView, imageUrl: String, placeholder: Int) {
    loadMaskedImage(imageView, imageUrl, placeholder)
}

fun setImageResourceOrHide(imageView: ImageView, resourceId: Int) {
    // An id of 0 hides the view; any other id shows it.
    imageView.visibility = if (resourceId != 0) View.VISIBLE else View.GONE
    imageView.setImageResource(resourceId)
}

fun setLayoutAnimated(linearLayout: LinearLayout, animate: Boolean) = animateLayout(linearLayout, animate)

fun loadImage(imageView: ImageView, url: String?) = loadImageUrl(imageView, url)

fun loadImage(imageView: ImageView, url: String?, placeholder: Int) {
    // A null url keeps the current image; otherwise the url and placeholder go to
    // loadImageUrlWithPlaceholder.
    url?.also { loadImageUrlWithPlaceholder(imageView, it, placeholder) }
}

fun bindImageUrl(imageView: ImageView, url: String?) = loadImageUrlOrHide(imageView, url)

fun bindImageOrResource(imageView: ImageView, imgOrResource: ImageUrlOrResource?) {
    if (imgOrResource != null) {
        val imageUrl = imgOrResource.getImageUrl()
        // A non-empty URL wins over the resource. An empty or null URL falls back to the resource
        // id, and when both are missing, or the object is null, the image is left as it was.
        if (imageUrl != null && imageUrl.length > 0) {
            loadImageWithSvg(imageView, imageUrl)
            return
        }
        imgOrResource.getImageResource()?.let { imageView.setImageResource(it) }
    }
}

fun setTicketImage(view: CustomTicketView, url: String?) = setTicketImageUrl(view, url)

fun setTicketImageUrl(view: CustomTicketView, url: String?) {
    url?.also {
        view.setImageUrl(it)
    }
}

fun setDropDownItems(autoCompleteTextView: AutoCompleteTextView, dropDownList: List<String?>) {
    // Null entries become empty strings, so each shows as a blank row and positions still line up
    // with the bound list.
    val arrayAdapter = ArrayAdapter(autoCompleteTextView.context, R.layout.drop_down_item, dropDownList.map { it ?: "" })
    // A new adapter replaces any previous one on each bind, so the choices follow the latest list.
    autoCompleteTextView.setAdapter(arrayAdapter)
}

fun setItems(autoCompleteTextView: AutoCompleteTextView, dropDownList: List<String?>?) {
    // A null list keeps the previous adapter and its items.
    dropDownList?.let { setDropDownItems(autoCompleteTextView, it) }
}
