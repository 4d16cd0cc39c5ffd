/*
 * Hands a stored identifier string to bound clients through a raw Binder. Each transaction,
 * whatever its code, echoes the caller's leading int and then the "openudid" value from private
 * preferences, which is null when none was saved.
 */
package com.pelteno.insider;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public class OpenUDID_service extends Service {
    public OpenUDID_service() { }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder() {
            @Override
            public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                try {
                    /* Load the stored OpenUDID */
                    SharedPreferences sp =  getSharedPreferences("openudid_prefs", Service.MODE_PRIVATE);

                    /* Send the OpenUDID back to the client */
                    reply.writeInt(data.readInt());
                    reply.writeString(sp.getString("openudid", null));

                } catch (Exception e) {
                    Insider.Instance.putException(e);
                }
                // Every transaction reports as handled, even when an exception stopped the reply
                // partway.
                return true;
            }
        };
    }
}
