/*
 * Holds the optional code and email arguments of the app-init screen and rebuilds them from a
 * navigation Bundle. Each value is left null when its key is absent.
 */
package app.splash

import android.os.Bundle
import androidx.navigation.NavArgs

data class AppInitFragmentArgs(
  val code: String? = null,
  val email: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AppInitFragmentArgs {
      // Sets the bundle's class loader before any value is read from it.
      bundle.classLoader = AppInitFragmentArgs::class.java.classLoader
      val __code : String?
      if(bundle.containsKey("code")) {
        __code = bundle.getString("code")
      } else {
        __code = null
      }
      val __email : String?
      if(bundle.containsKey("email")) {
        __email = bundle.getString("email")
      } else {
        __email = null
      }
      return AppInitFragmentArgs(__code, __email)
    }
  }
}
