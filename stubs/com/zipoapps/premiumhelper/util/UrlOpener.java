package com.zipoapps.premiumhelper.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the premium SDK's link opener: a view intent for the link. */
public final class UrlOpener {
    public static void openUrl(Activity activity, String link) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
