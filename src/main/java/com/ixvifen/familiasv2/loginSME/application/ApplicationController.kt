/*
 * Application subclass that stores itself in a lateinit static field during onCreate; getInstance
 * returns that field and throws if called before onCreate runs.
 */
package com.ixvifen.familiasv2.loginSME.application

import com.zeugmasolutions.localehelper.LocaleAwareApplication

open class ApplicationController : LocaleAwareApplication() {


    override fun onCreate() {
        super.onCreate()
        instance = this

    }

    companion object {

        private lateinit var instance: ApplicationController

        fun getInstance(): ApplicationController {
            return instance
        }
    }
}
