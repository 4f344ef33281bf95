/*
 * One Observer class serves several observed values of the register screen, and the kind given at
 * construction picks the branch in onChanged. A Country fills in the country input field. Kinds 1
 * and 2 show the terms or age error snackbar. A RegisterResult logs a sign-up event, then either
 * opens the image step or finishes the screen with a result. Any other kind just finishes the
 * activity. The integer and boolean payloads are cast but their values are never read.
 */
package app.register;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import databinding.RegisterBinding;

import com.blongho.country_data.Country;

import ext.ExtensionsKt;
import nu.veldezo.sportid.image.ImageActivity;
import nu.veldezo.sportid.image.ImageViewModel;
import nu.veldezo.sportid.register.RegisterActivity;
import state.RegisterResult;
import service.AuthService;
import snackbar.SnackbarBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterObserver implements Observer {

    // Selects which of the register screen's observed values this instance handles
    public final int kind;

    public final RegisterActivity activity;

    public RegisterObserver(RegisterActivity registerActivity, int i) {
        this.kind = i;
        this.activity = registerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only kinds 0 to 3 have their own branch. Any other value, negative ones included, falls
        // through to default and closes the screen.
        switch (this.kind) {
            case 0:
                RegisterActivity this$0 = this.activity;
                // Each branch casts the payload to its expected type, so wiring a kind to a value
                // of another type throws ClassCastException.
                Country it = (Country) obj;
                int i = RegisterActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "country");
                ((RegisterBinding) this$0.getBinding()).countryInput.setText(ExtensionsKt.countryName(it));
                return;
            case 1:
                RegisterActivity termsActivity = this.activity;
                Integer num = (Integer) obj;
                int i2 = RegisterActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(termsActivity, "this$0");
                SnackbarBuilder termsSnackbar = termsActivity.termsErrorSnackbar;
                // The snackbar must be assigned before this value first changes. Otherwise the
                // branch throws UninitializedPropertyAccessException naming the property.
                if (termsSnackbar != null) {
                    termsSnackbar.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("termsConditionsSnackbar");
                    throw null;
                }
            case 2:
                RegisterActivity ageActivity = this.activity;
                Integer num2 = (Integer) obj;
                int i3 = RegisterActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(ageActivity, "this$0");
                // The same rule as the terms branch applies here to the age snackbar.
                SnackbarBuilder ageSnackbar = ageActivity.ageErrorSnackbar;
                if (ageSnackbar != null) {
                    ageSnackbar.show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ageConditionSnackbar");
                    throw null;
                }
            case 3:
                RegisterActivity registerActivity = this.activity;
                RegisterResult result = (RegisterResult) obj;
                int i4 = RegisterActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                // The event is logged for every result, success or error, before choosing the next
                // step.
                registerActivity.getAnalytics().logEvent("sign_up", null);
                AuthService authService = registerActivity.getAuthService();
                boolean imageStep = authService.isImageStepEnabled();
                // With the image step on, the screen stays open and starts the image activity for
                // an account image under request code 18. An error result also passes its email
                // along.
                if (imageStep) {
                    Intent intent = new Intent(registerActivity, ImageActivity.class);
                    intent.putExtra("type", ImageViewModel.Type.ACCOUNT);
                    if (result instanceof RegisterResult.Error) {
                        intent.putExtra("extra_email", ((RegisterResult.Error) result).getEmail());
                    }
                    registerActivity.startActivityForResult(intent, 18);
                    return;
                } else if (imageStep) {
                    return;
                } else {
                    // Without the image step, both success and error report result code -1
                    // (RESULT_OK), and only an error attaches the email extra. A result of any
                    // other type finishes with no result set.
                    if (result instanceof RegisterResult.Success) {
                        registerActivity.setResult(-1);
                    } else if (result instanceof RegisterResult.Error) {
                        Intent intent2 = new Intent();
                        intent2.putExtra("extra_email", ((RegisterResult.Error) result).getEmail());
                        registerActivity.setResult(-1, intent2);
                    }
                    registerActivity.finish();
                    return;
                }
            default:
                Activity owner = this.activity;
                Boolean finished = (Boolean) obj;
                int i5 = RegisterActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The activity finishes whatever the Boolean holds, false included.
                owner.finish();
                return;
        }
    }
}
