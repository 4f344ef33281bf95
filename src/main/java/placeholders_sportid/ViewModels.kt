// PLACEHOLDER (H-DATA view-model bases, Sport-ID flow types)
package base

import androidx.lifecycle.ViewModel

open class DismissHandler : ViewModel() {
    fun showLoading() {}
    fun stopLoading() {}
}
