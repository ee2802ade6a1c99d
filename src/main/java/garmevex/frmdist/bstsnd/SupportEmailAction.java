/*
 * Click handler on the settings screen. It reads the regular and VIP support addresses from string
 * resources and passes both to SupportContact.sendEmail along with the activity.
 */
package garmevex.frmdist.bstsnd;

import garmevex.frmdist.bstsnd.ui.activities.HC_ActivitySettings;

public final class SupportEmailAction extends ClickAction {
    public final HC_ActivitySettings activity;

    public SupportEmailAction(HC_ActivitySettings activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        String email = activity.getString(R.string.ph_support_email);
        String vipEmail = activity.getString(R.string.ph_support_email_vip);
        Intrinsics.checkNotNullParameter(email, "email");
        SupportContact.sendEmail(activity, email, vipEmail);
    }
}
