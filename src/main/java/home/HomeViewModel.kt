/*
 * Declares HomeViewModel, a ViewModel subclass that adds no fields or methods.
 */
package home

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel()
