/*
 * Empty open base for the app's AppCompat activities, adding no behavior.
 */
package cn.daltefen.android.base.activity

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
