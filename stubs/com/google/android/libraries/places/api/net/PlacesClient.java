// Stand-in for the Places SDK client (com.google.android.libraries.places.api.net.PlacesClient), not
// the real SDK. There is no places service behind the stand-in, so every search fails with an
// ApiException (network error) through the returned Task.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlacesClient {

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, "No places service in this build")));
    }
}
