// PLACEHOLDER
package event

import androidx.lifecycle.MutableLiveData

open class LiveEvent<T> : MutableLiveData<T>()
class SingleLiveEvent<T> : LiveEvent<T>()
