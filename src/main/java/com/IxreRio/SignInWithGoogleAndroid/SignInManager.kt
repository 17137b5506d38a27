/*
 * Starts a sign-in from the Unity player's current activity and reports the outcome to a
 * SignInCallback. The callback is wrapped in a UnitCallbackCredential, and isSilent picks which of
 * two option objects is built, each carrying the client ID and a fresh nonce.
 */
package com.IxreRio.SignInWithGoogleAndroid

import J.G_2
import J.I_2
import J.f_2

import com.unity3d.player.UnityPlayer

import java.security.MessageDigest
import java.util.UUID

import w2.b_2
import w2.c_2

class SignInManager {
    // Hex-encoded SHA-256 of a random UUID, sent as the request nonce.
    private val nonce: String
        get() {
            val uuid = UUID.randomUUID().toString()
            val bytes = uuid.toByteArray()
            val md = MessageDigest.getInstance("SHA-256")
            val digest = md.digest(bytes)

            // Each of the 32 digest bytes becomes two lowercase hex digits, negative bytes
            // included, so the nonce is always 64 characters.
            return digest
                .fold("") { hex, byte -> hex + "%02x".format(byte) }
        }

    fun signIn(callback: SignInCallback, clientId: String, isSilent: Boolean) {
        val unitCallback = UnitCallbackCredential()
        // Set before the request is sent, because the wrapper's callback is lateinit and using it
        // unset would throw.
        unitCallback.init(callback)

        val activity = UnityPlayer.currentActivity
        val credentialManager = f_2.a(activity)

        val option: I_2

        if (isSilent) {
            option = b_2.a_2()
                .c(isSilent)
                .b(isSilent)
                .e(clientId)
                .d(nonce)
                .a()
        } else {
            option = c_2.a_2(clientId)
                .b(nonce)
                .a()
        }

        val request = G_2.a_2()
            .a(option)
            .b()

        credentialManager.a(
            activity,
            request,
            null,
            activity.mainExecutor,
            unitCallback,
        )
    }
}
