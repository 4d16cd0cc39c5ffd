/*
 * Holds the optional email passed to the TAC verification screen and reads it back from a Bundle.
 */
package app.esim.tac

import android.os.Bundle
import androidx.navigation.NavArgs

data class ESimTacVerificationFragmentArgs(
  val email: String?
) : NavArgs {


  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun fromBundle(bundle: Bundle): ESimTacVerificationFragmentArgs {
      bundle.classLoader = ESimTacVerificationFragmentArgs::class.java.classLoader
      // An absent key gives an empty string, while a present key can still yield null.
      val tempemail: String? = if (bundle.containsKey("email")) {
        bundle.getString("email")
      } else {
        ""
      }
      return ESimTacVerificationFragmentArgs(
        tempemail
      )
    }

  }
}
