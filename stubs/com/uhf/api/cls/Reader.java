/* Stand-in for the UHF reader's API types (the device can't be had here): its frequency regions. */
package com.uhf.api.cls;

public class Reader {

    public enum Region_Conf {
        RG_NONE, RG_NA, RG_EU, RG_PRC;

        /** The region stored under its number in the settings; an unknown number gives RG_NONE. */
        public static Region_Conf valueOf(int value) {
            Region_Conf[] all = values();
            return value >= 0 && value < all.length ? all[value] : RG_NONE;
        }
    }
}
