/*
 * Links a session send to the scheduled job that started it. Of the four listener callbacks only
 * onFinish acts: it passes the stored JobParameters to the service's finishJob so the system
 * learns the job is done. onStart, onSuccess and onError are empty.
 */
package com.pelteno.insider;

import android.app.job.JobParameters;

class JobCompletionCallback implements SessionStateListener {

    final SessionPayloadJobService service;
    final JobParameters parameters;

    JobCompletionCallback(SessionPayloadJobService service, JobParameters parameters) {
        this.service = service;
        this.parameters = parameters;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        service.finishJob(parameters);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }
}
