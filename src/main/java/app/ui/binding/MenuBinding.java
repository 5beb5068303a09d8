/*
 * Binds a menu layout: five entries of one shared MenuItemBinding type (contact us, event
 * information, FAQ, log out, purchase policy), plus a graphic, a username TextView and a profile
 * Button. bind finds each child under the root in the written order and wraps each entry view with
 * MenuItemBinding.bind. That call in turn requires menu_item_icon and menu_item_text inside the
 * entry. A missing view at either level ends in a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class MenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five MenuItemBinding fields share one type; each wraps a separate entry view, found under
   * its own id.
   */
  @NonNull
  public final MenuItemBinding contactUs;

  @NonNull
  public final MenuItemBinding eventInformation;

  @NonNull
  public final MenuItemBinding faq;

  @NonNull
  public final MenuItemBinding logOut;

  @NonNull
  public final ImageView menuGraphic;

  @NonNull
  public final TextView menuUsername;

  @NonNull
  public final Button profileButton;

  @NonNull
  public final MenuItemBinding purchasePolicy;

  private MenuBinding(@NonNull ConstraintLayout rootView, @NonNull MenuItemBinding contactUs,
      @NonNull MenuItemBinding eventInformation, @NonNull MenuItemBinding faq,
      @NonNull MenuItemBinding logOut, @NonNull ImageView menuGraphic,
      @NonNull TextView menuUsername, @NonNull Button profileButton,
      @NonNull MenuItemBinding purchasePolicy) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.eventInformation = eventInformation;
    this.faq = faq;
    this.logOut = logOut;
    this.menuGraphic = menuGraphic;
    this.menuUsername = menuUsername;
    this.profileButton = profileButton;
    this.purchasePolicy = purchasePolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_us;
      View contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }
      // MenuItemBinding.bind throws its own NullPointerException if this entry lacks
      // menu_item_icon or menu_item_text, so the message can name an id inside the entry rather
      // than one of this method's ids.
      MenuItemBinding contactUsBinding = MenuItemBinding.bind(contactUs);

      id = R.id.event_information;
      View eventInformation = ViewBindings.findChildViewById(rootView, id);
      if (eventInformation == null) {
        break missingId;
      }
      MenuItemBinding eventInformationBinding = MenuItemBinding.bind(eventInformation);

      id = R.id.faq;
      View faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }
      MenuItemBinding faqBinding = MenuItemBinding.bind(faq);

      id = R.id.log_out;
      View logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }
      MenuItemBinding logOutBinding = MenuItemBinding.bind(logOut);

      id = R.id.menu_graphic;
      ImageView menuGraphic = ViewBindings.findChildViewById(rootView, id);
      if (menuGraphic == null) {
        break missingId;
      }

      id = R.id.menu_username;
      TextView menuUsername = ViewBindings.findChildViewById(rootView, id);
      if (menuUsername == null) {
        break missingId;
      }

      id = R.id.profile_button;
      Button profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.purchase_policy;
      View purchasePolicy = ViewBindings.findChildViewById(rootView, id);
      if (purchasePolicy == null) {
        break missingId;
      }
      MenuItemBinding purchasePolicyBinding = MenuItemBinding.bind(purchasePolicy);

      // Five arguments share the MenuItemBinding type, so reordering them compiles but attaches
      // each field to another entry; purchasePolicy comes last, after the plain views.
      return new MenuBinding((ConstraintLayout) rootView, contactUsBinding, eventInformationBinding,
          faqBinding, logOutBinding, menuGraphic, menuUsername, profileButton,
          purchasePolicyBinding);
    }
    // Names the first id in this method whose lookup returned null; exceptions raised inside
    // MenuItemBinding.bind propagate past this point and never reach it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
