package actions

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * What a list item with four action rows reports to: open, share, edit and delete, each a tap on
 * its row. The item's heading is the title it holds; the binding observes it.
 */
interface ItemHandler {

    val title: MutableLiveData<String?>

    fun onOpenClick(view: View)

    fun onShareClick(view: View)

    fun onEditClick(view: View)

    fun onDeleteClick(view: View)
}
