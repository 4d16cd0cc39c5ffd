/*
 * Backs one statement row: it formats the bill's close date as day, short month and year, and
 * forwards clicks to the adapter with the row position fixed when it was built.
 */
package jaltania

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.DateUtils
import my.com.selmezo.hotlink.model.BillsStatementsResponse

class StatementItemViewModel(private val adapter: StatementsAdapter, private val position: Int) :
    ViewModel() {
    private val dateFormat: String = "dd MMM yyyy"
    val formattedDate = MutableLiveData<String?>("")

    fun onItemClick(view: View) {
        adapter.onStatementClick(position)
    }

    fun bindBills(bills: BillsStatementsResponse.Bills) {
        formattedDate.setValue(DateUtils.formatDate(bills.billCloseDate, dateFormat))
    }
}
