package storage;

/**
 * What the app tells its servers about this device and install: the update service's headers and
 * base URL, among others. AppUpdateManager and the update service know it as ContentProvider and
 * AppStorage; app.device.DeviceInfoProvider implements it.
 */
public interface DeviceInfo {
    String getBaseUrl();

    String getTenantId();

    String getAppInstanceId();

    String getStoreKey();

    String getAppName();

    String getAndroidAppName();

    String getAppVersion();

    String getAppBuild();

    String getSerialNumber();

    String getDeviceName();

    String getDeviceSystemName();

    String getDeviceSystemVersion();

    String getDeviceModel();

    String getDeviceLocalizedModel();
}
