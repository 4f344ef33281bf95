/*
 * Shows the date filter's clear icon while its text is non-empty and the plain icon otherwise,
 * checked after every text change.
 */
package app.views

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible

class DateRangeSearchWatcher(private val holder: DateFilterViewHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // Null text counts as empty, so only the plain icon shows.
        holder.binding.clearIconImageView.isVisible = !s.isNullOrEmpty()
        holder.binding.iconImageView.isVisible = s.isNullOrEmpty()
    }

}
