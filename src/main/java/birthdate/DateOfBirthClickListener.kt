package birthdate

import android.app.DatePickerDialog
import android.view.View
import java.util.Calendar
import nu.veldezo.sportid.register.RegisterActivity

/** Opens a date picker on the activity's calendar; the chosen date goes to the activity. */
class DateOfBirthClickListener(private val activity: RegisterActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val calendar = activity.calendar
        DatePickerDialog(
            activity,
            activity,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
