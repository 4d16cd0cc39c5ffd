// Stand-in for the Insider SDK's log messages (com.pelteno.insider.LogMessage), not the real SDK.
package com.pelteno.insider;

enum LogMessage {
    sdkInitialized,
    sdkNotInitialized,
    exception,
    sessionStopRequest,
    sessionSendFailed,
    sessionPayloadServiceIsRunning,
    sessionPayloadServiceIsRunningButNotFoundStoredData,
    sessionPayloadServiceIsStopped,
    sessionPayloadWorkerScheduled,
    sessionPayloadWorkerStarted,
    sessionPayloadWorkerSendingData,
    sessionPayloadWorkerNothingToSend,
    sessionPayloadWorkerStopped
}
