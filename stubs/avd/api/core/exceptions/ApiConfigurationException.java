// Stand-in for a class of the Avery Dennison companion-device SDK (package avd.*, partly held in the tree,
// not served by Maven Central), for a printer/scanner device that cannot be had here.
// An ApiException for one part of the device, with the SDK's numeric error code.
package avd.api.core.exceptions;

public class ApiConfigurationException extends ApiException {
    private static final long serialVersionUID = 1L;

    public ApiConfigurationException(Exception e, int errorCode) {
        super(e, errorCode);
    }

    public ApiConfigurationException(int errorCode) {
        super(errorCode);
    }
}
