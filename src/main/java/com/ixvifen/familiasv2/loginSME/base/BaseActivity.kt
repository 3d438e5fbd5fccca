/*
 * Empty, open AppCompatActivity subclass that other activities may extend.
 */
package com.ixvifen.familiasv2.loginSME.base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity: AppCompatActivity() {

}
