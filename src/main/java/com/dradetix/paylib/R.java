package com.dradetix.paylib;

/**
 * The Class R.
 */
public final class R {

    /**
     * Instantiates a new r.
     */
    private R() {
    }

    /**
     * The Class color.
     */
    public static final class color {

        /**
         * Instantiates a new color.
         */
        private color() {
        }

        public static final  int navpage                                        = 0x7f0600ec;

    }

    /**
     * The Class layout.
     */
    public static final class layout {

        /**
         * Instantiates a new layout.
         */
        private layout() {
        }

        public static final  int pay_result                                     = 0x7f0c0272;

    }

    /**
     * The Class string.
     */
    public static final class string {

        /**
         * Instantiates a new string.
         */
        private string() {
        }

        public static final  int app_name                                       = 0x7f110099;

    }

    /**
     * The Class style.
     */
    public static final class style {

        /**
         * Instantiates a new style.
         */
        private style() {
        }

        public static final  int NavPage                                        = 0x7f1200e6;

    }

}
