// Stand-in for the Insider SDK's debug switch (com.pelteno.insider.DebugConfig), not the real SDK.
package com.pelteno.insider;

class DebugConfig {

    static boolean debugMode;
}
