/*
 * Feeds a sorted list of carousel banners into an image slider and binds each page through a
 * HeroBannerViewModel that also routes clicks to the navigator passed in. setBanners sorts the
 * list, stores the rate plan name and refreshes the slider. Each bind pushes one banner into the
 * view model, shows either an animation or a plain image depending on the link's extension, and
 * wires the page click. Image load failures are reported to Crashlytics.
 */
package app.herobanner

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.adapters.InputValidationException
import app.binding.adapters.UrlValidator
import app.ui.binding.LoadingAnimationBinding
import app.whatshot.CarouselBannerComparator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.smarteist.autoimageslider.SliderViewAdapter
import my.com.selmezo.hotlink.model.CarouselBannerItem
import java.net.MalformedURLException

class HeroBannerSliderAdapter(private val heroBannerNavigator: ActionContract) :
    SliderViewAdapter<HeroBannerSliderAdapter.BannerViewHolder>() {

    /**
     * Starts empty, so getCount is zero until setBanners is called.
     */
    private var banners = emptyList<CarouselBannerItem>()
    /**
     * Replaced with a new instance on every onCreateViewHolder call, and each holder's bind uses
     * whichever instance is stored at that moment.
     */
    private lateinit var heroBannerItemViewModel: HeroBannerViewModel
    /**
     * Set together with the list in setBanners and only read to pass along to onBannerClicked for
     * tracking.
     */
    var ratePlanName = ""
        private set

    override fun getCount(): Int {
        return banners.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?): BannerViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        // The cast needs a non-null parent; with a null parent the safe-call chain yields null and
        // the cast throws.
        val application = parent?.context?.applicationContext as Application
        heroBannerItemViewModel = HeroBannerViewModel(application)
        // The navigator is attached here, before any click can happen, because the view model's
        // navigator is lateinit.
        heroBannerItemViewModel.attachNavigator(heroBannerNavigator)
        val binding = LoadingAnimationBinding.inflate(inflater)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: BannerViewHolder, position: Int) {
        // position comes from the slider and must be below getCount, or the list lookup throws.
        viewHolder.bind(banners[position])
    }

    fun setBanners(whatsHotBanners: List<CarouselBannerItem>, ratePlanName: String) {
        // sortedWith returns a new list, so the caller's list is never reordered; display order is
        // whatever CarouselBannerComparator decides.
        banners = whatsHotBanners.sortedWith(CarouselBannerComparator())
        this.ratePlanName = ratePlanName
        notifyDataSetChanged()
    }

    inner class BannerViewHolder(private val binding: LoadingAnimationBinding) :
        SliderViewAdapter.ViewHolder(binding.root) {
        fun bind(banner: CarouselBannerItem) {
            // setBanner runs and the view model is assigned to the binding before loadBannerImage,
            // because the plain-image branch writes through binding.viewModel and would do nothing
            // while it is still null.
            heroBannerItemViewModel.setBanner(banner)
            binding.viewModel = heroBannerItemViewModel
            loadBannerImage(binding, banner.bannerHomeImage)

            binding.rootLayout.setOnClickListener { view ->
                onBannerClick(banner, view)
            }

            // Applies the new binding values immediately rather than on the next frame, so the
            // page shows this banner's data right away.
            binding.executePendingBindings()
        }

        private fun onBannerClick(banner: CarouselBannerItem, view: View?) {
            view?.context?.let { context ->
                view.let { urlView ->
                    if (!UrlValidator.isValidUrl(context, urlView.toString())) {
                        heroBannerItemViewModel.onBannerClicked(banner, ratePlanName)
                    }
                }
            }
        }
    }

    /**
     * A null image leaves both views as they were. A link ending in ".json", e.g.
     * ".../promo.json", shows the animation view and hides the static image; any other link, such
     * as ".../promo.png", hides the animation and is written to the view model's image LiveData.
     */
    fun loadBannerImage(binding: LoadingAnimationBinding, bannerHomeImage: String?) {
        if (bannerHomeImage != null) {
            try {
                // The failure listener is set before loading starts so that an error from the URL
                // load gets reported.
                binding.animationView.setFailureListener {
                    reportImageError(bannerHomeImage, it)
                }
                if (bannerHomeImage.endsWith(".json")) {
                    binding.apply {
                        animationView.visibility = View.VISIBLE
                        loadingImage.visibility = View.GONE
                    }

                    // post queues playback on the UI thread, so it runs after setAnimationFromUrl
                    // below has already started loading.
                    binding.animationView.post {
                        playAnimation(binding)
                    }
                    binding.animationView.setAnimationFromUrl(bannerHomeImage)
                } else {
                    binding.apply {
                        animationView.visibility = View.GONE
                        loadingImage.visibility = View.VISIBLE
                    }
                    binding.viewModel?.getBannerImage()?.value = bannerHomeImage
                }
            } catch (malformedURLException: MalformedURLException) {
            }
        }
    }

    private fun playAnimation(binding: LoadingAnimationBinding) {
        binding.animationView.playAnimation()
    }

    /**
     * Wraps the failing URL and the cause's message in an InputValidationException and records it
     * as a non-fatal in Crashlytics; the original throwable itself is not attached.
     */
    private fun reportImageError(bannerHomeImage: String, it: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(
            InputValidationException(
                "HRA-9867 HeroBannerSliderAdapter failed URL: " + bannerHomeImage + " with message: " + it.message
            )
        )
    }
}
