/*
 * Declares a ViewModel subclass that adds no state or behaviour.
 */
package search

import androidx.lifecycle.ViewModel

class SearchResultsViewModel : ViewModel()
