/*
 * Opens bottom-sheet dialogs fully expanded: when the dialog from the base class is shown, its
 * sheet behavior is set to the expanded state.
 */
package app.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

abstract class BottomSheetBaseDialog<T : androidx.databinding.ViewDataBinding, VM : BaseViewModel> : BaseViewModelFragment<T, VM>() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { expandBottomSheet(this, it) }
        return dialog
    }

    private fun expandBottomSheet(sheet: BottomSheetBaseDialog<T, VM>, di: DialogInterface) {
        // This requires the base class to produce a material BottomSheetDialog, since the cast is
        // unchecked.
        sheet.dialog?.let {
            (it as com.google.android.material.bottomsheet.BottomSheetDialog).behavior.state =
                com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
