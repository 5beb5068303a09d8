/*
 * Shows a camera QR scanner whose screen is driven by QRScanViewModel state. The base fragment
 * reports scanned codes and camera permission denial, and this fragment forwards both to the view
 * model. Each emitted state is then applied to the loading view, scan frame, toast, card-name
 * bottom sheet, keyboard, permission panel and scanning switch. The confirm button in the bottom
 * sheet passes the typed card name to the view model, and collapsing the sheet tells the view
 * model to stop scanning.
 */
package com.dorritro.cashless.visitor.scan.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorritro.app.sdk.base.render
import com.dorritro.app.sdk.qr.AbstractQRScanFragment
import app.ui.binding.QrScanBinding
import com.dorritro.cashless.visitor.ras2023.R
import viewbinding.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import scan.QRScanFragmentArgs
import app.ui.bindToast
import app.ui.setLayoutVisibility
import app.ui.setTextInputHint

class QRScanFragment : AbstractQRScanFragment() {
    /**
     * Assigned in setupViews, which must run before render applies any state, because
     * setBottomSheetExpanded reads it.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private val binding: QrScanBinding by viewBinding(QrScanBinding::bind)
    override fun getPreviewViewId(): Int = R.id.preview
    override val layoutResId: Int
        get() = R.layout.fragment_qr_scan

    /**
     * Koin resolves the view model on first use and passes mode and trackUuid, in that order, as
     * its parameters.
     */
    private val viewModel: QRScanViewModel by viewModel {
        parametersOf(navArgs.mode,navArgs.trackUuid)
    }
    private val navArgs by navArgs<QRScanFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        binding.qrScanCloseButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Every emitted state reapplies the whole screen rather than only what changed.
        render(viewModel) { s ->
            binding.run {
                loading.setLayoutVisibility(s.isLoading)

                scanCutoutOverlay.setQrDetected(s.qrDetected)
                // The frame turns to the error colour only while an info message is present.
                if (s.infoMessage != null) scanCutoutOverlay.showError()

                infoToast.bindToast(s.infoMessage)

                setBottomSheetExpanded(s.isSheetOpen)

                setKeyboardShown(s.isSheetOpen)

                setPermissionView(s.isPermissionDenied)

                setScanEnabled(s.isScanEnabled)
            }
        }
    }

    private fun setupViews() {
        binding.run {
            bottomSheet.run {
                cardNameInput.setTextInputHint(getString(R.string.name_card_hint))
                bottomSheetBehavior = BottomSheetBehavior.from(root)
                bottomSheetBehavior.run {
                    // This state is set before the callback is added, so the initial collapse does
                    // not call stopScanning.
                    setState(BottomSheetBehavior.STATE_COLLAPSED)
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // Any change to collapsed, whether the user drags the sheet down or a
                            // state arrives with isSheetOpen false, stops scanning in the view
                            // model.
                            if (newState == BottomSheetBehavior.STATE_COLLAPSED) viewModel.stopScanning()
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }

                nameCardCta.setOnClickListener {
                    val name = cardNameInput.textInputEditText.text.toString()
                    viewModel.confirmCardName(name)
                }

                cardNameInput.textInputEditText.run {
                    // Caps the typed card name at 18 characters.
                    filters = arrayOf(InputFilter.LengthFilter(18))

                    // Done hides the keyboard and consumes the action, while other actions return
                    // false so the default handling still runs.
                    setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            hideKeyboard()
                            true
                        } else false
                    }
                }
            }
        }
    }

    private fun setBottomSheetExpanded(isExpanded: Boolean) {
        val state =
            if (isExpanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.state = state

        binding.bottomSheetOverlay.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    private fun setKeyboardShown(isShown: Boolean) {
        if (isShown) {
            // Focus and the soft keyboard are requested in a coroutine after a 300 ms delay, so
            // this call returns at once and the request runs only if the fragment's lifecycle
            // scope is still active.
            lifecycleScope.launch {
                delay(300)
                binding.bottomSheet.cardNameInput.textInputEditText.requestFocus()
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(binding.bottomSheet.cardNameInput.textInputEditText, 0)
            }
        } else {
            hideKeyboard()
        }
    }

    private fun setPermissionView(showView: Boolean) {
        with(binding.permissionDenied) {
            root.visibility = if (showView) View.VISIBLE else View.GONE
            // The click listener is reattached on every render, and it opens this app's system
            // settings page, where the camera permission can be granted.
            noCameraPermissionButton.setOnClickListener {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireActivity().packageName, null)
                    startActivity(this)
                }
            }
        }
    }

    override fun onCodeScanned(value: String) {
        // The raw scanned text goes to the view model unchanged, and the view model decides what
        // to do with it.
        viewModel.onQrDetected(value)
    }

    override fun onCameraPermissionDenied() {
        // Base handling runs first, and then the view model is told to show the permission-denied
        // state.
        super.onCameraPermissionDenied()
        viewModel.showPermissionDenied()
    }
}
