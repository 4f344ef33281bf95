/*
 * Drives the sport-id register screen and its image step under Robolectric against the shared
 * StandIn server. Each test opens the screen with openRegister and fills the form with register.
 * register sets the birth date through onDateSet, taps the button and idles the main looper.
 * Results are read from the server's account list, from its request log, and from the intents and
 * results that Robolectric's shadows record. reset tears down both controllers after every test.
 */
package nu.veldezo.sportid.register

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.os.Looper
import android.text.Layout
import android.text.TextPaint
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.content.ContextCompat
import auth.RegisterNavigator
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.ImageViewModel
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import preferences.PreferencesHolder
import start.StandIn
import start.signIn
import start.idleUntil
import start.texts
import java.awt.image.BufferedImage
import java.io.File
import java.util.Calendar
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    private val server = StandIn.server
    /**
     * lateinit: every test must call openRegister first, or reset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screen: ActivityController<RegisterActivity>
    /**
     * Nullable because only the image-step test builds it; reset skips it when it is null.
     */
    private var imageScreen: ActivityController<ImageActivity>? = null

    @After
    fun reset() {
        imageScreen?.pause()?.stop()?.destroy()
        // The image screen is torn down before the register screen that started it.
        screen.pause().stop().destroy()
    }

    companion object {
        /** The app reads the account API's address as it starts. */
        @JvmStatic
        @BeforeClass
        fun standIn() {
            // Touching StandIn.server starts it and sets the base URL properties before the
            // application reads them.
            StandIn.server
        }
    }

    /** The register screen as the profile tab's create-account button opens it (ProfileFragmentObserver kind 3). */
    private fun openRegister(): RegisterActivity {
        val context = RuntimeEnvironment.getApplication()
        // Built through RegisterNavigator, as the app does, with the primary colour, true and the
        // bounce enter/exit animation pair.
        val intent = RegisterNavigator.createIntent(context, ContextCompat.getColor(context, R.color.colorPrimary), true,
            intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit))
        screen = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup()
        return screen.get()
    }

    /** Fills the form, the birth date as the date picker hands it on, and taps register. */
    private fun RegisterActivity.register(email: String, password: String = "secret12", age: Int = 30, terms: Boolean = true) {
        findViewById<EditText>(R.id.firstNameInput).setText("Kim")
        findViewById<EditText>(R.id.lastNameInput).setText("Lee")
        // The birth date is the same day and month, age years back from today. The gate test
        // expects age 12 to be refused and the default 30 to pass.
        val born = Calendar.getInstance().apply { add(Calendar.YEAR, -age) }
        // Called as the picker's listener with no view. The month from Calendar is zero-based,
        // which is the form DatePickerDialog hands on.
        onDateSet(null, born.get(Calendar.YEAR), born.get(Calendar.MONTH), born.get(Calendar.DAY_OF_MONTH))
        findViewById<EditText>(R.id.emailInput).setText(email)
        binding.passwordInput.setText(password)
        findViewById<CheckBox>(R.id.termsCheckBox).isChecked = terms
        binding.registerButton.performClick()
        // Runs the click's main-thread work, so any field errors or messages are shown before the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aValidFormCreatesTheUserGoesOnToTheImageStepAndReturnsTheEmail() {
        val register = openRegister()
        register.binding.countryButton.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // single fails the test unless exactly one menu item is titled Netherlands.
        val netherlands = (0 until menu.size()).map(menu::getItem).single { it.title.toString() == "Netherlands" }
        // The item shows its icon and, after it, the name.
        assertTrue(Layout.getDesiredWidth(netherlands.title, TextPaint()) > Layout.getDesiredWidth("Netherlands", TextPaint()))
        // Selects the item as a tap would; the idle below lets the choice reach the country field.
        menu.performIdentifierAction(netherlands.itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Netherlands", register.binding.countryInput.text.toString())
        register.register("kim.lee@example.com")

        // Waits for the server's reply to the register request, after which the screen starts its
        // next activity.
        idleUntil { shadowOf(register).peekNextStartedActivity() != null }
        @Suppress("UNCHECKED_CAST")
        val created = (server.data["accounts"] as List<Map<String, Any?>>).single { it["email"] == "kim.lee@example.com" }
        assertEquals("Kim", created["first_name"])
        // ForResult: the register screen waits for the image step's answer, and receiveResult
        // below delivers it.
        val imageStep = shadowOf(register).nextStartedActivityForResult
        assertEquals(ImageActivity::class.java.name, imageStep.intent.component!!.className)
        assertEquals(ImageViewModel.Type.ACCOUNT, imageStep.intent.getSerializableExtra("type"))
        assertEquals("kim.lee@example.com", imageStep.intent.getStringExtra("extra_email"))

        // receiveResult hands the result to the activity's onActivityResult, matched by the intent
        // it started, as the image step would on finishing.
        shadowOf(register).receiveResult(imageStep.intent, Activity.RESULT_OK, Intent().putExtra("extra_email", "kim.lee@example.com"))
        assertTrue(register.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        assertEquals("kim.lee@example.com", shadowOf(register).resultIntent.getStringExtra("extra_email"))
    }

    @Test
    fun theImageStepUploadsTheCroppedPictureStoresTheNewTokenAndReturnsTheEmail() {
        val register = openRegister()
        register.register("ada.lee@example.com")
        idleUntil { shadowOf(register).peekNextStartedActivity() != null }
        @Suppress("UNCHECKED_CAST")
        val account = (server.data["accounts"] as List<MutableMap<String, Any?>>).single { it["email"] == "ada.lee@example.com" }
        // The server account gets the token that signIn stores, so the image step's authenticated
        // upload matches this account.
        account["token"] = "token-501"
        signIn()
        val context = RuntimeEnvironment.getApplication()
        // Granted beforehand, so the image screen does not stop to ask for storage access.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Built from the intent the register screen started, so the image screen gets its type and
        // email extras.
        imageScreen = Robolectric.buildActivity(ImageActivity::class.java, shadowOf(register).nextStartedActivity).setup()
        val image = imageScreen!!.get()
        val save = image.findViewById<View>(R.id.submitButton)

        // With no picture chosen yet, the first tap opens the gallery picker, as the assert below
        // shows.
        save.performClick()
        val gallery = shadowOf(image).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        // 500 zero bytes are enough: the picked file only needs a Uri that goes on to the crop
        // step.
        val picked = Uri.fromFile(File(context.cacheDir, "picked.jpg").apply { writeBytes(ByteArray(500)) })
        shadowOf(image).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        val crop = shadowOf(image).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        // A real 64 by 64 PNG is written because the upload sends this file. image_size on the
        // server must later equal its length.
        val cropped = File(context.cacheDir, "cropped.png").also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }
        // Only the original and cropped Uris and the crop points matter here; the rest are empty
        // or default.
        shadowOf(image).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
            CropImage.ActivityResult(picked, Uri.fromFile(cropped), null, FloatArray(8), null, 0, null, 1)))
        shadowOf(Looper.getMainLooper()).idle()
        // The title changes once a cropped picture is in place.
        assertTrue(image.getString(R.string.upload_avatar_title_changed) in texts(image))
        // The second tap, with a picture chosen, uploads it.
        save.performClick()

        idleUntil { image.isFinishing }
        assertEquals(cropped.length(), account["image_size"])
        // The stored token must contain the account's token after the upload.
        assertTrue(PreferencesHolder.defaultPreferences.getString("token", null)!!.contains(account["token"] as String))
        assertEquals(Activity.RESULT_OK, shadowOf(image).resultCode)
        assertEquals("ada.lee@example.com", shadowOf(image).resultIntent.getStringExtra("extra_email"))
    }

    @Test
    fun theGatesRefuseTheFormWithTheirMessages() {
        val register = openRegister()
        val email = register.findViewById<EditText>(R.id.emailInput)
        fun registerCalls() = server.requests.count { it == "POST /sport-id/register" }
        // A baseline, because the server's request log keeps the requests of earlier tests.
        val calls = registerCalls()

        // Each call below breaks one rule (terms, age, email format, password length), and each
        // refusal shows its own message.
        register.register("young@example.com", terms = false)
        assertTrue(register.getString(R.string.register_terms_and_conditions_error_required) in texts(register))
        register.register("young@example.com", age = 12)
        assertTrue(register.getString(R.string.register_age_condition_required) in texts(register))
        register.register("not-an-email")
        assertEquals(register.getString(R.string.register_email_error_invalid), email.error.toString())
        // Five characters, one short of the six the message names.
        register.register("young@example.com", password = "12345")
        assertEquals(register.getString(R.string.register_password_error_min_6_chars), register.binding.passwordInput.error.toString())

        // None of the refused forms reached the server.
        assertEquals(calls, registerCalls())
    }
}
