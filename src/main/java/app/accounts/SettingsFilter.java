/*
 * Turns a reading's devices into QuantityInput entries and decides which of them may take weights.
 * buildSettings loads the owner's stock entries and passes them to buildSettingsWithFallback. That
 * method builds the list through buildSettingsList and, for "front" or "restaurant" categories
 * with no weight-allowing "case" entry, swaps in the list a CaseAssigner holds for this reading.
 * Each entry's enabled flag comes from the device state and, where needed, from the matching
 * Setting found on the reading's category Site.
 */
package app.accounts;

import android.text.TextUtils;

import placement.CaseAssigner;

import app.model.Device;

import java.util.ArrayList;
import java.util.List;

import app.util2.CollectionUtils;

import app.model.Profile;
import app.model.Product3;
import app.model.Reading2;
import app.model.Setting;
import app.model.Site;

public class SettingsFilter {
    /**
     * Only the first entry whose measure version equals type is looked at. If that entry does not
     * allow weights, null is returned even when a later match would.
     */
    public static Device findActiveSetting(final String type,
                                           List<QuantityInput> settings) {
        QuantityInput foundSetting = (QuantityInput) CollectionUtils.findFirst(settings,
                new CollectionUtils.Predicate() {
                    public boolean test(Object obj) {
                        QuantityInput quantitySetting = (QuantityInput) obj;
                        if (quantitySetting.measure.getVersion().equals(type)) {
                            return true;
                        }
                        return false;
                    }
                });

        if ((foundSetting != null) && foundSetting.allowWeights) {
            return foundSetting.measure;
        }
        return null;
    }

    /**
     * Maps a device version to one of four Setting flags; any version other than the four listed
     * leaves the result null, which isFlagEnabled turns into false.
     */
    private static Boolean getSettingFlag(Setting setting, String settingType) {
        Boolean flagIsSet = null;
        switch (settingType) {
            case "case":
                flagIsSet = setting.isCached();
                break;
            case "inner":
                flagIsSet = setting.isVisible();
                break;
            case "loose":
                flagIsSet = setting.isShared();
                break;
            case "other":
                flagIsSet = setting.isMuted();
                break;
        }

        return flagIsSet;
    }

    /**
     * Takes the first Setting on the site whose profile equals category and returns its flag for
     * deviceVersion; the result is false when no setting matches or the version has no flag.
     */
    private static boolean isFlagEnabled(Site settingsLocation, final Profile category,
                                  String deviceVersion) {
        Setting locationSetting = (Setting) CollectionUtils.findFirst(settingsLocation.findLocations(),
                new CollectionUtils.Predicate() {
                    public boolean test(Object obj) {
                        Setting settings = (Setting) obj;
                        if (settings.getProfile().equals(category)) {
                            return true;
                        }
                        return false;
                    }
                });


        if (locationSetting != null) {
            Boolean flagIsSet = getSettingFlag(locationSetting, deviceVersion);
            if (flagIsSet != null) {
                return flagIsSet;
            }
        }
        return false;
    }
	
	public static List<QuantityInput> buildSettings(Reading2 reading) {
		List<Device> devices = new ArrayList<Device>(reading.getOwner()
														 .loadStockEntries());

        return buildSettingsWithFallback(reading, devices);
    }


    public static List<QuantityInput> buildSettingsWithFallback(Reading2 reading,
                                                                List<Device> devices) {
        List<QuantityInput> quantitySettings = buildSettingsList(reading, devices);
        String siteKey = reading.getCategory().getKey();

        // Only "front" and "restaurant" categories can get the fallback; any other category
        // returns the built list as it is.
        if (siteKey.equals("front") || siteKey.equals("restaurant")) {
            Device activeSetting = findActiveSetting("case", quantitySettings);

            if (activeSetting == null) {
                // The fallback is used only when the CaseAssigner holds a list keyed by this
                // reading; otherwise the built list is returned.
                CaseAssigner caseAssigner = new CaseAssigner(reading.getOwner(), devices, true);
                List<QuantityInput> fallbackSettings = caseAssigner.entriesBySlot.get(reading);

                if (fallbackSettings != null) {
                    return fallbackSettings;
                }
            }
        }

        return quantitySettings;

    }
	
	public static List<QuantityInput> buildSettingsList(Reading2 reading, List<Device> devices) {
		List<QuantityInput> quantitySettings = new ArrayList<>();
		Product3 product = reading.getOwner();
        QuantityInput innerSetting = null;
        QuantityInput looseSetting = null;

        for (Device device: devices) {
			String deviceVersion = device.getVersion();
			// The category is loaded from the product on every pass; if it is null, no entry is
			// built for any device.
			Profile category = product.loadCategory();

			if (!TextUtils.isEmpty(deviceVersion) && (category != null)) {
				// A device starts enabled only if it is synced and not already enabled, and only
				// then is the site setting consulted, so a false here is never overridden.
				// Example: synced true, enabled false and site flag false give false.
				boolean isEnabled = device.isSynced() && !device.isEnabled();

				if (isEnabled) {
                    isEnabled = isFlagEnabled(reading.getCategory(), category, deviceVersion);
				}

                QuantityInput quantitySetting = new QuantityInput(device, reading, isEnabled);

                quantitySetting.updateType(false);
                quantitySettings.add(quantitySetting);

                if (deviceVersion.equals("inner")) {
                    innerSetting = quantitySetting;
                } else if (deviceVersion.equals("loose")) {
                    looseSetting = quantitySetting;
                }
			}
		}

        // An "inner" entry that may not take weights is switched on unless a "loose" entry already
        // allows them; with no "loose" entry it is switched on outright. When several devices
        // share a version, only the last one seen is kept in these variables.
        if ((innerSetting != null) && !innerSetting.allowWeights) {
		    if (looseSetting != null) {
		        if (!looseSetting.allowWeights) {
                    innerSetting.allowWeights = true;
                    innerSetting.updateType(false);
                }
            } else {
                innerSetting.allowWeights = true;
                innerSetting.updateType(false);
            }
        }
		
		return quantitySettings;
	}
}
