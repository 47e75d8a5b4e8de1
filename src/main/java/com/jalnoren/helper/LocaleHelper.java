package com.jalnoren.helper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The device's country against the countries where ads need the user's consent first (UMP): the
 * European Economic Area, the United Kingdom and Switzerland.
 */
public class LocaleHelper {

    private static final Set<String> CONSENT_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB", "CH"));

    /** True when the device's country needs consent before ads are requested. */
    public static boolean checkCountry() {
        return CONSENT_COUNTRIES.contains(Locale.getDefault().getCountry().toUpperCase(Locale.ROOT));
    }
}
