// Stand-in for the Lanralia feedback SDK's bottom-sheet survey view
// (co.lanralia.feedback.presentation.activities.BottomSheetWebView), not the real SDK: a title over
// the survey WebView, shown in a bottom sheet whose dismissal closes the hosting activity.
package co.lanralia.feedback.presentation.activities

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import co.lanralia.feedback.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Inflates its layout into itself and becomes the dialog's content; dismissing the dialog finishes
 * whichever activity setMContext last set, and bottomSheetTitle hides a blank title.
 */
class BottomSheetWebView(
    context: Context,
    private var mContext: Activity,
    titleText: String?,
    lang: String?
) : FrameLayout(context) {

    val mBottomSheetDialog = BottomSheetDialog(context)
    private val titleView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.lanralia_bottom_sheet_web_view, this, true)
        titleView = findViewById<TextView>(R.id.bottom_sheet_title)!!
        titleView.text = titleText
        mBottomSheetDialog.setContentView(this)
        mBottomSheetDialog.setOnDismissListener { mContext.finish() }
    }

    fun setMContext(activity: Activity) {
        mContext = activity
    }

    fun bottomSheetTitle(
        text: String?,
        textSize: Float?,
        textStyle: Int?,
        textColor: Int?,
        backgroundColor: Int?,
        font: Typeface?
    ) {
        titleView.text = text
        titleView.visibility = if (text.isNullOrBlank()) GONE else VISIBLE
        textSize?.let { titleView.textSize = it }
        titleView.setTypeface(font, textStyle ?: Typeface.NORMAL)
        textColor?.let { titleView.setTextColor(it) }
        backgroundColor?.let { titleView.setBackgroundColor(it) }
    }
}
