// Stand-in for androidx.security.crypto.MasterKey (not the real library, which Maven Central does
// not serve): it only records the key scheme the caller asked for.
package androidx.security.crypto

import android.content.Context

class MasterKey private constructor(val keyScheme: KeyScheme) {

    enum class KeyScheme { AES256_GCM }

    class Builder(private val context: Context) {
        private var keyScheme = KeyScheme.AES256_GCM

        fun setKeyScheme(keyScheme: KeyScheme): Builder = apply { this.keyScheme = keyScheme }

        fun build(): MasterKey = MasterKey(keyScheme)
    }
}
