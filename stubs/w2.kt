// Stand-in for the Google ID library: the two sign-in options and the ID-token credential.
package w2

import J.I_2
import android.os.Bundle

class b_2 : I_2() {
    fun c(value: Boolean) = apply { authorizedOnly = value }
    fun b(value: Boolean) = apply { autoSelect = value }
    fun e(value: String) = apply { clientId = value }
    fun d(value: String) = apply { nonce = value }
    fun a() = this
    companion object {
        fun a_2() = b_2()
    }
}

class c_2 : I_2() {
    fun b(value: String) = apply { nonce = value }
    fun a() = this
    companion object {
        fun a_2(clientId: String) = c_2().apply { this.clientId = clientId }
    }
}

/**
 * Holds only the token; Google's ID-token credential also carries the account ID and display name.
 */
class d_2(private val idToken: String) {
    fun a() = Bundle().apply { putString("token", idToken) }
    fun b() = idToken
    companion object m {
        fun a(data: Bundle) = d_2(data.getString("token")!!)
    }
}
