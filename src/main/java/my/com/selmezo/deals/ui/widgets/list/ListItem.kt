package my.com.selmezo.deals.ui.widgets.list

import android.view.View
import androidx.annotation.LayoutRes

/**
 * One row of an ItemAdapter: the layout it is shown in and how it fills that layout.
 */
interface ListItem {

    @LayoutRes
    fun layoutId(): Int

    fun bind(view: View)
}
