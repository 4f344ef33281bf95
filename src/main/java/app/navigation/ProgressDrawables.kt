package app.navigation

import android.content.Context
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/** A spinning circle to show while an image loads. */
fun Context.createProgressDrawable() = CircularProgressDrawable(this).apply {
    strokeWidth = 5f
    centerRadius = 30f
    start()
}
