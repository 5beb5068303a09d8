/*
 * Binds the check-email screen to references for its children under a CoordinatorLayout root.
 * Three of those children are bindings for included layouts: a help bottom sheet, a toast and a
 * steps toolbar. bind finds each child under the root in a fixed order. For an include it first
 * finds the include's root view by id, then passes that view to the include's own bind, which does
 * its own lookups. A missing plain view or include root throws here, naming its id, while a
 * missing view inside an include throws from the nested bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class CheckEmailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included help layout; callers reach its inner views through this object, not
   * by searching the outer root.
   */
  @NonNull
  public final AccountActivationHelpBinding bottomSheet;

  @NonNull
  public final View bottomSheetOverlay;

  @NonNull
  public final TextView checkEmailDescription;

  @NonNull
  public final TextView checkEmailTitle;

  @NonNull
  public final ToastBinding checkEmailToast;

  @NonNull
  public final StepsToolbarBinding checkEmailToolbar;

  @NonNull
  public final TextView havingTrouble;

  @NonNull
  public final Button openEmailApp;

  private CheckEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccountActivationHelpBinding bottomSheet, @NonNull View bottomSheetOverlay,
      @NonNull TextView checkEmailDescription, @NonNull TextView checkEmailTitle,
      @NonNull ToastBinding checkEmailToast, @NonNull StepsToolbarBinding checkEmailToolbar,
      @NonNull TextView havingTrouble, @NonNull Button openEmailApp) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetOverlay = bottomSheetOverlay;
    this.checkEmailDescription = checkEmailDescription;
    this.checkEmailTitle = checkEmailTitle;
    this.checkEmailToast = checkEmailToast;
    this.checkEmailToolbar = checkEmailToolbar;
    this.havingTrouble = havingTrouble;
    this.openEmailApp = openEmailApp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found. A failure inside the help layout
      // therefore stops this method before any later id is searched, and that exception propagates
      // unchanged instead of reaching the shared exit below.
      AccountActivationHelpBinding bottomSheetBinding = AccountActivationHelpBinding.bind(bottomSheet);

      id = R.id.bottom_sheet_overlay;
      View bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOverlay == null) {
        break missingId;
      }

      id = R.id.check_email_description;
      TextView checkEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailDescription == null) {
        break missingId;
      }

      id = R.id.check_email_title;
      TextView checkEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailTitle == null) {
        break missingId;
      }

      id = R.id.check_email_toast;
      View checkEmailToast = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailToast == null) {
        break missingId;
      }
      // ToastBinding.bind receives only the include's root, so its own lookups stay inside that
      // subtree and cannot pick up a same-id view elsewhere on this screen.
      ToastBinding checkEmailToastBinding = ToastBinding.bind(checkEmailToast);

      id = R.id.check_email_toolbar;
      View checkEmailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailToolbar == null) {
        break missingId;
      }
      StepsToolbarBinding checkEmailToolbarBinding = StepsToolbarBinding.bind(checkEmailToolbar);

      id = R.id.having_trouble;
      TextView havingTrouble = ViewBindings.findChildViewById(rootView, id);
      if (havingTrouble == null) {
        break missingId;
      }

      id = R.id.open_email_app;
      Button openEmailApp = ViewBindings.findChildViewById(rootView, id);
      if (openEmailApp == null) {
        break missingId;
      }

      // Plain views are passed as found, while the three includes are passed as their bindings, in
      // the constructor's parameter order.
      return new CheckEmailBinding((CoordinatorLayout) rootView, bottomSheetBinding,
          bottomSheetOverlay, checkEmailDescription, checkEmailTitle, checkEmailToastBinding,
          checkEmailToolbarBinding, havingTrouble, openEmailApp);
    }
    // Reached only through a break, so id is the last one assigned, which is the one whose lookup
    // returned null. For example, if only the email-app button is absent, every earlier check
    // passes and the message names open_email_app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
