/*
 * Builds a centered, cancelable loading dialog whose image plays a frame animation. The private
 * constructor makes create() the only way to get an instance, and the animation drawable is read
 * from the inflated layout there. Callers then pair showLoading and hideLoading, which show or
 * dismiss the dialog and start or stop that instance's animation together.
 */
package com.jalsalio.base.widget.progress

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.jalsalio.base.R

/**
 * 加载提示窗[基于官方Dialog的适配封装]
 */
class ProgressLoadingK private constructor(context: Context,themeResId:Int) : Dialog(context,themeResId){

    companion object {
        /**
         * The dialog is built in mDialog and released before create() returns; each dialog
         * holds its own animation, driven by its own hideLoading/showLoading.
         */
        private var mDialog: ProgressLoadingK? = null

        fun create(context: Context): ProgressLoadingK {
            mDialog = ProgressLoadingK(context, R.style.LightProgressDialog)
            mDialog!!.setContentView(R.layout.progress_dialog)
            mDialog!!.setCancelable(true)
            mDialog!!.setCanceledOnTouchOutside(false)
            mDialog!!.window?.attributes?.let {
                it.gravity = Gravity.CENTER
            }

            val mWindowLp: WindowManager.LayoutParams? = mDialog!!.window?.attributes
            // A dim amount of 0.2 darkens the content behind the dialog only lightly.
            mWindowLp?.dimAmount = 0.2f
            mDialog!!.window?.attributes = mWindowLp

            // The cast requires iv_loading to be an ImageView whose background is an
            // AnimationDrawable, otherwise create() throws ClassCastException.
            val ivLoading = mDialog!!.findViewById<View>(R.id.iv_loading) as ImageView
            mDialog!!.animDrawable = ivLoading.background as AnimationDrawable
            val dialog = mDialog!!
            mDialog = null
            return dialog
        }
    }

    private var animDrawable: AnimationDrawable? = null


    fun hideLoading(){
        super.dismiss()
        animDrawable?.stop()
    }

    fun showLoading(){
        super.show()
        // The animation starts only after show(), so it runs while the dialog window is displayed.
        animDrawable?.start()
    }



}
