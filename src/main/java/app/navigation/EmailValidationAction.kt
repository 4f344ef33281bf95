/*
 * Navigation action to the email validation destination that carries one argument. The Bundle key
 * "email" must match the argument name the destination reads.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R.id as ViewIds

data class EmailValidationAction(val email: String): NavDirections {

    override fun getActionId(): Int = ViewIds.action_global_emailValidationFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    override fun toString(): String = "ActionGlobalEmailValidationFragment(email=$email)"

}
