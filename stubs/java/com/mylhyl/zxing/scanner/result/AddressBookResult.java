// Stand-in for zxing scanner 2.1.8 (com.mylhyl.zxing.scanner), written from the app's callers.
package com.mylhyl.zxing.scanner.result;

import com.google.zxing.client.result.AddressBookParsedResult;

import java.io.Serializable;

/** Serializable copy of the zxing parse result. */
public class AddressBookResult implements Serializable {
    private final String[] names;
    private final String[] phoneNumbers;
    private final String[] emails;
    private final String[] addresses;
    private final String org;
    private final String title;
    private final String[] urls;

    public AddressBookResult(AddressBookParsedResult r) {
        names = r.getNames();
        phoneNumbers = r.getPhoneNumbers();
        emails = r.getEmails();
        addresses = r.getAddresses();
        org = r.getOrg();
        title = r.getTitle();
        urls = r.getURLs();
    }
}
