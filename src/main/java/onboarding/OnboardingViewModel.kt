/*
 * A ViewModel with no state or methods beyond those it inherits.
 */
package onboarding

import androidx.lifecycle.ViewModel

class OnboardingViewModel : ViewModel()
