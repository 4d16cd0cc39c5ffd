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

// The binding adapters of the views alone (visibility, text, clicks, loading state). They share the
// ViewBindingAdapters class with ViewBindingAdapters.kt.

/**
 * A loading state is the number of requests in flight: above zero the page is loading. Progress
 * views show while loading; every other view shows once loading is over.
 */
private fun applyState(view: View, state: Int) {
    val loading = state > 0
    view.visibility = if (view is ProgressBar) {
        if (loading) View.VISIBLE else View.GONE
    } else {
        if (loading) View.GONE else View.VISIBLE
    }
}

private fun showWhen(view: View, visible: Boolean?) {
    view.visibility = if (visible == true) View.VISIBLE else View.GONE
}

private fun setOnDoneAction(editText: EditText, enabled: Boolean, onClickListener: View.OnClickListener?) {
    editText.setOnEditorActionListener { _, actionId, event ->
        val done = actionId == EditorInfo.IME_ACTION_DONE ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        if (done && enabled) {
            onClickListener?.onClick(editText)
        }
        done
    }
}

// Loading state ---------------------------------------------------------------------------------

fun applyLoadingState(view: View, state: Int) = applyState(view, state)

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

fun setVisibilityFromInt(view: View, state: Int) = applyState(view, state)

fun setLabelState(view: View, state: Int) = applyState(view, state)

fun setSwitchState(view: View, state: Int) = applyState(view, state)

fun setSubmitState(view: View, state: Int) = applyState(view, state)

fun setButtonValue(view: View, state: Int) = applyState(view, state)

// The shimmer stands in for the content while it loads.
fun setShimmerVisibility(view: View, state: Int) {
    view.visibility = if (state > 0) View.VISIBLE else View.GONE
}

fun setVisibleIfPositive(view: View, count: Int) {
    view.visibility = if (count > 0) View.VISIBLE else View.GONE
}

// A button shows its progress by being disabled while the progress is running.
fun setButtonProgress(button: Button, progress: Int) {
    button.isEnabled = progress <= 0
}

fun setProgressBarProgress(progressBar: ProgressBar, progress: Int) {
    progressBar.visibility = if (progress > 0) View.VISIBLE else View.GONE
}

fun setProgress(progressBar: ProgressBar, progress: Int?) {
    progressBar.progress = progress ?: 0
}

fun setProgressValue(progressBar: ProgressBar, progress: Int?) {
    progressBar.progress = progress ?: 0
}

fun setIndicatorProgress(progressBar: ProgressBar, progress: Int?, max: Int?) {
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
    view.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
}

fun setVisibleElseInvisible(view: View, visible: Boolean?) {
    view.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
}

fun setInvisibleBoolValue(view: View, invisible: Boolean?) {
    view.visibility = if (invisible == true) View.INVISIBLE else View.VISIBLE
}

fun setGone(view: View, gone: Boolean?) {
    view.visibility = if (gone == true) View.GONE else View.VISIBLE
}

// State -----------------------------------------------------------------------------------------

fun setEnabledState(view: View, enabled: Boolean?) {
    view.isEnabled = enabled == true
}

fun setViewEnabled(view: View, enabled: Boolean?) {
    view.isEnabled = enabled == true
}

fun setButtonActive(button: Button, active: Boolean?) {
    button.isEnabled = active == true
}

fun setImageSelected(imageView: ImageView, selected: Boolean?) {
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
    touchEnabled(recyclerView, enabled)
}

// While disabled, an item touch listener swallows all touches; it is kept in the tag so it can be removed again.
fun touchEnabled(recyclerView: RecyclerView, enable: Boolean) {
    recyclerView.isEnabled = enable
    if (!enable) {
        val interceptTouch = object : RecyclerView.OnItemTouchListener {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Intercepts touches only while the view is disabled, so the events never reach
                // the child views.
                return !rv.isEnabled
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        }
        recyclerView.addOnItemTouchListener(interceptTouch)
        recyclerView.tag = interceptTouch
        return
    }
    val interceptTouch = recyclerView.tag as? RecyclerView.OnItemTouchListener
    if (interceptTouch != null) {
        recyclerView.requestDisallowInterceptTouchEvent(true)
        recyclerView.removeOnItemTouchListener(interceptTouch)
    }
}

fun setDimension(layout: ConstraintLayout, dimension: Float) {
    layout.minHeight = dimension.toInt()
}

// Text ------------------------------------------------------------------------------------------

fun bindText(textView: TextView, text: CharSequence?) {
    textView.text = text
}

fun bindLabel(textView: TextView, text: CharSequence?) {
    textView.text = text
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
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun setClickableText(textView: TextView, text: CharSequence?) {
    textView.text = text
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun setHtmlText(textView: TextView, text: CharSequence?) {
    textView.text = text
    textView.movementMethod = LinkMovementMethod.getInstance()
}

fun setOptionalText(textView: TextView, text: CharSequence?) {
    textView.text = text
    textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

// The message view is the root of an included layout: it shows only with a message.
fun setMessage(view: View, message: String?) {
    if (view is TextView) {
        view.text = message
    }
    view.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun setStrikeThrough(textView: TextView, strikeThrough: Boolean) {
    textView.paintFlags = if (strikeThrough) {
        textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

fun setUnderlined(textView: TextView, underlined: Boolean) {
    textView.paintFlags = if (underlined) {
        textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        textView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

fun setTextAppearanceCompat(textView: TextView, textAppearance: Int) {
    if (textAppearance != 0) {
        TextViewCompat.setTextAppearance(textView, textAppearance)
    }
}

// Drawables -------------------------------------------------------------------------------------

fun setBackground(view: View, drawable: Drawable?) {
    view.background = drawable
}

fun setImageRes(imageView: ImageView, resId: Int?) {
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
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

fun setSelectableIcon(button: Button, selected: Boolean, selectedIcon: Drawable?, unselectedIcon: Drawable?) {
    val drawable = if (selected) selectedIcon else unselectedIcon
    button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

// Animations and web content --------------------------------------------------------------------

fun setAnimationUrl(lottieAnimationView: LottieAnimationView, url: String?) {
    if (!url.isNullOrEmpty()) {
        lottieAnimationView.setAnimationFromUrl(url)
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
        lottieAnimationView.setFailureListener {
            if (!fallback.isNullOrEmpty()) {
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

    // The mixed content mode is set through reflection; if the call fails, only an error is logged
    // and the rest of the setup stays in effect.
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
        webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
    }
}

// Clicks ----------------------------------------------------------------------------------------

/**
 * Clicks within 500 ms of an accepted one are ignored, so a double tap does not run the action
 * twice.
 */
fun setSafeClick(view: View, onClickListener: View.OnClickListener?) {
    view.setOnClickListener(onClickListener?.let { DebouncedClickListener(view, 500L, it) })
}

// The view is disabled after its first click.
fun setClickAndDisable(view: View, onClickListener: View.OnClickListener?) {
    if (onClickListener == null) {
        view.setOnClickListener(null)
        return
    }
    view.setOnClickListener {
        onClickListener.onClick(view)
        view.isEnabled = false
    }
}

fun setClickListener(view: View, onClickListener: View.OnClickListener?) {
    view.setOnClickListener(onClickListener)
}

fun setOnClick(view: View, onClickListener: View.OnClickListener?) {
    view.setOnClickListener(onClickListener)
}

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

fun setActionWithEnabled(editText: EditText, enabled: Boolean, onClickListener: View.OnClickListener?) =
    setOnDoneAction(editText, enabled, onClickListener)

fun setSubmitOnDone(editText: EditText, enabled: Boolean, onClickListener: View.OnClickListener?) =
    setOnDoneAction(editText, enabled, onClickListener)
