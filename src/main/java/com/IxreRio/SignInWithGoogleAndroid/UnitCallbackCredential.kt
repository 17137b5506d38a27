/*
 * Translates the outcome of the request made in SignInManager.signIn into SignInCallback calls,
 * passing a token string on success and sorting failures by type.
 */
package com.IxreRio.SignInWithGoogleAndroid

import J.H_2
import J.g_2

import K.f_2
import K.h_2
import K.m_2

import w2.d_2

class UnitCallbackCredential: g_2<H_2, h_2> {

    /**
     * Must be set through init before either override runs, or access throws.
     */
    private lateinit var callback: SignInCallback

    fun init(callback: SignInCallback) {
        this.callback = callback
    }

    override fun onError(e: h_2) {
        when (e) {
            is f_2 -> {
                this.callback.onCancel()
            }

            is m_2 -> {
                this.callback.onNoCredential(e.message)
            }

            else -> {
                this.callback.onError(e.message)
            }
        }
    }

    override fun onResult(result: H_2) {
        val googleId = d_2.m.a(result.a().a())
        this.callback.onSuccess(googleId.b())
    }
}
