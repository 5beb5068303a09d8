/*
 * Builds the navigation action to the QR scan destination, carrying the card count and the
 * UUID-only flag.
 */
package transfer

import androidx.navigation.NavDirections
import android.os.Bundle
import com.dorritro.cashless.visitor.ras2023.R

public class QRScanDirections {
  private data class ToQRScanFragment(
    public val numberOfCards: Int,
    public val onlyGetUUID: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_QRScanFragment

    public override val arguments: Bundle
      get() {
        // Each read builds a new Bundle under the keys "numberOfCards" and "onlyGetUUID", which
        // the receiving side must read by those names.
        val result = Bundle()
        result.putInt("numberOfCards", this.numberOfCards)
        result.putBoolean("onlyGetUUID", this.onlyGetUUID)
        return result
      }
  }

  public companion object {
    public fun actionToQRScanFragment(numberOfCards: Int, onlyGetUUID: Boolean): NavDirections =
        ToQRScanFragment(numberOfCards, onlyGetUUID)
  }
}
