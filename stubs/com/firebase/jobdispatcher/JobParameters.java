// Stand-in for Firebase JobDispatcher's JobParameters (not served): the job being run.
package com.firebase.jobdispatcher;

public final class JobParameters {
    JobParameters() {
    }
}
