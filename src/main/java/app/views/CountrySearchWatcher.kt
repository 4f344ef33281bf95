/*
 * Keeps the country search field's two icons in step with its text after every edit.
 */
package app.views

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible

class CountrySearchWatcher(private val holder: CountryViewHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Exactly one icon shows: empty or null text shows the search icon, and any character
        // shows the clear icon.
        holder.binding.iconImageView.isVisible = s.isNullOrEmpty()
        holder.binding.clearIconImageView.isVisible = !s.isNullOrEmpty()
    }
}
