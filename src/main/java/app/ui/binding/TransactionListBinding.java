/*
 * Binds a ConstraintLayout root to a transaction_list_title TextView and a transactions_rv
 * RecyclerView. bind throws NullPointerException with the resource name of whichever is missing
 * first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorritro.cashless.visitor.ras2023.R;

public final class TransactionListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final RecyclerView transactionsList;
    private TransactionListBinding(ConstraintLayout rootView, TextView titleText, RecyclerView transactionsList) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.transactionsList = transactionsList;
    }

    public static TransactionListBinding bind(View view) {
        int id;
        // The title is looked up before the list, so a layout lacking both reports
        // transaction_list_title. Each break jumps straight to the throw with id set to the failed
        // lookup.
        missingId:
        {
            id = R.id.transaction_list_title;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.transactions_rv;
            RecyclerView transactionsList = ViewBindings.findChildViewById(view, id);
            if (transactionsList == null) {
                break missingId;
            }

            return new TransactionListBinding((ConstraintLayout) view, titleText, transactionsList);
        }
        // getResourceName expands the int ID into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override public ConstraintLayout getRoot() { return rootView; }
}
