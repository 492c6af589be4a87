package apierrors;

import com.google.android.gms.common.api.Status;

// Stands in for the GMS API failure (ApiException): status carries the code.
public class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(Status status) {
        super(String.valueOf(status.code));
        this.status = status;
    }
}
