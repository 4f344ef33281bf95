/*
 * Reacts to LiveData events on the forgot-password activity. Kind 0 simply finishes the activity.
 * Any other kind opens a success modal confirming the request and then finishes. The modal class
 * comes from the activity's auth service, with SuccessModalActivity as the fallback. The modal
 * receives title and description string resources, an auto-close flag, and the activity's custom
 * colour and transition when they are set.
 */
package app.password;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;


import nu.veldezo.sportid.password.ForgotPasswordActivity;
import nu.veldezo.sportid.successmodal.SuccessModalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordObserver implements Observer {
    public final ForgotPasswordActivity  f$0;
    public final int kind;

    public ForgotPasswordObserver(ForgotPasswordActivity forgotPasswordActivity, int kind) {
        this.kind = kind;
        this.f$0 = forgotPasswordActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Activity activity = this.f$0;
                Boolean bool = (Boolean) obj;
                int tag = ForgotPasswordActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                ForgotPasswordActivity this$0 = this.f$0;
                Boolean bool2 = (Boolean) obj;
                int noFlags = ForgotPasswordActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null here means no custom modal class is configured, so the default class
                // below is used.
                Class successActivity = this$0.getAuthService().getSuccessModalActivity();
                if (successActivity == null) {
                    successActivity = SuccessModalActivity.class;
                }
                Intent intent = new Intent(this$0, successActivity);
                intent.putExtra("title", R.string.forgot_password_confirmation_title);
                intent.putExtra("description", R.string.forgot_password_confirmation_description);
                intent.putExtra("close_automatically", true);
                // -1 means no custom primary colour, so only a real colour is forwarded to the
                // modal.
                if (this$0.getCustomPrimary() != -1) {
                    intent.putExtra("extra_custom_primary", this$0.getCustomPrimary());
                }
                if (this$0.getCustomTransition() != null) {
                    intent.putExtra("extra_custom_transition", this$0.getCustomTransition());
                }
                // The modal is started before this activity finishes, so the confirmation takes
                // its place on screen.
                this$0.startActivity(intent);
                this$0.finish();
                return;
        }
    }
}
