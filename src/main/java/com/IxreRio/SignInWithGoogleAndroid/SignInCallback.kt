/*
 * One method per sign-in outcome: token, no credential, error, cancellation.
 */
package com.IxreRio.SignInWithGoogleAndroid

interface SignInCallback {
    fun onSuccess(identityToken: String?)

    fun onNoCredential(message: String?)

    fun onError(error: String?)

    fun onCancel()
}
