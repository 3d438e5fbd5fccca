/*
 * Gives routers two shared helpers: opening a URL in whatever app handles it, and showing a
 * CustomDialog built from a DialogModel. Both catch the expected exceptions and ignore them, so
 * callers get no signal when nothing opens or nothing shows.
 */
package com.ixvifen.familiasv2.loginSME.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.ixvifen.familiasv2.loginSME.model.sme.DialogModel
import com.ixvifen.familiasv2.utils.smelogin.CustomDialog

abstract class BaseRouter {


    /**
     * When no app can handle the URI, or the arguments are rejected, the exception is caught and
     * the call does nothing.
     */
    fun openUrl(activity: Context, url: String){
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            ContextCompat.startActivity(activity, intent, null)
        } catch (_: ActivityNotFoundException) {

        } catch (_: IllegalArgumentException) {

        }
    }

    /**
     * Only a FragmentActivity has the supportFragmentManager the dialog needs, so any other
     * context does nothing. messageType also serves as the fragment tag. An IllegalStateException
     * from show, for example after the activity has saved its state, is swallowed.
     */
    fun showAlert(dialogModel: DialogModel, context: Context){
        context.let {
            if(it is FragmentActivity){
                try {
                    val dialog = CustomDialog.BundleIntents.newInstance(dialogModel.icon,
                                                            dialogModel.title,
                                                            dialogModel.message,
                                                            dialogModel.secondButtonMessageType,
                                                            dialogModel.messageType,
                                                            dialogModel.firstButtonText,
                                                            dialogModel.secondButtonText)
                    dialog!!.show(it.supportFragmentManager, dialogModel.messageType)
                }catch (_: IllegalStateException){
                }
            }
        }
    }

}
