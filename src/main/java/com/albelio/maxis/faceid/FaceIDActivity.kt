/*
 * Sets up a camera-dependent screen that inflates a data-bound layout wired to a UiState view
 * model and keeps the screen on. It passes the optional MyDigitalID flag from the intent to the
 * view model and requests the camera permission if it is missing. If the permission is still
 * denied when the result returns, a dialog offers to ask again or to close the activity. This can
 * repeat until the permission is granted or the user declines. All resource lookups go through a
 * localizing wrapper.
 */
package com.albelio.maxis.faceid

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.binding2.LoadingToolbarBinding
import app.StringIds
import app.viewmodel4.UiState
import face.detection.DialogHelper
import util.LocalizedResources

class FaceIDActivity : AppCompatActivity() {

    private lateinit var binding: LoadingToolbarBinding

    private val viewModel: UiState by viewModels()

    /**
     * Returns false at the first permission in PERMISSIONS that is not granted, so the result is
     * true only when all are granted; PERMISSIONS holds only CAMERA.
     */
    private fun hasCameraPermission(): Boolean {
        for (permission in PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(baseContext, permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    override fun getResources(): Resources {
        // A new wrapper is built around the base resources on every call.
        val resources = super.getResources()

        // Every resource lookup in this activity, including string lookups, goes through
        // LocalizedResources.
        return LocalizedResources(this, resources)

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding.setViewModel(viewModel)
        // Setting the lifecycle owner lets the layout observe the view model's values and refresh
        // while this activity is active.
        binding.lifecycleOwner = this

        val intent = intent
        // Without the extra, setMyDigitalId is never called, so the view model keeps whatever
        // value it already holds.
        if (intent.hasExtra(FaceIDManager.EXTRA_IS_MYDIGITALID)) {
            viewModel.setMyDigitalId(intent.getBooleanExtra(FaceIDManager.EXTRA_IS_MYDIGITALID, false))
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        if (!hasCameraPermission()) {
            // 10 is the camera permission request code
            ActivityCompat.requestPermissions(this, PERMISSIONS, 10)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The code 10 must match the one used in onCreate and in the retry below; results for any
        // other request code are ignored here.
        if (requestCode == 10 && !hasCameraPermission()) {
            DialogHelper.createDialog(
                this@FaceIDActivity,
                getString(StringIds.permissionDialogTitle),
                getString(StringIds.permissionDialogMessage),
                false,
                getString(StringIds.permissionDialogPositive),
                getString(StringIds.permissionDialogNegative),
                {
                    // Asking again leads back to this method, so each denial returns to the dialog
                    // until the permission is granted or the negative choice finishes the
                    // activity.
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 10)
                },
                {
                    finish()
                }
            ).show()

        }
    }

    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
