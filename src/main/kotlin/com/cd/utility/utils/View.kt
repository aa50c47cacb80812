/*
 * Extension functions that set a view's visibility, throttle its clicks, show or hide the soft
 * keyboard, and load a font resource into a TextView. The functions share no state; each clicks
 * listener holds its own last-click time.
 */
package com.cd.utility.utils

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

/**
 * A bare show() call picks the parameterless overload below instead of this default.
 */
fun View.show(isShow: Boolean = true) {
    this.visibility =
        if (isShow) {
            View.VISIBLE
        } else {
            // INVISIBLE still reserves the view's layout space.
            View.INVISIBLE
        }
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.INVISIBLE
}

fun View.gone(isGone: Boolean = true) {
    this.visibility =
        if (isGone) {
            View.GONE
        } else {
            View.VISIBLE
        }
}

fun View.gone() {
    this.visibility = View.GONE
}

// Ignores clicks that arrive within coolDown milliseconds of the last handled click.
fun View.clicks(coolDown: Long = 1000, action: ((View) -> Unit)) {
    this.setOnClickListener(object : View.OnClickListener {
        // Starting at zero lets the first click through.
        var lastTime = 0L
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTime > coolDown) {
                action(v)
                // Set only on handled clicks, so ignored taps don't extend the cooldown.
                lastTime = currentTime
            }
        }
    })
}

fun View.showKeyboard() {
    val imm = this.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    this.requestFocus()
    imm.showSoftInput(this, 0)
}

fun View.hideKeyboard(): Boolean = try {
    val inputMethodManager =
        this.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
} catch (ignored: RuntimeException) {
    // Returns false when the service lookup or hide call throws.
    false
}

fun TextView.setFont(font: Int) {
    this.typeface = ResourcesCompat.getFont(this.context, font)
}
