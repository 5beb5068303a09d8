/*
 * Holds typed references to the views of an account layout: a ConstraintLayout root with three
 * heading TextViews, a save Button, and five included layouts wrapped in their own binding types
 * (toolbar, loading view, address form, email item, personal details input). Because the
 * constructor is private, the static bind method is the only way to get an instance. bind looks up
 * each child under the given root in a fixed order, wraps the included ones, and passes everything
 * to the constructor. If any lookup returns null, bind throws instead of returning a partial
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class AccountBinding implements ViewBinding {
  /**
   * The view given to bind, cast to its layout type and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountAddressTitle;

  @NonNull
  public final TextView accountEmailTitle;

  @NonNull
  public final TextView accountPersonalDetails;

  @NonNull
  public final Button saveChangesButton;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Filled from the plain loading id, the same id the other bindings in this package use for their
   * LoadingBinding.
   */
  @NonNull
  public final LoadingBinding loadingView;

  @NonNull
  public final AddressFormBinding addressInput;

  @NonNull
  public final AccountItemBinding emailAccount;

  @NonNull
  public final PersonalDetailsInputBinding personalDetailsInput;

  private AccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountAddressTitle,
      @NonNull TextView accountEmailTitle, @NonNull TextView accountPersonalDetails,
      @NonNull Button saveChangesButton, @NonNull ToolbarBinding toolbar,
      @NonNull LoadingBinding loadingView, @NonNull AddressFormBinding addressInput,
      @NonNull AccountItemBinding emailAccount,
      @NonNull PersonalDetailsInputBinding personalDetailsInput) {
    this.rootView = rootView;
    this.accountAddressTitle = accountAddressTitle;
    this.accountEmailTitle = accountEmailTitle;
    this.accountPersonalDetails = accountPersonalDetails;
    this.saveChangesButton = saveChangesButton;
    this.toolbar = toolbar;
    this.loadingView = loadingView;
    this.addressInput = addressInput;
    this.emailAccount = emailAccount;
    this.personalDetailsInput = personalDetailsInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id that failed; the throw below reads it.
    int id;
    // Labeled block used as a jump target: a failed lookup breaks out, skips the constructor call
    // and falls through to the throw. Lookups run in the order written, so only the first missing
    // view is reported; e.g. with both account_email_title and account_toolbar absent, the message
    // names account_email_title.
    missingId: {
      id = R.id.account_address_title;
      TextView accountAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressTitle == null) {
        break missingId;
      }

      id = R.id.account_email_title;
      TextView accountEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailTitle == null) {
        break missingId;
      }

      id = R.id.account_personal_details;
      TextView accountPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (accountPersonalDetails == null) {
        break missingId;
      }

      id = R.id.account_save_changes;
      // findChildViewById is generic, so assigning its result to Button casts it; a different view
      // type under this id throws ClassCastException rather than breaking out.
      Button saveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      id = R.id.account_toolbar;
      // Included layouts are found as plain Views and wrapped only after the null check, so a
      // missing include reports its own id here.
      View accountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(accountToolbar);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      id = R.id.widget_address_input;
      View widgetAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (widgetAddressInput == null) {
        break missingId;
      }
      AddressFormBinding addressInput = AddressFormBinding.bind(widgetAddressInput);

      id = R.id.widget_email_account;
      View widgetEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (widgetEmailAccount == null) {
        break missingId;
      }
      AccountItemBinding emailAccount = AccountItemBinding.bind(widgetEmailAccount);

      id = R.id.widget_personal_details_input;
      View widgetPersonalDetailsInput = ViewBindings.findChildViewById(rootView, id);
      if (widgetPersonalDetailsInput == null) {
        break missingId;
      }
      PersonalDetailsInputBinding personalDetailsInput = PersonalDetailsInputBinding.bind(widgetPersonalDetailsInput);

      // The cast requires the inflated layout's root to be a ConstraintLayout; any other root
      // fails with a ClassCastException, not the missing-view message.
      return new AccountBinding((ConstraintLayout) rootView, accountAddressTitle, accountEmailTitle,
          accountPersonalDetails, saveChangesButton, toolbar, loadingBinding, addressInput,
          emailAccount, personalDetailsInput);
    }
    // getResourceName turns the integer id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
