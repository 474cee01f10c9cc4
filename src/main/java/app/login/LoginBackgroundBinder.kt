/*
 * Inflates the login background components binding and sets its close button to finish the given
 * activity; the caller gets the binding back and decides where its root view goes.
 */
package app.login

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import cn.com.evderio.ningbo.databinding.ActivityLoginBackgroundComponentsBinding

/**
 * 登录背景组件绑定，点击关闭按钮时结束页面.
 */
object LoginBackgroundBinder {

  fun createBinding(
    layoutInflater: LayoutInflater,
    sActivity: Activity,
  ): ActivityLoginBackgroundComponentsBinding {
    val binding = ActivityLoginBackgroundComponentsBinding.inflate(layoutInflater)
    // The listener keeps a reference to the activity, so the binding should not outlive it.
    binding.closeButton.setOnClickListener { closeActivity(sActivity, it) }
    return binding
  }

  private fun closeActivity(sActivity: Activity, view: View) {
    sActivity.finish()
  }

}
