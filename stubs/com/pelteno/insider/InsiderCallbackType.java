// Stand-in for the Insider SDK's callback types (com.pelteno.insider.InsiderCallbackType), not the real SDK.
package com.pelteno.insider;

public enum InsiderCallbackType {
    NOTIFICATION_OPEN,
    INAPP_BUTTON_CLICK
}
