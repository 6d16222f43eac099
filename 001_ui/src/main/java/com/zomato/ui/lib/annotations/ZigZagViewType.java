/*
 * Source-retained annotation whose int constants 1 through 7 list the allowed zigzag view type
 * values; it is discarded after compilation, so it only marks which ints are meant.
 */
package com.zomato.ui.lib.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ZigZagViewType {

    int TOP_ZIGZAG_OTHERS_PLAIN = 1;
    int BOTTOM_ZIGZAG_OTHERS_PLAIN = 2;
    int TOP_ZIGZAG_BOTTOM_ABSENT_SIDES_PLAIN = 3;
    int BOTTOM_ZIGZAG_TOP_ABSENT_SIDES_PLAIN = 4;
    int TOP_BOTTOM_ABSENT_SIDES_PLAIN_NONE_ZIGZAG = 5;
    int TOP_BOTTOM_ZZ_SIDES_PLAIN = 6;
    int NOTHING_DRAWN = 7;

}
