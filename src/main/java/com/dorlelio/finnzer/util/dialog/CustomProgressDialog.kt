/*
 * Provides a progress dialog that cannot be cancelled and shows one spinning icon. The init block
 * sets up the window, the cancel rules and the content view once. Each call to show then attaches
 * a fresh endless rotation to the same ImageView.
 */
package com.dorlelio.finnzer.util.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import com.dorlelio.finnzer.R

class CustomProgressDialog(context: Context) :
    Dialog(context, R.style.CustomProgressDialog) {

    private val imageView: ImageView = ImageView(context)

    init {
        // window!! assumes the Dialog already has a window at construction; the attributes are
        // changed and written back so the horizontal centering takes effect.
        val dialogWindow: Window = window!!
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.gravity = Gravity.CENTER_HORIZONTAL
        dialogWindow.attributes = lp

        setTitle(null)
        // Back press and outside touches cannot dismiss it, so callers must call dismiss
        // themselves.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnCancelListener(null)

        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        // The same MATCH_PARENT params serve both for the icon inside the layout and for the
        // layout inside the dialog.
        val llParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        imageView.setImageResource(R.drawable.ic_progress_icon)
        linearLayout.addView(imageView, llParam)
        addContentView(linearLayout, llParam)
    }

    override fun show() {
        super.show()
        // Pivots of 0.5 relative to the view itself turn the icon about its own centre, one full
        // turn per 3000 ms, at constant speed and repeated without end.
        val rotate = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            .5f,
            Animation.RELATIVE_TO_SELF,
            .5f
        )

        rotate.interpolator = LinearInterpolator()
        rotate.repeatCount = Animation.INFINITE
        rotate.duration = 3000

        imageView.animation = rotate
        imageView.startAnimation(rotate)
    }
}
