// The start, Unity's part under Robolectric, and the tests.
package com.IxreRio.SignInWithGoogleAndroid

import android.app.Activity
import android.os.Looper
import com.unity3d.player.UnityPlayer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInExample {
    /**
     * Prints the outcome instead of asserting, so it never fails on the result; silent mode needs
     * signin.silent to be exactly "true".
     */
    @Test
    fun start() = println(signIn(System.getProperty("signin.clientId", ""), System.getProperty("signin.silent") == "true"))

    companion object {
        fun signIn(clientId: String, isSilent: Boolean): String {
            var outcome = ""
            UnityPlayer.currentActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
            SignInManager().signIn(object : SignInCallback {
                override fun onSuccess(identityToken: String?) { outcome = "token: $identityToken" }
                override fun onNoCredential(message: String?) { outcome = "no credential: $message" }
                override fun onError(error: String?) { outcome = "error: $error" }
                override fun onCancel() { outcome = "cancelled" }
            }, clientId, isSilent)
            // Runs the tasks queued on the main looper, so callbacks posted there set outcome
            // before it is returned.
            shadowOf(Looper.getMainLooper()).idle()
            return outcome
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class SignInManagerTest {
    private fun signIn(accounts: String, pick: String, isSilent: Boolean = false): String {
        // These system properties stay set after the call and the stub reads them, so later calls
        // see them until they are overwritten.
        System.setProperty("signin.accounts", accounts)
        System.setProperty("signin.pick", pick)
        return SignInExample.signIn("app", isSilent)
    }

    @Test
    fun interactive() = assertTrue(signIn("a,b", "b").matches(Regex("token: aud=app&sub=b&nonce=[0-9a-f]{64}")))

    @Test
    fun silentNeedsAnEarlierSignIn() {
        // Account s is not yet in the stub's signed-in set and signin.authorized is not set, so
        // silent mode finds no account; the interactive sign-in below adds s, and silent then
        // auto-selects it as the only account.
        assertEquals("no credential: no credential", signIn("s", "", true))
        signIn("s", "s")
        assertTrue(signIn("s", "", true).startsWith("token: aud=app&sub=s&"))
    }

    @Test
    fun outcomes() {
        assertEquals("cancelled", signIn("a", ""))
        assertEquals("no credential: no credential", signIn("", "a"))
        // The empty client ID fails the stub's check before any accounts are read.
        assertEquals("error: client ID and nonce needed", SignInExample.signIn("", false))
    }

    /**
     * The client ID and account are the same, so only the nonce can make the two tokens differ.
     */
    @Test
    fun freshNonce() = assertNotEquals(signIn("a", "a"), signIn("a", "a"))
}
