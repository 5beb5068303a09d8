/*
 * Binds the QR scanning layout under a CoordinatorLayout. It holds a camera PreviewView, a
 * ScanCutoutOverlay, a close button, info and footer texts, a bottom-sheet overlay view and four
 * included sub-layouts (card name sheet, info toast, loading overlay and permission-denied panel).
 * bind resolves each id in field declaration order. For each include it immediately calls that
 * child binding's own bind, so a failure inside an include surfaces before later siblings are
 * checked. A successful call yields one object holding every handle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dorritro.cashless.visitor.ras2023.R;
import com.dorritro.cashless.visitor.scan.ui.ScanCutoutOverlay;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QrScanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Named bottomSheet but typed CardNameBinding: the view found under bottom_sheet is bound as
   * that nested layout.
   */
  @NonNull
  public final CardNameBinding bottomSheet;

  /**
   * Plain View; bind only requires its presence under bottom_sheet_overlay.
   */
  @NonNull
  public final View bottomSheetOverlay;

  @NonNull
  public final ToastBinding infoToast;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final NoCameraPermissionBinding permissionDenied;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final ImageView qrScanCloseButton;

  @NonNull
  public final TextView qrScanFooterText;

  @NonNull
  public final TextView qrScanInfoText;

  /**
   * bind accepts this only if the view under scan_cutout_overlay is of the ScanCutoutOverlay
   * class; another class throws ClassCastException at lookup.
   */
  @NonNull
  public final ScanCutoutOverlay scanCutoutOverlay;

  private QrScanBinding(@NonNull CoordinatorLayout rootView, @NonNull CardNameBinding bottomSheet,
      @NonNull View bottomSheetOverlay, @NonNull ToastBinding infoToast,
      @NonNull LoadingBinding loading, @NonNull NoCameraPermissionBinding permissionDenied,
      @NonNull PreviewView preview, @NonNull ImageView qrScanCloseButton,
      @NonNull TextView qrScanFooterText, @NonNull TextView qrScanInfoText,
      @NonNull ScanCutoutOverlay scanCutoutOverlay) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetOverlay = bottomSheetOverlay;
    this.infoToast = infoToast;
    this.loading = loading;
    this.permissionDenied = permissionDenied;
    this.preview = preview;
    this.qrScanCloseButton = qrScanCloseButton;
    this.qrScanFooterText = qrScanFooterText;
    this.qrScanInfoText = qrScanInfoText;
    this.scanCutoutOverlay = scanCutoutOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // Nested binds throw their own missing-id exception. A bottom_sheet that is present but
      // lacks its inner children therefore aborts here with the inner id.
      CardNameBinding binding_bottomSheet = CardNameBinding.bind(bottomSheet);

      id = R.id.bottom_sheet_overlay;
      View bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOverlay == null) {
        break missingId;
      }

      id = R.id.info_toast;
      View infoToast = ViewBindings.findChildViewById(rootView, id);
      if (infoToast == null) {
        break missingId;
      }
      ToastBinding binding_infoToast = ToastBinding.bind(infoToast);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.permission_denied;
      View permissionDenied = ViewBindings.findChildViewById(rootView, id);
      if (permissionDenied == null) {
        break missingId;
      }
      // Four nested binds run in total (card name, toast, loading, permission). Each must succeed
      // for construction to be reached.
      NoCameraPermissionBinding binding_permissionDenied = NoCameraPermissionBinding.bind(permissionDenied);

      id = R.id.preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.qr_scan_close_button;
      ImageView qrScanCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (qrScanCloseButton == null) {
        break missingId;
      }

      id = R.id.qr_scan_footer_text;
      TextView qrScanFooterText = ViewBindings.findChildViewById(rootView, id);
      if (qrScanFooterText == null) {
        break missingId;
      }

      id = R.id.qr_scan_info_text;
      TextView qrScanInfoText = ViewBindings.findChildViewById(rootView, id);
      if (qrScanInfoText == null) {
        break missingId;
      }

      id = R.id.scan_cutout_overlay;
      ScanCutoutOverlay scanCutoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scanCutoutOverlay == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes last, so failing it gives ClassCastException, not the
      // missing-id message.
      return new QrScanBinding((CoordinatorLayout) rootView, binding_bottomSheet, bottomSheetOverlay,
          binding_infoToast, binding_loading, binding_permissionDenied, preview, qrScanCloseButton,
          qrScanFooterText, qrScanInfoText, scanCutoutOverlay);
    }
    // Example: if the five earlier views are present but the camera preview is absent, id equals
    // R.id.preview when the block is left, so the message ends with the resolved name for preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
