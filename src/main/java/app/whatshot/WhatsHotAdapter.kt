/*
 * RecyclerView adapter for the What's Hot carousel. updateBanners sorts the list by bannerOrder
 * and rebinds every row. Each bind builds a fresh BannerItemViewModel, wires it to the shared
 * HomeContract and the current rate plan name, and attaches it to a BadgeItemBinding.
 */
package app.whatshot

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BadgeItemBinding
import my.com.selmezo.hotlink.model.CarouselBannerItem

class WhatsHotAdapter(private val whatsHotItemNavigator: HomeContract) :
    RecyclerView.Adapter<WhatsHotAdapter.WhatsHotViewHolder>() {

    private var banners: List<CarouselBannerItem> = emptyList()
    var ratePlanName: String = ""
        private set

    inner class WhatsHotViewHolder(
        private val binding: BadgeItemBinding,

        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(whatsHotBanners: CarouselBannerItem) {
            // A new view model for each bind means no state carries over when a holder is
            // recycled.
            val bannerItem = BannerItemViewModel(context)
            bannerItem.setNavigator(whatsHotItemNavigator)
            // ratePlanName is read at bind time, so it reflects the last updateBanners call.
            bannerItem.setBannerItem(whatsHotBanners, ratePlanName)
            binding.setViewModel(bannerItem)
            // Applies the bindings now rather than on the next frame, so a recycled view shows its
            // new banner at once.
            binding.executePendingBindings()
        }
    }

    fun bindBanner(holder: WhatsHotViewHolder, index: Int) {
        holder.bind(banners[index])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WhatsHotViewHolder {
        val binding = BadgeItemBinding.inflate(LayoutInflater.from(parent.context))
        return WhatsHotViewHolder(
            binding,
            parent.context
        )
    }

    fun updateBanners(whatsHotBanners: List<CarouselBannerItem>, ratePlanName: String) {
        banners = whatsHotBanners.sortedWith(CarouselBannerComparator())
        this.ratePlanName = ratePlanName
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = banners.size

    override fun onBindViewHolder(holder: WhatsHotViewHolder, position: Int) {
        bindBanner(holder, position)
    }
}
