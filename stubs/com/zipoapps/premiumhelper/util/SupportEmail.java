package com.zipoapps.premiumhelper.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the premium SDK's support e-mail: a sendto intent with the subject. */
public final class SupportEmail {
    public static void send(Activity activity, String email, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)).putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(intent);
    }
}
