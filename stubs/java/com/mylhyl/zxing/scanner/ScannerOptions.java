// Stand-in for zxing scanner 2.1.8 (com.mylhyl.zxing.scanner), written from the app's callers.
package com.mylhyl.zxing.scanner;

public final class ScannerOptions {
    public enum LaserStyle {COLOR_LINE, RES_LINE, RES_GRID}

    LaserStyle laserStyle = LaserStyle.COLOR_LINE;
    int laserValue;
    String scanMode;
    int mediaResId;
    String tipText;
    int tipTextColor = 0xffffffff;
    boolean createQrThumbnail;

    private ScannerOptions() {
    }

    public static final class Builder {
        private final ScannerOptions o = new ScannerOptions();

        /** @param value a colour for COLOR_LINE, a drawable res for the RES_ styles */
        public Builder setLaserStyle(LaserStyle style, int value) {
            o.laserStyle = style;
            o.laserValue = value;
            return this;
        }

        /** "PRODUCT_MODE", "ONE_D_MODE", "QR_CODE"; unset means every format. */
        public Builder setScanMode(String mode) {
            o.scanMode = mode;
            return this;
        }

        public Builder setMediaResId(int resId) {
            o.mediaResId = resId;
            return this;
        }

        public Builder setTipText(String text) {
            o.tipText = text;
            return this;
        }

        public Builder setTipTextColor(int color) {
            o.tipTextColor = color;
            return this;
        }

        public Builder setCreateQrThumbnail(boolean create) {
            o.createQrThumbnail = create;
            return this;
        }

        public ScannerOptions build() {
            return o;
        }
    }
}
