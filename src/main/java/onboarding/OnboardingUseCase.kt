/*
 * An empty class with no members, state or behaviour.
 */
package onboarding

class OnboardingUseCase
