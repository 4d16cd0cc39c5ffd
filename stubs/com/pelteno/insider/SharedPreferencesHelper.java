// Stand-in for the Insider SDK's preferences helper (com.pelteno.insider.SharedPreferencesHelper), not the real SDK.
package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;

class SharedPreferencesHelper {

    static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
