/*
 * Keeps the hosting activity, cast to T, from attach until detach so dialog subclasses can call
 * back into it.
 */
package com.ixvifen.familiasv2.utils.smelogin

import android.app.Activity

import androidx.appcompat.app.AppCompatDialogFragment

abstract class BaseDialogFragment<T> : AppCompatDialogFragment() {

    var activityInstance: T? = null
        private set

    override fun onAttach(activity: Activity) {
        // Hosting activity is expected to implement T
        @Suppress("UNCHECKED_CAST")
        activityInstance = activity as T
        super.onAttach(activity)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a detached dialog holds no reference to its former host.
        activityInstance = null
    }
}
