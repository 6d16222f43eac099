/*
 * Encodes a text style as one int from 0 to 59: six font weights in blocks of ten, each block
 * holding ten shade steps from 50 to 900. The tens digit picks the weight (light 0 through
 * extrabold 5) and the units digit the shade index, so value / 10 and value % 10 split a value
 * back into its parts. With no @Retention given, the annotation keeps Java's default CLASS
 * retention.
 */
package com.zomato.ui.atomiclib.annotations;

import androidx.annotation.IntDef;

@IntDef({
    ZTextViewType.LIGHT_50,
    ZTextViewType.LIGHT_100,
    ZTextViewType.LIGHT_200,
    ZTextViewType.LIGHT_300,
    ZTextViewType.LIGHT_400,
    ZTextViewType.LIGHT_500,
    ZTextViewType.LIGHT_600,
    ZTextViewType.LIGHT_700,
    ZTextViewType.LIGHT_800,
    ZTextViewType.LIGHT_900,
    ZTextViewType.REGULAR_50,
    ZTextViewType.REGULAR_100,
    ZTextViewType.REGULAR_200,
    ZTextViewType.REGULAR_300,
    ZTextViewType.REGULAR_400,
    ZTextViewType.REGULAR_500,
    ZTextViewType.REGULAR_600,
    ZTextViewType.REGULAR_700,
    ZTextViewType.REGULAR_800,
    ZTextViewType.REGULAR_900,
    ZTextViewType.MEDIUM_50,
    ZTextViewType.MEDIUM_100,
    ZTextViewType.MEDIUM_200,
    ZTextViewType.MEDIUM_300,
    ZTextViewType.MEDIUM_400,
    ZTextViewType.MEDIUM_500,
    ZTextViewType.MEDIUM_600,
    ZTextViewType.MEDIUM_700,
    ZTextViewType.MEDIUM_800,
    ZTextViewType.MEDIUM_900,
    ZTextViewType.SEMIBOLD_50,
    ZTextViewType.SEMIBOLD_100,
    ZTextViewType.SEMIBOLD_200,
    ZTextViewType.SEMIBOLD_300,
    ZTextViewType.SEMIBOLD_400,
    ZTextViewType.SEMIBOLD_500,
    ZTextViewType.SEMIBOLD_600,
    ZTextViewType.SEMIBOLD_700,
    ZTextViewType.SEMIBOLD_800,
    ZTextViewType.SEMIBOLD_900,
    ZTextViewType.BOLD_50,
    ZTextViewType.BOLD_100,
    ZTextViewType.BOLD_200,
    ZTextViewType.BOLD_300,
    ZTextViewType.BOLD_400,
    ZTextViewType.BOLD_500,
    ZTextViewType.BOLD_600,
    ZTextViewType.BOLD_700,
    ZTextViewType.BOLD_800,
    ZTextViewType.BOLD_900,
    ZTextViewType.EXTRABOLD_50,
    ZTextViewType.EXTRABOLD_100,
    ZTextViewType.EXTRABOLD_200,
    ZTextViewType.EXTRABOLD_300,
    ZTextViewType.EXTRABOLD_400,
    ZTextViewType.EXTRABOLD_500,
    ZTextViewType.EXTRABOLD_600,
    ZTextViewType.EXTRABOLD_700,
    ZTextViewType.EXTRABOLD_800,
    ZTextViewType.EXTRABOLD_900
})
public @interface ZTextViewType {

    // Shade index runs from 0 for 50 up to 9 for 900, e.g. LIGHT_300 is 0 * 10 + 3 = 3.
    int LIGHT_50 = 0;
    int LIGHT_100 = 1;
    int LIGHT_200 = 2;
    int LIGHT_300 = 3;
    int LIGHT_400 = 4;
    int LIGHT_500 = 5;
    int LIGHT_600 = 6;
    int LIGHT_700 = 7;
    int LIGHT_800 = 8;
    int LIGHT_900 = 9;

    // Each weight block starts at a multiple of ten; REGULAR_500 is 1 * 10 + 5 = 15.
    int REGULAR_50 = 10;
    int REGULAR_100 = 11;
    int REGULAR_200 = 12;
    int REGULAR_300 = 13;
    int REGULAR_400 = 14;
    int REGULAR_500 = 15;
    int REGULAR_600 = 16;
    int REGULAR_700 = 17;
    int REGULAR_800 = 18;
    int REGULAR_900 = 19;

    // Medium is block 2, so MEDIUM_900 is 2 * 10 + 9 = 29.
    int MEDIUM_50 = 20;
    int MEDIUM_100 = 21;
    int MEDIUM_200 = 22;
    int MEDIUM_300 = 23;
    int MEDIUM_400 = 24;
    int MEDIUM_500 = 25;
    int MEDIUM_600 = 26;
    int MEDIUM_700 = 27;
    int MEDIUM_800 = 28;
    int MEDIUM_900 = 29;

    // Semibold is block 3, running from 30 to 39.
    int SEMIBOLD_50 = 30;
    int SEMIBOLD_100 = 31;
    int SEMIBOLD_200 = 32;
    int SEMIBOLD_300 = 33;
    int SEMIBOLD_400 = 34;
    int SEMIBOLD_500 = 35;
    int SEMIBOLD_600 = 36;
    int SEMIBOLD_700 = 37;
    int SEMIBOLD_800 = 38;
    int SEMIBOLD_900 = 39;

    // Bold is block 4; BOLD_700 is 4 * 10 + 7 = 47.
    int BOLD_50 = 40;
    int BOLD_100 = 41;
    int BOLD_200 = 42;
    int BOLD_300 = 43;
    int BOLD_400 = 44;
    int BOLD_500 = 45;
    int BOLD_600 = 46;
    int BOLD_700 = 47;
    int BOLD_800 = 48;
    int BOLD_900 = 49;

    // Extrabold is the last block, so EXTRABOLD_900 = 59 is the highest value and a new weight
    // would start at 60.
    int EXTRABOLD_50 = 50;
    int EXTRABOLD_100 = 51;
    int EXTRABOLD_200 = 52;
    int EXTRABOLD_300 = 53;
    int EXTRABOLD_400 = 54;
    int EXTRABOLD_500 = 55;
    int EXTRABOLD_600 = 56;
    int EXTRABOLD_700 = 57;
    int EXTRABOLD_800 = 58;
    int EXTRABOLD_900 = 59;
}
