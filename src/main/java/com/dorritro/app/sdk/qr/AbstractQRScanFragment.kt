/*
 * Base fragment that runs an ML Kit scanner, limited to QR codes, over a camera preview and passes
 * the first decoded value to the subclass through onCodeScanned. setupContent builds the scanner
 * at once when camera permission is already held. Otherwise it registers a local broadcast
 * receiver and requests the permission with request code 2. The receiver then either builds and
 * starts the scanner or calls onCameraPermissionDenied. onResume starts the preview and onPause
 * stops it. After one result, scanning stays off until the subclass calls setScanEnabled(true).
 */
package com.dorritro.app.sdk.qr

import android.Manifest.permission.CAMERA
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.dorritro.app.sdk.fragment.BaseFragment
import java.io.IOException
import scanner.CameraScanner
import scanner.ScanConfig

abstract class AbstractQRScanFragment : BaseFragment() {
    /**
     * Set before a result is posted, so later frames do not deliver the same code again; only
     * setScanEnabled clears it.
     */
    private var scanDisabled = false
    private var previewView: PreviewView? = null
    private var scanController: CameraScanner? = null
    private var permissionReceiver: BroadcastReceiver? = null

    abstract fun getPreviewViewId(): Int

    abstract fun onCodeScanned(code: String)

    fun setScanEnabled(enabled: Boolean) {
        scanDisabled = !enabled
    }

    /**
     * Needs previewView, which setupContent looks up first; previewView!! throws if this runs
     * before that lookup.
     */
    private fun initScanner() {
        val scanOptions = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
        val barcodeScanner = BarcodeScanning.getClient(scanOptions)

        val scanConfig = ScanConfig.Builder(
            requireContext(),
            barcodeScanner,
            { task -> handleDetectionTask(task) }
        )
            .setMaxResults(1)
            .setResolution(1600, 1024)
            .build()

        scanController = CameraScanner(scanConfig, previewView!!)
    }

    /**
     * An IOException drops the controller, so later onResume calls do nothing until initScanner
     * creates a new one.
     */
    private fun startPreview() {
        try {
            scanController?.start()
        } catch (ignored: IOException) {
            scanController?.stop()
            scanController = null
        }
    }

    /**
     * Detection failures reach onDetectionError, which ignores them, so a failed frame just
     * produces no result.
     */
    private fun handleDetectionTask(task: Task<List<Barcode>>) {
        task.addOnSuccessListener { codes -> onBarcodesFound(codes) }
            .addOnFailureListener { error -> onDetectionError(error) }
    }

    private fun onBarcodesFound(codes: List<Barcode>) {
        if (scanDisabled) return
        if (codes.isEmpty()) return

        // Set before the switch to the UI thread, so frames that arrive before deliverResult runs
        // are dropped.
        scanDisabled = true
        requireActivity().runOnUiThread { deliverResult(codes) }
    }

    private fun deliverResult(codes: List<Barcode>) {
        // Uses only the first barcode; the scanner is configured for one result, and a null raw
        // value throws here.
        val scannedCode = codes[0].rawValue!!
        onCodeScanned(scannedCode)
    }

    private fun onDetectionError(ignored: Exception) {}

    private fun requestCameraPermission() {
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(object: BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast that lacks grantResult counts as denied; a missing requestCode
                // becomes 0, which does not match.
                val requestCode: Int = intent.getIntExtra("requestCode", 0)
                val permission: String? = intent.getStringExtra("permission")
                val grantResult: Int = intent.getIntExtra("grantResult", PackageManager.PERMISSION_DENIED)

                // Broadcasts with other request codes leave the receiver registered and waiting.
                if (2 == requestCode) {
                    LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(this);
                    if (CAMERA == permission && PERMISSION_GRANTED == grantResult) {
                        initScanner()
                        startPreview()
                    } else {
                        onCameraPermissionDenied()
                    }
                }
            }
        }.also { permissionReceiver = it }, IntentFilter("onRequestPermissionsResult"))

        // Request code 2 must match the value the receiver checks.
        ActivityCompat.requestPermissions(requireActivity(), arrayOf(CAMERA), 2)
    }

    override fun setupContent() {
        previewView = findView(getPreviewViewId())
        // With permission already held, only the scanner is built here; startPreview in onResume
        // starts it.
        if (ContextCompat.checkSelfPermission(requireContext(), CAMERA) == PERMISSION_GRANTED) {
            initScanner()
        } else {
            requestCameraPermission()
        }
    }

    open fun onCameraPermissionDenied() {}

    override fun onResume() {
        super.onResume()
        // Does nothing until initScanner has created the controller.
        startPreview()
    }

    override fun onDestroyView() {
        // A result that arrives after the view is gone finds no receiver left of it.
        permissionReceiver?.let { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it) }
        super.onDestroyView()
    }

    override fun onPause() {
        // The controller is stopped only once a preview view has been found.
        if (previewView != null) {
            scanController?.stop()
        }
        super.onPause()
    }

    companion object
}
