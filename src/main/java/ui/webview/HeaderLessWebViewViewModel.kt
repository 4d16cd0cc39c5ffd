/*
 * Holds the web view screen's state (url, page title, progress and loading flag) and builds the
 * chrome and page clients around it. setNavigator must be called before navigator, the token
 * callbacks, either client factory or onRetryClick is used, because the lateinit field throws
 * until it is set. Both token callbacks only tell the navigator that the web view is ready.
 */
package ui.webview

import android.app.Application
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.binding.adapters.ApiFacade
import app.resources2.AppDrawables
import app.segment.SegmentUtils
import app.webclient.CustomWebViewClient
import app.webview.InAppViewNavigator
import app.webclient.NavWebChromeClient
import my.com.selmezo.hotlink.RevampMainActivity
import my.com.selmezo.hotlink.model.MicroserviceToken

public class HeaderLessWebViewViewModel(
	context: Application,
	dataManager: ApiFacade,
) : BaseViewModel(context, dataManager) {
	private lateinit var screenNavigator : InAppViewNavigator

	override val navigator: InAppViewNavigator
		get() = screenNavigator

	private var url: String = ""

	private val title: MutableLiveData<String> = MutableLiveData("")

	public val progress: MutableLiveData<Int?> = MutableLiveData(0)

	public val isLoading: MutableLiveData<Boolean?> = MutableLiveData(false)

	public override fun getBaseNavigator(): InAppViewNavigator = navigator

	override fun onPostpaidToken(token: MicroserviceToken) {
		navigator.onWebViewReady()
	}

	override fun onPrepaidToken(token: MicroserviceToken) {
		navigator.onWebViewReady()
	}

	/**
	 * Chosen once at construction from the segment check, so a later segment change does not
	 * update it.
	 */
	public val layoutResId: Int = if (SegmentUtils.isYouthSegment(context))
			AppDrawables.youthSegment
		else
			AppDrawables.defaultSegment

	public fun getUrl(): String {
		return this.url
	}

 public fun setUrl(url: String) {
		this.url = url
	}

	public fun createWebChromeClient(): WebChromeClient {
		// The title LiveData is shared with the chrome client, and the cast throws
		// ClassCastException when the navigator's activity is not a RevampMainActivity.
		return NavWebChromeClient(this.title, navigator.getMainActivity() as RevampMainActivity)
	}

	public fun createWebViewClient(): WebViewClient {
		return CustomWebViewClient(this.application, this.navigator, null, null, this)
	}

	public fun setNavigator(navigator: InAppViewNavigator) {
		this.screenNavigator = navigator
	}

	public fun onRetryClick(v: View) {
		this.navigator.reload()
	}
}
