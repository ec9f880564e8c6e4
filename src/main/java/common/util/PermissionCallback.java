package common.util;

import java.util.List;

/** The answer to a PermissionHelper request. */
public interface PermissionCallback {

    /** The granted permissions; allGranted when none was refused. */
    void onPermissionResult(List<String> permissions, boolean allGranted);

    /** The refused permissions; alwaysDenied when the system no longer asks. */
    void onDenied(List<String> permissions, boolean alwaysDenied);
}
