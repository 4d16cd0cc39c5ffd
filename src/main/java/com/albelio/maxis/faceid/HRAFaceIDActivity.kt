/*
 * Hosts the Face-ID screen that FaceIDManager opens for the HRA UI mode. It sets up the toolbar
 * layout and the UiState view model, gives the status bar its color, and keeps the screen on. It
 * copies the MyDigital ID flag from the launching intent into the view model. If the camera
 * permission is missing, it asks for it, and request code 10 ties that request to the result
 * handler.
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
import androidx.core.view.WindowCompat

import app.binding2.AltLoadingToolbarBinding

import face.detection.DialogHelper
import util.LocalizedResources

import core.MaskColors
import app.StringIds
import app.viewmodel4.UiState

/**
 * Face-ID activity used when the HRA UI mode is requested.
 */
class HRAFaceIDActivity : AppCompatActivity() {

    private lateinit var binding: AltLoadingToolbarBinding
    /**
     * viewModels() scopes UiState to this activity, so the same instance survives configuration
     * changes such as rotation.
     */
    private val viewModel: UiState by viewModels()

    companion object {
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    /**
     * Is true only when every entry is granted; with CAMERA as the single entry, this is just the
     * camera check.
     */
    private fun hasCameraPermission(): Boolean = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests the camera permission.
     */
    private fun requestCameraPermission() {
        ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 10)
    }

    /**
     * Closes this activity.
     */
    private fun finishActivity() {
        finish()
    }

    /**
     * Each call wraps super's resources in a new LocalizedResources, so lookups such as the
     * getString calls for the dialog texts go through it.
     */
    override fun getResources(): Resources {
        return LocalizedResources(this@HRAFaceIDActivity, super.getResources())
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AltLoadingToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = ContextCompat.getColor(this, MaskColors.statusBar)
        WindowCompat.getInsetsController(
            /* window = */ window,
            /* view = */ window.decorView
        ).apply {
            // False gives light status bar icons over the color set above.
            isAppearanceLightStatusBars = false
        }

        window.addFlags(
            /* flags = */ WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        val intent = getIntent()
        // The flag is set only when the extra is present, so the view model keeps its own default
        // otherwise; FaceIDManager's record-ID overload never puts this extra.
        if (intent.hasExtra(FaceIDManager.EXTRA_IS_MYDIGITALID)) {
            viewModel.setMyDigitalId(intent.getBooleanExtra(FaceIDManager.EXTRA_IS_MYDIGITALID, false))
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Check for camera permission
        if (!hasCameraPermission()) {
            requestCameraPermission()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Camera permission still missing: offer to ask again or close the activity
        if (requestCode == 10 && !hasCameraPermission()) {
            // Because the positive action asks again, this dialog can come back after each further
            // denial.
            DialogHelper.createDialog(
                this@HRAFaceIDActivity,
                getString(StringIds.permissionDialogTitle),
                getString(StringIds.permissionDialogMessage),
                false,
                getString(StringIds.permissionDialogPositive),
                getString(StringIds.permissionDialogNegative),
                { requestCameraPermission() },
                { finishActivity() },
            ).show()
        }
    }
}
