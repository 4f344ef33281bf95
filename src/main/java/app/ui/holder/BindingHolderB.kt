/*
 * Plain view holder exposing its ItemBindingA, with no click handling attached.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBindingA

class BindingHolderB(val binding: ItemBindingA) : RecyclerView.ViewHolder(binding.root)
