// Stand-in for the Credential Manager and sign-in service. System properties give the device's
// accounts (signin.accounts), the authorized ones (signin.authorized) and the user's pick (signin.pick).
package J

import K.h_2
import K.m_2
import android.content.Context
import android.os.CancellationSignal
import java.util.concurrent.Executor
import w2.d_2

interface g_2<R, E> {
    fun onResult(result: R)
    fun onError(e: E)
}

open class I_2 {
    var clientId: String? = null
    var nonce: String? = null
    var authorizedOnly = false
    var autoSelect = false
}

class G_2 {
    var option: I_2? = null
    fun a(option: I_2?) = apply { this.option = option }
    fun b() = this
    companion object {
        fun a_2() = G_2()
    }
}

class H_2(private val credential: d_2) {
    fun a() = credential
}

class f_2 {
    fun a(context: Context, request: G_2, signal: CancellationSignal?, executor: Executor, callback: g_2<H_2, h_2>) {
        executor.execute {
            try {
                callback.onResult(H_2(d_2(token(request.option!!))))
            } catch (e: h_2) {
                callback.onError(e)
            }
        }
    }

    private fun token(option: I_2): String {
        if (option.clientId.isNullOrBlank() || option.nonce.isNullOrBlank()) throw h_2("client ID and nonce needed")
        var accounts = setting("signin.accounts")
        if (option.authorizedOnly) accounts = accounts.filter { it in setting("signin.authorized") || it in signedIn }
        if (accounts.isEmpty()) throw m_2()
        val account = if (option.autoSelect && accounts.size == 1) accounts[0]
            else System.getProperty("signin.pick")?.takeIf { it in accounts } ?: throw K.f_2()
        signedIn += account
        // Unlike Google's sign-in service, which returns a signed JWT ID token, this stub returns
        // a plain query string of client ID, chosen account and nonce.
        return "aud=${option.clientId}&sub=$account&nonce=${option.nonce}"
    }
    companion object {
        private val signedIn = mutableSetOf<String>()
        private fun setting(name: String) = System.getProperty(name, "").split(',').filter { it != "" }
        fun a(context: Context) = f_2()
    }
}
