// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// An ApiException of the resource store, with the SDK's numeric error code.
package avd.api.resources;

import avd.api.core.exceptions.ApiException;

public class ApiResourceException extends ApiException {
    private static final long serialVersionUID = 1L;

    public ApiResourceException(Exception e, int errorCode) {
        super(e, errorCode);
    }
}
