package com.ixvifen.familiasv2.loginSME.base

/**
 * Holds the view a presenter reports to; null until the router sets it.
 */
abstract class BasePresenter<V> {

    private var mView: V? = null

    val view: V?
        get() = mView

    fun setView(view: V?) {
        mView = view
    }
}
