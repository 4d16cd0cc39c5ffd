/*
 * Lists the guides of one category as rows, and each bound row gets a new LorviZoItemViewModel
 * holding the guide and this adapter. A tap comes back through selectGuide, which forwards the
 * guide to the OfferListAdapter navigator's openLorviZo. The row therefore never reaches the
 * navigator directly.
 */
package lorvizo

import app.ui.binding.BannerItemBinding4
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.com.selmezo.hotlink.model.LorviZoModel

class TroubleshootIssueListAdapter(private val navigator: OfferListAdapter) :
    RecyclerView.Adapter<TroubleshootIssueListAdapter.LorviZoViewHolder>() {

  private var issues = emptyList<LorviZoModel.LorviZo>()

  fun bindIssue(viewHolder: LorviZoViewHolder, position: Int) {
    viewHolder.bind(issue = issues[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LorviZoViewHolder {
    val binding = BannerItemBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
    return LorviZoViewHolder(binding)
  }

  override fun onBindViewHolder(viewHolder: LorviZoViewHolder, position: Int) = bindIssue(viewHolder, position)

  override fun getItemCount(): Int = issues.size

  /**
   * Replaces only the reference without notifying, so rows show whatever issues holds at their
   * next bind.
   */
  fun setIssues(troubleshootIssueList: List<LorviZoModel.LorviZo>) {
    issues = troubleshootIssueList
  }

  fun selectGuide(lorviZo: LorviZoModel.LorviZo) = navigator.openLorviZo(lorviZo)

  inner class LorviZoViewHolder(private val binding: BannerItemBinding4) : RecyclerView.ViewHolder(binding.root) {

    fun bind(issue: LorviZoModel.LorviZo) {
      // this@TroubleshootIssueListAdapter passes the outer adapter rather than the holder, so the
      // item view model can call selectGuide.
      binding.info = LorviZoItemViewModel(issue, this@TroubleshootIssueListAdapter)
      binding.executePendingBindings()
    }

  }

}
