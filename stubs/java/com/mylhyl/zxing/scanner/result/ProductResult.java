// Stand-in for zxing scanner 2.1.8 (com.mylhyl.zxing.scanner), written from the app's callers.
package com.mylhyl.zxing.scanner.result;

import com.google.zxing.client.result.ProductParsedResult;

import java.io.Serializable;

/** Serializable copy of the zxing parse result. */
public class ProductResult implements Serializable {
    private final String productID;
    private final String normalizedProductID;

    public ProductResult(ProductParsedResult r) {
        productID = r.getProductID();
        normalizedProductID = r.getNormalizedProductID();
    }
}
