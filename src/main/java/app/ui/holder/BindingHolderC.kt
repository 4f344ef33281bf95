/*
 * Plain view holder exposing its ItemBindingC, with no click handling attached.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBindingC

class BindingHolderC(val binding: ItemBindingC) : RecyclerView.ViewHolder(binding.root)
