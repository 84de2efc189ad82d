package com.opera.android.autofill;

import org.chromium.base.annotations.CalledByNative;

/**
 * An autofill address profile as the native personal data manager holds it: the address fields,
 * the phone number and e-mail, the address format's language code, the one-line label the native
 * side makes for lists, and whether the profile holds contact details only.
 */
public class Address implements AutofillItem {
    public final String guid;
    public final String fullName;
    public final String companyName;
    public final String streetAddress;
    public final String region;
    public final String locality;
    public final String dependentLocality;
    public final String postalCode;
    public final String sortingCode;
    public final String countryCode;
    public final String phoneNumber;
    public final String emailAddress;
    public final String languageCode;
    public final String label;
    public final boolean contactInfo;

    @CalledByNative
    public Address(String guid, String fullName, String companyName, String streetAddress,
            String region, String locality, String dependentLocality, String postalCode,
            String sortingCode, String countryCode, String phoneNumber, String emailAddress,
            String languageCode, String label, boolean contactInfo) {
        this.guid = guid;
        this.fullName = fullName;
        this.companyName = companyName;
        this.streetAddress = streetAddress;
        this.region = region;
        this.locality = locality;
        this.dependentLocality = dependentLocality;
        this.postalCode = postalCode;
        this.sortingCode = sortingCode;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
        this.languageCode = languageCode;
        this.label = label;
        this.contactInfo = contactInfo;
    }

    @CalledByNative
    public final String getGuid() {
        return guid;
    }

    @CalledByNative
    public final String getFullName() {
        return fullName;
    }

    @CalledByNative
    public final String getCompanyName() {
        return companyName;
    }

    @CalledByNative
    public final String getStreetAddress() {
        return streetAddress;
    }

    @CalledByNative
    public final String getRegion() {
        return region;
    }

    @CalledByNative
    public final String getLocality() {
        return locality;
    }

    @CalledByNative
    public final String getDependentLocality() {
        return dependentLocality;
    }

    @CalledByNative
    public final String getPostalCode() {
        return postalCode;
    }

    @CalledByNative
    public final String getSortingCode() {
        return sortingCode;
    }

    @CalledByNative
    public final String getCountryCode() {
        return countryCode;
    }

    @CalledByNative
    public final String getPhoneNumber() {
        return phoneNumber;
    }

    @CalledByNative
    public final String getEmailAddress() {
        return emailAddress;
    }

    @CalledByNative
    public final String getLanguageCode() {
        return languageCode;
    }

    @CalledByNative
    public final boolean isContactInfo() {
        return contactInfo;
    }
}
