// Stand-in for the Insider SDK's send listener (com.pelteno.insider.SessionStateListener), not the real SDK.
package com.pelteno.insider;

interface SessionStateListener {

    void onStart();

    void onFinish();

    void onSuccess();

    void onError();
}
