package app.binding.adapters

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary

class ToastHelper {
    fun showToast(context: Context, message: String) {
        // Check if the device is running Android 11 or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11+, use the default toast
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        } else {
            // For Android 10 and below, use the custom toast layout
            val toast = Toast(context)

            // Inflate the custom toast view
            val inflater = LayoutInflater.from(context)
            // A null parent is passed because a toast has no parent; layout params in the root are
            // therefore ignored.
            val customView = inflater.inflate(ResourceIdsPrimary.customToast, null)
            val textView = customView.findViewById<TextView>(ResourceIds.toastMessage)
            textView.text = message

            // Set the custom view and show the toast
            toast.view = customView
            toast.show()
        }
    }
}
