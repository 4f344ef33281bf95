/*
 * Declares a ViewModel subclass that adds no state or behaviour.
 */
package qrcode

import androidx.lifecycle.ViewModel

class QrCodeViewModel : ViewModel()
