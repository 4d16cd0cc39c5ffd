/*
 * Shows last-purchase offers in a RecyclerView and gives every offer title the same height. On the
 * first view holder creation, each title is measured in that holder's title TextView, and the
 * largest height is kept. Binding then applies that height and attaches a
 * LastPurchasePassViewModel. The view model's click calls back into onItemClicked, which reaches
 * the navigator.
 */
package app.lastpurchase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DimenRes
import app.ui.binding.LastPurchaseBinding
import my.com.selmezo.hotlink.model.LastPurchase

class LastPurchasePassAdapter(
    private val lastPurchasePass: List<LastPurchase>,
    private val onLastPurchasePassClickListener: LandingPageQuickLinkItemNavigator,
    private val context: Context
) : RecyclerView.Adapter<LastPurchasePassAdapter.LastPurchaseViewHolder>() {

    /**
     * Set after the first onCreateViewHolder, so the title measuring runs once per adapter
     * instance over the list fixed at construction.
     */
    private var measured = false
    private var maxItemHeight = 0
    /**
     * Largest measured title height in pixels; for example, titles measuring 40, 64 and 52 px
     * leave 64 here.
     */
    private var measuredHeight = 0

    inner class LastPurchaseViewHolder(private val context: Context, private val binding: LastPurchaseBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(lastPurchase: LastPurchase, position: Int) {
            binding.setViewModel(LastPurchasePassViewModel(lastPurchase.segmentOfOneOffer, position, this@LastPurchasePassAdapter, context))
        }

        fun getBinding() = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastPurchaseViewHolder {
        val binding = LastPurchaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Measuring borrows the freshly inflated, still unbound title TextView, so width and text
        // style match the real rows.
        if (!measured) {
            lastPurchasePass.forEach { lastPurchase ->
                val height = measureTextHeight(context, lastPurchase.segmentOfOneOffer.offerTitle, binding.txtOfferTitle)
                maxItemHeight = height
                if (height > measuredHeight) {
                    measuredHeight = height
                }
            }
        }
        measured = true

        return LastPurchaseViewHolder(parent.context, binding)
    }

    override fun getItemCount(): Int {
        return lastPurchasePass.size
    }

    override fun onBindViewHolder(holder: LastPurchaseViewHolder, position: Int) {
        bindItem(holder, position)

    }

    fun bindItem(holder: LastPurchaseViewHolder, position: Int) {
        // The shared height is set before binding, so every row's title box matches the tallest
        // title whatever its own text.
        holder.getBinding().txtOfferTitle.height = measuredHeight
        holder.bind(lastPurchasePass[position], position)
    }

    fun onItemClicked(position: Int) {
        // getOrNull turns a stale or out-of-range position into a no-op instead of an exception.
        lastPurchasePass.getOrNull(position)?.let { item ->
            onLastPurchasePassClickListener.onLastPurchasePassClick(item)
        }
    }

    private fun measureTextHeight(context: Context, text: String?, textView: TextView): Int{

        textView.setText(text, TextView.BufferType.SPANNABLE)
        // measure(0,0) passes UNSPECIFIED specs and yields the text's unconstrained width. The
        // second pass caps the width at that value minus the title padding (AT_MOST) and leaves
        // height unconstrained. The result is the text's height when wrapped to that width.
        textView.measure(0,0)
        textView.measure(View.MeasureSpec.makeMeasureSpec (textView.measuredWidth-context.resources.getDimensionPixelSize(DimenRes.titlePadding),
            View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );

        return textView.measuredHeight
    }


}
