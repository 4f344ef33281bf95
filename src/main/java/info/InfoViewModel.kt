/*
 * Declares InfoViewModel, a ViewModel subclass that adds no fields or methods.
 */
package info

import androidx.lifecycle.ViewModel

class InfoViewModel : ViewModel()
