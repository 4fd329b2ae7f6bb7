package com.zipoapps.premiumhelper.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the premium SDK's support e-mail: a sendto intent with the subject. */
public final class s_2 {
    public static void e(Activity activity, String email, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)).putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(intent);
    }
}
