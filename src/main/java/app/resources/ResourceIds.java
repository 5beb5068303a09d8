/*
 * Holds fixed integer tables and no logic: int arrays of identifiers named ATTRS_n, and int
 * constants naming positions inside those arrays. A caller picks one entry by pairing an array
 * with the constant that carries the same number, for example ATTRS_130[ATTRS_130_INDEX_55], so a
 * constant means nothing apart from its own array. Every constant is declared before the arrays,
 * and each one's value equals the number after INDEX_ in its name. Nothing is computed at run
 * time; all values come from field initializers.
 */
package app.resources;

/**
 * Styleable attribute sets and the positions of attributes within them. Each index constant is named after
 * the set it points into.
 */
public final class ResourceIds {
	/**
	 * Every int constant here is a compile-time constant, so the Java compiler copies its number
	 * into any code that reads it. If a value is changed, all code that uses it must be
	 * recompiled, or that code keeps indexing with the old position. ATTRS_29 holds 42 entries, so
	 * its valid positions are 0 to 41; ATTRS_29[3] is 16842923.
	 */
	public static final int ATTRS_29_INDEX_3 = 3;
	/**
	 * ATTRS_74 holds 22 entries, so its positions run 0 to 21. Position 0 reads 16842964, which is
	 * also ATTRS_11[0] and ATTRS_101[1]; the same identifier sits at a different position
	 * depending on the set.
	 */
	public static final int ATTRS_74_INDEX_0 = 0;
	/**
	 * ATTRS_78 holds 13 entries. Counting from 16843237 at position 0, position 7 is the first of
	 * the larger values and reads 2130904072.
	 */
	public static final int ATTRS_78_INDEX_7 = 7;
	/**
	 * ATTRS_98 holds five entries, 0 to 4; position 3 reads 2130903858, the first entry after the
	 * three small values.
	 */
	public static final int ATTRS_98_INDEX_3 = 3;
	/**
	 * The same number picks different entries in different sets: ATTRS_130[3] is 16843071 while
	 * ATTRS_29[3] is 16842923. Never reuse one set's constant to index another set.
	 */
	public static final int ATTRS_130_INDEX_3 = 3;
	/**
	 * Traced through ATTRS_130: positions 0 to 6 hold the seven small values, then runs of
	 * consecutive values fill 7–17, 18–23, 24–29, 30–34, then 35–37 and 38–41, 42–45, 46–50, 51–53
	 * and 54–56. Position 55 is the middle of the run 2130904047 to 2130904049, so it reads
	 * 2130904048.
	 */
	public static final int ATTRS_130_INDEX_55 = 55;
	public static final int ATTRS_29_INDEX_4 = 4;
	public static final int ATTRS_74_INDEX_1 = 1;
	/**
	 * ATTRS_78[11] reads 2130904162, and ATTRS_78[12] reads 2130904163, the last entry; positions
	 * 8 to 10 of that set have no constant here.
	 */
	public static final int ATTRS_78_INDEX_11 = 11;
	public static final int ATTRS_98_INDEX_4 = 4;
	public static final int ATTRS_130_INDEX_4 = 4;
	public static final int ATTRS_130_INDEX_56 = 56;
	public static final int ATTRS_29_INDEX_5 = 5;
	public static final int ATTRS_74_INDEX_2 = 2;
	/**
	 * ATTRS_78_INDEX_12 is the last valid position of ATTRS_78, since that array has 13 entries;
	 * 13 or more throws ArrayIndexOutOfBoundsException.
	 */
	public static final int ATTRS_78_INDEX_12 = 12;
	public static final int ATTRS_130_INDEX_5 = 5;
	/**
	 * Position 59 of ATTRS_130 begins the run 2130904145 to 2130904149, so it reads 2130904145.
	 */
	public static final int ATTRS_130_INDEX_59 = 59;
	public static final int ATTRS_29_INDEX_6 = 6;
	public static final int ATTRS_74_INDEX_3 = 3;
	/**
	 * ATTRS_99 holds 14 entries and its constants cover every position from 0 to 13 without a gap.
	 * ATTRS_99[1] reads 2130903417, the same identifier that ATTRS_74[9] and ATTRS_101[8] hold.
	 */
	public static final int ATTRS_99_INDEX_0 = 0;
	public static final int ATTRS_130_INDEX_6 = 6;
	public static final int ATTRS_130_INDEX_60 = 60;
	public static final int ATTRS_29_INDEX_7 = 7;
	public static final int ATTRS_74_INDEX_4 = 4;
	/**
	 * ATTRS_79 holds 11 entries. Its constants cover 0 to 4 and 6 to 10; position 5, holding
	 * 2130903182, has no named constant in this class.
	 */
	public static final int ATTRS_79_INDEX_0 = 0;
	public static final int ATTRS_99_INDEX_1 = 1;
	public static final int ATTRS_130_INDEX_7 = 7;
	public static final int ATTRS_130_INDEX_61 = 61;
	/**
	 * ATTRS_20 holds 12 entries and its constants cover 0 to 11; ATTRS_20_INDEX_11 reads the last
	 * entry, 2130904354.
	 */
	public static final int ATTRS_20_INDEX_0 = 0;
	public static final int ATTRS_29_INDEX_8 = 8;
	public static final int ATTRS_74_INDEX_5 = 5;
	public static final int ATTRS_79_INDEX_1 = 1;
	public static final int ATTRS_99_INDEX_2 = 2;
	public static final int ATTRS_130_INDEX_8 = 8;
	public static final int ATTRS_130_INDEX_62 = 62;
	public static final int ATTRS_20_INDEX_1 = 1;
	public static final int ATTRS_29_INDEX_9 = 9;
	public static final int ATTRS_74_INDEX_6 = 6;
	public static final int ATTRS_79_INDEX_2 = 2;
	public static final int ATTRS_99_INDEX_3 = 3;
	/**
	 * ATTRS_107 has a single entry, as do ATTRS_111, ATTRS_112 and ATTRS_129, so 0 is their only
	 * valid position and any other index throws ArrayIndexOutOfBoundsException.
	 */
	public static final int ATTRS_107_INDEX_0 = 0;
	/**
	 * ATTRS_127 holds 26 entries and its constants cover 0 to 25 with no gap; ATTRS_127_INDEX_25
	 * reads 2130904218, the last entry.
	 */
	public static final int ATTRS_127_INDEX_0 = 0;
	public static final int ATTRS_130_INDEX_9 = 9;
	/**
	 * Position 63 of ATTRS_130 ends the run that starts at 59, reading 2130904149; 64 to 66 then
	 * hold 2130904175 to 2130904177.
	 */
	public static final int ATTRS_130_INDEX_63 = 63;
	public static final int ATTRS_20_INDEX_2 = 2;
	public static final int ATTRS_29_INDEX_10 = 10;
	public static final int ATTRS_74_INDEX_7 = 7;
	public static final int ATTRS_79_INDEX_3 = 3;
	public static final int ATTRS_99_INDEX_4 = 4;
	public static final int ATTRS_127_INDEX_1 = 1;
	public static final int ATTRS_130_INDEX_10 = 10;
	public static final int ATTRS_130_INDEX_64 = 64;
	public static final int ATTRS_20_INDEX_3 = 3;
	public static final int ATTRS_29_INDEX_11 = 11;
	public static final int ATTRS_74_INDEX_8 = 8;
	public static final int ATTRS_79_INDEX_4 = 4;
	public static final int ATTRS_99_INDEX_5 = 5;
	public static final int ATTRS_127_INDEX_2 = 2;
	public static final int ATTRS_130_INDEX_11 = 11;
	public static final int ATTRS_130_INDEX_65 = 65;
	public static final int ATTRS_20_INDEX_4 = 4;
	public static final int ATTRS_29_INDEX_12 = 12;
	public static final int ATTRS_74_INDEX_9 = 9;
	public static final int ATTRS_79_INDEX_6 = 6;
	public static final int ATTRS_99_INDEX_6 = 6;
	public static final int ATTRS_127_INDEX_3 = 3;
	public static final int ATTRS_130_INDEX_12 = 12;
	/**
	 * ATTRS_130_INDEX_66 is the last valid position, because ATTRS_130 holds 67 entries; it reads
	 * 2130904177.
	 */
	public static final int ATTRS_130_INDEX_66 = 66;
	public static final int ATTRS_20_INDEX_5 = 5;
	public static final int ATTRS_29_INDEX_13 = 13;
	/**
	 * ATTRS_48 is {2130903134, 2130903135} and ATTRS_50 is {2130903134}, so ATTRS_48_INDEX_0 and
	 * ATTRS_50_INDEX_0 reach the same value, while position 1 exists only in ATTRS_48.
	 */
	public static final int ATTRS_48_INDEX_0 = 0;
	public static final int ATTRS_74_INDEX_10 = 10;
	public static final int ATTRS_79_INDEX_7 = 7;
	public static final int ATTRS_99_INDEX_7 = 7;
	public static final int ATTRS_127_INDEX_4 = 4;
	public static final int ATTRS_130_INDEX_13 = 13;
	public static final int ATTRS_20_INDEX_6 = 6;
	public static final int ATTRS_29_INDEX_14 = 14;
	public static final int ATTRS_48_INDEX_1 = 1;
	public static final int ATTRS_74_INDEX_11 = 11;
	public static final int ATTRS_79_INDEX_8 = 8;
	public static final int ATTRS_99_INDEX_8 = 8;
	public static final int ATTRS_111_INDEX_0 = 0;
	public static final int ATTRS_127_INDEX_5 = 5;
	public static final int ATTRS_130_INDEX_14 = 14;
	/**
	 * ATTRS_131 holds three entries; position 0 reads 16842804, which is also position 0 of
	 * ATTRS_29 and ATTRS_133.
	 */
	public static final int ATTRS_131_INDEX_0 = 0;
	public static final int ATTRS_20_INDEX_7 = 7;
	public static final int ATTRS_29_INDEX_15 = 15;
	public static final int ATTRS_74_INDEX_12 = 12;
	public static final int ATTRS_79_INDEX_9 = 9;
	public static final int ATTRS_99_INDEX_9 = 9;
	public static final int ATTRS_127_INDEX_6 = 6;
	public static final int ATTRS_130_INDEX_15 = 15;
	public static final int ATTRS_131_INDEX_1 = 1;
	public static final int ATTRS_20_INDEX_8 = 8;
	public static final int ATTRS_29_INDEX_16 = 16;
	public static final int ATTRS_74_INDEX_13 = 13;
	public static final int ATTRS_79_INDEX_10 = 10;
	public static final int ATTRS_99_INDEX_10 = 10;
	public static final int ATTRS_112_INDEX_0 = 0;
	public static final int ATTRS_127_INDEX_7 = 7;
	public static final int ATTRS_130_INDEX_16 = 16;
	public static final int ATTRS_131_INDEX_2 = 2;
	public static final int ATTRS_20_INDEX_9 = 9;
	public static final int ATTRS_29_INDEX_17 = 17;
	public static final int ATTRS_50_INDEX_0 = 0;
	public static final int ATTRS_74_INDEX_14 = 14;
	public static final int ATTRS_99_INDEX_11 = 11;
	public static final int ATTRS_127_INDEX_8 = 8;
	public static final int ATTRS_130_INDEX_17 = 17;
	public static final int ATTRS_20_INDEX_10 = 10;
	public static final int ATTRS_29_INDEX_18 = 18;
	public static final int ATTRS_74_INDEX_15 = 15;
	public static final int ATTRS_99_INDEX_12 = 12;
	public static final int ATTRS_127_INDEX_9 = 9;
	public static final int ATTRS_130_INDEX_18 = 18;
	public static final int ATTRS_20_INDEX_11 = 11;
	public static final int ATTRS_29_INDEX_19 = 19;
	public static final int ATTRS_74_INDEX_16 = 16;
	/**
	 * ATTRS_81 holds five entries but its constants stop at 3; the last entry, 2130903625 at
	 * position 4, has no named constant here.
	 */
	public static final int ATTRS_81_INDEX_0 = 0;
	public static final int ATTRS_99_INDEX_13 = 13;
	/**
	 * ATTRS_114 holds ten entries and its constants cover 0 to 9. The values climb from 2130903329
	 * to 2130903339 with 2130903334 absent, so from position 5 onward each entry is one more than
	 * its position alone would suggest.
	 */
	public static final int ATTRS_114_INDEX_0 = 0;
	public static final int ATTRS_127_INDEX_10 = 10;
	public static final int ATTRS_130_INDEX_19 = 19;
	public static final int ATTRS_29_INDEX_20 = 20;
	/**
	 * The ATTRS_74 constants jump from 16 to 19. Traced: 16 reads 2130904072, 17 and 18 hold
	 * 2130904095 and 2130904103, and 19 reads 2130904162; 20 and 21 read 2130904163 and
	 * 2130904313.
	 */
	public static final int ATTRS_74_INDEX_19 = 19;
	public static final int ATTRS_81_INDEX_1 = 1;
	public static final int ATTRS_114_INDEX_1 = 1;
	public static final int ATTRS_127_INDEX_11 = 11;
	public static final int ATTRS_130_INDEX_20 = 20;
	public static final int ATTRS_29_INDEX_21 = 21;
	public static final int ATTRS_74_INDEX_20 = 20;
	public static final int ATTRS_81_INDEX_2 = 2;
	public static final int ATTRS_114_INDEX_2 = 2;
	public static final int ATTRS_127_INDEX_12 = 12;
	public static final int ATTRS_130_INDEX_21 = 21;
	public static final int ATTRS_29_INDEX_22 = 22;
	/**
	 * ATTRS_54 holds three entries, {16843017, 16843264, 2130903530}, and its constants cover all
	 * of them.
	 */
	public static final int ATTRS_54_INDEX_0 = 0;
	public static final int ATTRS_74_INDEX_21 = 21;
	public static final int ATTRS_81_INDEX_3 = 3;
	/**
	 * ATTRS_101 holds 35 entries, positions 0 to 34. Its constants cover 0 to 27 and 30 to 34;
	 * positions 28 and 29 hold 2130904095 and 2130904103, the same pair that makes up all of
	 * ATTRS_83.
	 */
	public static final int ATTRS_101_INDEX_0 = 0;
	public static final int ATTRS_114_INDEX_3 = 3;
	public static final int ATTRS_127_INDEX_13 = 13;
	public static final int ATTRS_130_INDEX_22 = 22;
	public static final int ATTRS_23_INDEX_0 = 0;
	public static final int ATTRS_29_INDEX_23 = 23;
	public static final int ATTRS_54_INDEX_1 = 1;
	public static final int ATTRS_101_INDEX_1 = 1;
	public static final int ATTRS_114_INDEX_4 = 4;
	public static final int ATTRS_127_INDEX_14 = 14;
	public static final int ATTRS_130_INDEX_23 = 23;
	public static final int ATTRS_23_INDEX_1 = 1;
	public static final int ATTRS_29_INDEX_24 = 24;
	public static final int ATTRS_54_INDEX_2 = 2;
	/**
	 * ATTRS_75 is {2130903203, 2130904093, 2130904125}; its last two values also appear in
	 * ATTRS_30, at positions 4 and 6 there.
	 */
	public static final int ATTRS_75_INDEX_0 = 0;
	/**
	 * ATTRS_82 is {2130903182, 2130904350}. In ATTRS_79 the same values sit at positions 5 and 10,
	 * and ATTRS_125 holds 2130904350 alone, so each set needs its own constant to reach that
	 * value.
	 */
	public static final int ATTRS_82_INDEX_0 = 0;
	public static final int ATTRS_101_INDEX_2 = 2;
	public static final int ATTRS_114_INDEX_5 = 5;
	public static final int ATTRS_127_INDEX_15 = 15;
	public static final int ATTRS_130_INDEX_24 = 24;
	public static final int ATTRS_29_INDEX_25 = 25;
	public static final int ATTRS_75_INDEX_1 = 1;
	public static final int ATTRS_82_INDEX_1 = 1;
	public static final int ATTRS_101_INDEX_3 = 3;
	public static final int ATTRS_114_INDEX_6 = 6;
	public static final int ATTRS_127_INDEX_16 = 16;
	public static final int ATTRS_130_INDEX_25 = 25;
	/**
	 * ATTRS_24 holds 22 entries, but its constants run only from 0 to 20. ATTRS_24_INDEX_20 reads
	 * 2130904095, and position 21, holding 2130904103, has no constant.
	 */
	public static final int ATTRS_24_INDEX_0 = 0;
	public static final int ATTRS_29_INDEX_26 = 26;
	public static final int ATTRS_75_INDEX_2 = 2;
	public static final int ATTRS_101_INDEX_4 = 4;
	public static final int ATTRS_114_INDEX_7 = 7;
	public static final int ATTRS_127_INDEX_17 = 17;
	public static final int ATTRS_130_INDEX_26 = 26;
	public static final int ATTRS_24_INDEX_1 = 1;
	public static final int ATTRS_29_INDEX_27 = 27;
	/**
	 * ATTRS_83 holds exactly two entries, 2130904095 then 2130904103. The same ordered pair sits
	 * at 28 and 29 of ATTRS_101, at 57 and 58 of ATTRS_130, and at 37 and 38 of ATTRS_29.
	 */
	public static final int ATTRS_83_INDEX_0 = 0;
	public static final int ATTRS_101_INDEX_5 = 5;
	public static final int ATTRS_114_INDEX_8 = 8;
	public static final int ATTRS_127_INDEX_18 = 18;
	public static final int ATTRS_130_INDEX_27 = 27;
	public static final int ATTRS_24_INDEX_2 = 2;
	public static final int ATTRS_29_INDEX_28 = 28;
	/**
	 * ATTRS_76 holds ten entries, but its constants start at 1 and skip 5. Position 0 reads
	 * 16843277 and position 5 reads 2130903982, and neither has a constant here.
	 */
	public static final int ATTRS_76_INDEX_1 = 1;
	public static final int ATTRS_83_INDEX_1 = 1;
	public static final int ATTRS_101_INDEX_6 = 6;
	public static final int ATTRS_114_INDEX_9 = 9;
	public static final int ATTRS_127_INDEX_19 = 19;
	public static final int ATTRS_130_INDEX_28 = 28;
	public static final int ATTRS_24_INDEX_3 = 3;
	public static final int ATTRS_29_INDEX_29 = 29;
	public static final int ATTRS_76_INDEX_2 = 2;
	public static final int ATTRS_101_INDEX_7 = 7;
	public static final int ATTRS_127_INDEX_20 = 20;
	public static final int ATTRS_130_INDEX_29 = 29;
	public static final int ATTRS_24_INDEX_4 = 4;
	public static final int ATTRS_29_INDEX_30 = 30;
	public static final int ATTRS_76_INDEX_3 = 3;
	public static final int ATTRS_101_INDEX_8 = 8;
	/**
	 * ATTRS_115 holds 11 entries. Its constants cover 0 to 6, 9 and 10, so positions 7 and 8,
	 * holding 2130904095 and 2130904103, are not named.
	 */
	public static final int ATTRS_115_INDEX_0 = 0;
	public static final int ATTRS_127_INDEX_21 = 21;
	public static final int ATTRS_130_INDEX_30 = 30;
	public static final int ATTRS_24_INDEX_5 = 5;
	public static final int ATTRS_29_INDEX_31 = 31;
	public static final int ATTRS_76_INDEX_4 = 4;
	/**
	 * ATTRS_85 and ATTRS_86 differ only at position 0 (16843958 against 16842804), so positions 1
	 * and 2 read 16844159 and 2130903698 in both sets.
	 */
	public static final int ATTRS_85_INDEX_0 = 0;
	public static final int ATTRS_101_INDEX_9 = 9;
	public static final int ATTRS_115_INDEX_1 = 1;
	public static final int ATTRS_127_INDEX_22 = 22;
	public static final int ATTRS_130_INDEX_31 = 31;
	public static final int ATTRS_24_INDEX_6 = 6;
	public static final int ATTRS_29_INDEX_32 = 32;
	public static final int ATTRS_76_INDEX_6 = 6;
	public static final int ATTRS_85_INDEX_1 = 1;
	public static final int ATTRS_101_INDEX_10 = 10;
	public static final int ATTRS_115_INDEX_2 = 2;
	public static final int ATTRS_127_INDEX_23 = 23;
	public static final int ATTRS_130_INDEX_32 = 32;
	public static final int ATTRS_24_INDEX_7 = 7;
	public static final int ATTRS_29_INDEX_33 = 33;
	public static final int ATTRS_76_INDEX_7 = 7;
	public static final int ATTRS_85_INDEX_2 = 2;
	public static final int ATTRS_101_INDEX_11 = 11;
	public static final int ATTRS_115_INDEX_3 = 3;
	public static final int ATTRS_127_INDEX_24 = 24;
	public static final int ATTRS_130_INDEX_33 = 33;
	public static final int ATTRS_24_INDEX_8 = 8;
	public static final int ATTRS_29_INDEX_34 = 34;
	public static final int ATTRS_76_INDEX_8 = 8;
	public static final int ATTRS_101_INDEX_12 = 12;
	public static final int ATTRS_115_INDEX_4 = 4;
	public static final int ATTRS_127_INDEX_25 = 25;
	public static final int ATTRS_130_INDEX_34 = 34;
	public static final int ATTRS_24_INDEX_9 = 9;
	public static final int ATTRS_29_INDEX_35 = 35;
	public static final int ATTRS_76_INDEX_9 = 9;
	public static final int ATTRS_86_INDEX_0 = 0;
	public static final int ATTRS_101_INDEX_13 = 13;
	public static final int ATTRS_115_INDEX_5 = 5;
	public static final int ATTRS_130_INDEX_35 = 35;
	public static final int ATTRS_24_INDEX_10 = 10;
	public static final int ATTRS_29_INDEX_36 = 36;
	public static final int ATTRS_86_INDEX_1 = 1;
	public static final int ATTRS_101_INDEX_14 = 14;
	public static final int ATTRS_115_INDEX_6 = 6;
	/**
	 * ATTRS_128 holds 16 entries. Its constants cover 0 to 10, 12 and 14, leaving 11, 13 and 15
	 * without names.
	 */
	public static final int ATTRS_128_INDEX_0 = 0;
	public static final int ATTRS_130_INDEX_36 = 36;
	public static final int ATTRS_24_INDEX_11 = 11;
	public static final int ATTRS_29_INDEX_37 = 37;
	/**
	 * ATTRS_77 holds ten entries and its constants cover 0 to 9; 0 to 3 are the four small values
	 * 16843191 to 16843194.
	 */
	public static final int ATTRS_77_INDEX_0 = 0;
	public static final int ATTRS_86_INDEX_2 = 2;
	public static final int ATTRS_101_INDEX_15 = 15;
	public static final int ATTRS_115_INDEX_9 = 9;
	public static final int ATTRS_128_INDEX_1 = 1;
	public static final int ATTRS_130_INDEX_37 = 37;
	public static final int ATTRS_24_INDEX_12 = 12;
	public static final int ATTRS_29_INDEX_39 = 39;
	public static final int ATTRS_77_INDEX_1 = 1;
	public static final int ATTRS_101_INDEX_16 = 16;
	public static final int ATTRS_115_INDEX_10 = 10;
	public static final int ATTRS_128_INDEX_2 = 2;
	public static final int ATTRS_130_INDEX_38 = 38;
	public static final int ATTRS_24_INDEX_13 = 13;
	public static final int ATTRS_29_INDEX_40 = 40;
	public static final int ATTRS_77_INDEX_2 = 2;
	/**
	 * ATTRS_87 is {2130903241, 2130903618}, so only 0 and 1 are valid.
	 */
	public static final int ATTRS_87_INDEX_0 = 0;
	public static final int ATTRS_101_INDEX_17 = 17;
	public static final int ATTRS_128_INDEX_3 = 3;
	public static final int ATTRS_130_INDEX_39 = 39;
	/**
	 * ATTRS_11 holds eight entries with constants for all of them. ATTRS_11_INDEX_3 reads
	 * 2130903417, which ATTRS_74 keeps at 9, ATTRS_101 at 8 and ATTRS_99 at 1.
	 */
	public static final int ATTRS_11_INDEX_0 = 0;
	public static final int ATTRS_24_INDEX_14 = 14;
	public static final int ATTRS_29_INDEX_41 = 41;
	public static final int ATTRS_77_INDEX_3 = 3;
	public static final int ATTRS_87_INDEX_1 = 1;
	public static final int ATTRS_101_INDEX_18 = 18;
	public static final int ATTRS_128_INDEX_4 = 4;
	public static final int ATTRS_130_INDEX_40 = 40;
	public static final int ATTRS_11_INDEX_1 = 1;
	public static final int ATTRS_24_INDEX_15 = 15;
	public static final int ATTRS_77_INDEX_4 = 4;
	public static final int ATTRS_101_INDEX_19 = 19;
	public static final int ATTRS_128_INDEX_5 = 5;
	public static final int ATTRS_130_INDEX_41 = 41;
	public static final int ATTRS_11_INDEX_2 = 2;
	public static final int ATTRS_24_INDEX_16 = 16;
	/**
	 * ATTRS_71 holds the four consecutive values 2130903114 to 2130903117, so entry k equals
	 * 2130903114 plus k.
	 */
	public static final int ATTRS_71_INDEX_0 = 0;
	public static final int ATTRS_77_INDEX_5 = 5;
	public static final int ATTRS_101_INDEX_20 = 20;
	/**
	 * ATTRS_118 holds ten entries with constants for all of them; positions 8 and 9 read
	 * 2130904095 and 2130904103.
	 */
	public static final int ATTRS_118_INDEX_0 = 0;
	public static final int ATTRS_128_INDEX_6 = 6;
	public static final int ATTRS_130_INDEX_42 = 42;
	public static final int ATTRS_11_INDEX_3 = 3;
	public static final int ATTRS_24_INDEX_17 = 17;
	public static final int ATTRS_71_INDEX_1 = 1;
	public static final int ATTRS_77_INDEX_6 = 6;
	public static final int ATTRS_101_INDEX_21 = 21;
	public static final int ATTRS_118_INDEX_1 = 1;
	public static final int ATTRS_128_INDEX_7 = 7;
	public static final int ATTRS_130_INDEX_43 = 43;
	public static final int ATTRS_11_INDEX_4 = 4;
	public static final int ATTRS_24_INDEX_18 = 18;
	/**
	 * ATTRS_32 is {2130903239, 2130903242}; the two values are not adjacent, so neither can be
	 * derived from the other.
	 */
	public static final int ATTRS_32_INDEX_0 = 0;
	public static final int ATTRS_71_INDEX_2 = 2;
	public static final int ATTRS_77_INDEX_7 = 7;
	public static final int ATTRS_101_INDEX_22 = 22;
	public static final int ATTRS_118_INDEX_2 = 2;
	public static final int ATTRS_128_INDEX_8 = 8;
	public static final int ATTRS_130_INDEX_44 = 44;
	public static final int ATTRS_11_INDEX_5 = 5;
	public static final int ATTRS_24_INDEX_19 = 19;
	public static final int ATTRS_32_INDEX_1 = 1;
	public static final int ATTRS_71_INDEX_3 = 3;
	public static final int ATTRS_77_INDEX_8 = 8;
	public static final int ATTRS_101_INDEX_23 = 23;
	public static final int ATTRS_118_INDEX_3 = 3;
	public static final int ATTRS_128_INDEX_9 = 9;
	public static final int ATTRS_130_INDEX_45 = 45;
	public static final int ATTRS_11_INDEX_6 = 6;
	public static final int ATTRS_24_INDEX_20 = 20;
	public static final int ATTRS_77_INDEX_9 = 9;
	public static final int ATTRS_101_INDEX_24 = 24;
	public static final int ATTRS_118_INDEX_4 = 4;
	public static final int ATTRS_128_INDEX_10 = 10;
	public static final int ATTRS_130_INDEX_46 = 46;
	public static final int ATTRS_11_INDEX_7 = 7;
	/**
	 * ATTRS_33 is {2130903240, 2130903890, 2130904094}. ATTRS_33_INDEX_1 reads the same value as
	 * ATTRS_107_INDEX_0, the single entry of ATTRS_107.
	 */
	public static final int ATTRS_33_INDEX_0 = 0;
	public static final int ATTRS_101_INDEX_25 = 25;
	public static final int ATTRS_118_INDEX_5 = 5;
	public static final int ATTRS_128_INDEX_12 = 12;
	public static final int ATTRS_130_INDEX_47 = 47;
	public static final int ATTRS_33_INDEX_1 = 1;
	/**
	 * ATTRS_73 holds six entries; 0 and 1 are 16843296 and 16843916, and 2 to 5 are 2130904118 to
	 * 2130904121.
	 */
	public static final int ATTRS_73_INDEX_0 = 0;
	/**
	 * The ATTRS_78 constants cover 0 to 7 and then 11 and 12. Positions 8 to 10, holding
	 * 2130904095, 2130904103 and 2130904153, have no constant here.
	 */
	public static final int ATTRS_78_INDEX_0 = 0;
	public static final int ATTRS_101_INDEX_26 = 26;
	public static final int ATTRS_118_INDEX_6 = 6;
	public static final int ATTRS_128_INDEX_14 = 14;
	public static final int ATTRS_130_INDEX_48 = 48;
	public static final int ATTRS_33_INDEX_2 = 2;
	public static final int ATTRS_73_INDEX_1 = 1;
	public static final int ATTRS_78_INDEX_1 = 1;
	public static final int ATTRS_101_INDEX_27 = 27;
	public static final int ATTRS_118_INDEX_7 = 7;
	public static final int ATTRS_130_INDEX_49 = 49;
	/**
	 * ATTRS_13 holds the three consecutive values 2130903690 to 2130903692; its constants cover 0
	 * to 2.
	 */
	public static final int ATTRS_13_INDEX_0 = 0;
	/**
	 * ATTRS_27_INDEX_3 is the only constant for the 13-entry ATTRS_27; it reads 2130903189, the
	 * fourth entry after 16843071, 16843072 and 2130903188.
	 */
	public static final int ATTRS_27_INDEX_3 = 3;
	public static final int ATTRS_73_INDEX_2 = 2;
	public static final int ATTRS_78_INDEX_2 = 2;
	public static final int ATTRS_101_INDEX_30 = 30;
	public static final int ATTRS_118_INDEX_8 = 8;
	/**
	 * ATTRS_129 is {2130904268}, so 0 is its only valid position.
	 */
	public static final int ATTRS_129_INDEX_0 = 0;
	public static final int ATTRS_130_INDEX_50 = 50;
	public static final int ATTRS_13_INDEX_1 = 1;
	public static final int ATTRS_73_INDEX_3 = 3;
	public static final int ATTRS_78_INDEX_3 = 3;
	public static final int ATTRS_101_INDEX_31 = 31;
	public static final int ATTRS_118_INDEX_9 = 9;
	public static final int ATTRS_130_INDEX_51 = 51;
	public static final int ATTRS_13_INDEX_2 = 2;
	public static final int ATTRS_73_INDEX_4 = 4;
	public static final int ATTRS_78_INDEX_4 = 4;
	/**
	 * ATTRS_98_INDEX_0 to ATTRS_98_INDEX_4 cover every entry of that five-entry set, ending at
	 * 2130904095.
	 */
	public static final int ATTRS_98_INDEX_0 = 0;
	public static final int ATTRS_101_INDEX_32 = 32;
	/**
	 * ATTRS_130 constants cover 0 to 66 except 57 and 58, which hold 2130904095 and 2130904103.
	 */
	public static final int ATTRS_130_INDEX_0 = 0;
	public static final int ATTRS_130_INDEX_52 = 52;
	/**
	 * ATTRS_29 constants run from 0 to 41, covering all 42 entries except position 38, which holds
	 * 2130904103; 37 reads 2130904095 and 39 reads 2130904112.
	 */
	public static final int ATTRS_29_INDEX_0 = 0;
	public static final int ATTRS_73_INDEX_5 = 5;
	public static final int ATTRS_78_INDEX_5 = 5;
	public static final int ATTRS_98_INDEX_1 = 1;
	public static final int ATTRS_101_INDEX_33 = 33;
	public static final int ATTRS_130_INDEX_1 = 1;
	public static final int ATTRS_130_INDEX_53 = 53;
	public static final int ATTRS_29_INDEX_1 = 1;
	public static final int ATTRS_78_INDEX_6 = 6;
	public static final int ATTRS_98_INDEX_2 = 2;
	public static final int ATTRS_101_INDEX_34 = 34;
	public static final int ATTRS_130_INDEX_2 = 2;
	/**
	 * These constants are interleaved by position, not grouped by set, so the constants of one
	 * set, such as ATTRS_130, lie scattered through the list and must be found by name. Their
	 * order here has no effect on any value.
	 */
	public static final int ATTRS_130_INDEX_54 = 54;

	/**
	 * Marking the arrays final fixes only the reference. Any code can still write an element, and
	 * every reader then sees the change, so treat the entries as read-only. ATTRS_1 holds 29
	 * entries and has no index constants in this class.
	 */
	public static final int[] ATTRS_1 = {2130903112, 2130903119, 2130903120, 2130903312, 2130903313, 2130903314,
			2130903315, 2130903316, 2130903317, 2130903355, 2130903383, 2130903384, 2130903417, 2130903540, 2130903547,
			2130903553, 2130903554, 2130903558, 2130903573, 2130903597, 2130903717, 2130903976, 2130904035, 2130904053,
			2130904054, 2130904170, 2130904174, 2130904298, 2130904312};
	/**
	 * ATTRS_2 has the single entry 16842931; the same value is position 0 of ATTRS_43, ATTRS_68
	 * and ATTRS_101.
	 */
	public static final int[] ATTRS_2 = {16842931};
	public static final int[] ATTRS_3 = {16843071};
	/**
	 * ATTRS_4 has length zero, so any index into it throws ArrayIndexOutOfBoundsException; no
	 * index constant here refers to it.
	 */
	public static final int[] ATTRS_4 = {};
	public static final int[] ATTRS_5 = {2130903112, 2130903119, 2130903250, 2130903540, 2130904174, 2130904312};
	public static final int[] ATTRS_6 = {2130903447, 2130903579};
	public static final int[] ATTRS_7 = {16842994, 2130903173, 2130903177, 2130903706, 2130903707, 2130903971, 2130904116,
			2130904122};
	/**
	 * ATTRS_8 holds the same six values, in the same order, as ATTRS_121, but each initializer
	 * creates its own array. Comparing them with == gives false, while java.util.Arrays.equals
	 * gives true, and writing one leaves the other unchanged.
	 */
	public static final int[] ATTRS_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int[] ATTRS_9 = {16842960, 16843161};
	public static final int[] ATTRS_10 = {16843161, 16843849, 16843850, 16843851};
	public static final int[] ATTRS_11 = {16842964, 16843919, 16844096, 2130903417, 2130903448, 2130903694, 2130903695,
			2130904160};
	public static final int[] ATTRS_12 = {2130904151, 2130904152, 2130904156, 2130904157};
	public static final int[] ATTRS_13 = {2130903690, 2130903691, 2130903692};
	/**
	 * ATTRS_14 is another empty array. It is a separate object from ATTRS_4, so == between the two
	 * is false, although both have length 0.
	 */
	public static final int[] ATTRS_14 = {};
	public static final int[] ATTRS_15 = {16843033, 2130904141, 2130904296, 2130904297};
	public static final int[] ATTRS_16 = {16843074, 2130904291, 2130904292, 2130904293};
	public static final int[] ATTRS_17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	public static final int[] ATTRS_18 = {16842804, 2130903106, 2130903107, 2130903108, 2130903109, 2130903110, 2130903396,
			2130903397, 2130903398, 2130903399, 2130903401, 2130903402, 2130903403, 2130903404, 2130903421, 2130903481,
			2130903518, 2130903527, 2130903624, 2130903698, 2130904224, 2130904273};
	public static final int[] ATTRS_19 = {16842839, 16842926, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045,
			2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903056,
			2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065,
			2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074,
			2130903080, 2130903083, 2130903084, 2130903085, 2130903086, 2130903105, 2130903146, 2130903165, 2130903166,
			2130903167, 2130903168, 2130903169, 2130903180, 2130903181, 2130903202, 2130903213, 2130903263, 2130903264,
			2130903265, 2130903267, 2130903268, 2130903269, 2130903270, 2130903288, 2130903290, 2130903301, 2130903327,
			2130903374, 2130903379, 2130903380, 2130903386, 2130903391, 2130903408, 2130903409, 2130903413, 2130903414,
			2130903416, 2130903553, 2130903570, 2130903702, 2130903703, 2130903704, 2130903705, 2130903708, 2130903709,
			2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130904005, 2130904006,
			2130904007, 2130904034, 2130904036, 2130904059, 2130904061, 2130904062, 2130904063, 2130904084, 2130904089,
			2130904091, 2130904092, 2130904133, 2130904134, 2130904187, 2130904247, 2130904249, 2130904250, 2130904251,
			2130904253, 2130904254, 2130904255, 2130904256, 2130904262, 2130904263, 2130904315, 2130904316, 2130904318,
			2130904319, 2130904355, 2130904365, 2130904366, 2130904367, 2130904368, 2130904369, 2130904370, 2130904371,
			2130904372, 2130904373, 2130904374};
	public static final int[] ATTRS_20 = {2130903113, 2130903123, 2130903124, 2130903126, 2130903127, 2130903128, 2130903555,
			2130903556, 2130903907, 2130903984, 2130904353, 2130904354};
	public static final int[] ATTRS_21 = {16843065, 2130903545, 2130903574, 2130903923, 2130904108, 2130904110, 2130904327,
			2130904330, 2130904335};
	public static final int[] ATTRS_22 = {2130903121, 2130903417, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469,
			2130903470, 2130903471, 2130903548, 2130903915, 2130903975, 2130903997, 2130903999, 2130904000, 2130904069};
	public static final int[] ATTRS_23 = {16843072, 2130903591};
	public static final int[] ATTRS_24 = {16843039, 16843040, 16843840, 2130903121, 2130903136, 2130903137, 2130903138,
			2130903139, 2130903140, 2130903142, 2130903143, 2130903144, 2130903534, 2130903859, 2130903860, 2130903861,
			2130903997, 2130903999, 2130904000, 2130904003, 2130904095, 2130904103};
	public static final int[] ATTRS_25 = {2130903090};
	public static final int[] ATTRS_26 = {2130904057, 2130904106};
	public static final int[] ATTRS_27 = {16843071, 16843072, 2130903188, 2130903189, 2130903190, 2130903192, 2130903193,
			2130903194, 2130903318, 2130903319, 2130903321, 2130903322, 2130903324};
	public static final int[] ATTRS_28 = {16843016, 2130903199, 2130903200, 2130903201};
	/**
	 * With the ATTRS_29 constants: INDEX_0 reads 16842804, INDEX_7 reads the first large value
	 * 2130903205, and INDEX_41 reads the last entry, 2130904274.
	 */
	public static final int[] ATTRS_29 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903205,
			2130903206, 2130903210, 2130903211, 2130903214, 2130903215, 2130903216, 2130903218, 2130903219, 2130903220,
			2130903221, 2130903222, 2130903223, 2130903224, 2130903229, 2130903230, 2130903231, 2130903233, 2130903243,
			2130903244, 2130903245, 2130903246, 2130903247, 2130903248, 2130903249, 2130903433, 2130903546, 2130903559,
			2130903564, 2130904072, 2130904095, 2130904103, 2130904112, 2130904264, 2130904274};
	public static final int[] ATTRS_30 = {2130903204, 2130903225, 2130903226, 2130903227, 2130904093, 2130904123, 2130904125};
	public static final int[] ATTRS_31 = {2130903575, 2130903577, 2130903578};
	public static final int[] ATTRS_32 = {2130903239, 2130903242};
	public static final int[] ATTRS_33 = {2130903240, 2130903890, 2130904094};
	public static final int[] ATTRS_34 = {2130903254, 2130903255, 2130903256, 2130903325, 2130903450, 2130903451, 2130903452,
			2130903453, 2130903454, 2130903455, 2130903456, 2130903457, 2130903464, 2130903529, 2130903910, 2130904079,
			2130904081, 2130904161, 2130904298, 2130904300, 2130904301, 2130904308, 2130904311, 2130904314};
	public static final int[] ATTRS_35 = {2130903634, 2130903635};
	public static final int[] ATTRS_36 = {16843173, 16843551, 16844359, 2130903091, 2130903620};
	public static final int[] ATTRS_37 = {16843015, 2130903170, 2130903182, 2130903183};
	public static final int[] ATTRS_38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
			16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903095, 2130903131,
			2130903132, 2130903133, 2130903197, 2130903308, 2130903395, 2130903498, 2130903499, 2130903500, 2130903501,
			2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510,
			2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903636, 2130903637, 2130903638, 2130903639,
			2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648,
			2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657,
			2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666,
			2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675,
			2130903676, 2130903677, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685,
			2130903686, 2130903965, 2130903966, 2130904013, 2130904022, 2130904339, 2130904341, 2130904356};
	public static final int[] ATTRS_39 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039,
			16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130903131, 2130903132, 2130903133, 2130903197,
			2130903305, 2130903308, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504,
			2130903505, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903512, 2130903513, 2130903514,
			2130903515, 2130903516, 2130903628, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641,
			2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650,
			2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659,
			2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668,
			2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677,
			2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903689};
	public static final int[] ATTRS_40 = {2130903310, 2130904027};
	public static final int[] ATTRS_41 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
			16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903095,
			2130903131, 2130903132, 2130903133, 2130903197, 2130903308, 2130903372, 2130903395, 2130903498, 2130903499,
			2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903506, 2130903507, 2130903508,
			2130903509, 2130903510, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903636, 2130903637,
			2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646,
			2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655,
			2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664,
			2130903665, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903671, 2130903672, 2130903673,
			2130903674, 2130903675, 2130903676, 2130903677, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683,
			2130903684, 2130903685, 2130903686, 2130903965, 2130903966, 2130904013, 2130904022, 2130904339, 2130904341};
	public static final int[] ATTRS_42 = {2130903619, 2130904159};
	public static final int[] ATTRS_43 = {16842931, 2130903631, 2130903632, 2130903633, 2130903678, 2130903687, 2130903688};
	public static final int[] ATTRS_44 = {2130903104, 2130903349, 2130903350, 2130903351, 2130903352, 2130903353, 2130903354,
			2130903356, 2130903357};
	public static final int[] ATTRS_45 = {2130903101, 2130903102, 2130903130, 2130903262, 2130903400, 2130903533, 2130904132,
			2130904276};
	public static final int[] ATTRS_46 = {2130903417};
	public static final int[] ATTRS_47 = {2130903253, 2130903417, 2130903458, 2130903546, 2130904112, 2130904117};
	public static final int[] ATTRS_48 = {2130903134, 2130903135};
	public static final int[] ATTRS_49 = {16842766, 2130903121, 2130903122, 2130903145, 2130903417, 2130903433, 2130903472,
			2130903473, 2130903546, 2130903557, 2130903909, 2130904051, 2130904072, 2130904095, 2130904103, 2130904112,
			2130904349};
	/**
	 * ATTRS_50 has one entry, equal to ATTRS_48[0].
	 */
	public static final int[] ATTRS_50 = {2130903134};
	public static final int[] ATTRS_51 = {2130903608, 2130903700};
	public static final int[] ATTRS_52 = {2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525};
	public static final int[] ATTRS_53 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903517, 2130903526,
			2130903527, 2130903528, 2130904346};
	public static final int[] ATTRS_54 = {16843017, 16843264, 2130903530};
	public static final int[] ATTRS_55 = {16842755, 16842960, 16842961};
	public static final int[] ATTRS_56 = {16842755, 16842961};
	public static final int[] ATTRS_57 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
			16844048, 16844049, 16844050, 16844051};
	public static final int[] ATTRS_58 = {16843173, 16844052};
	public static final int[] ATTRS_59 = {2130903093, 2130903164, 2130903326, 2130903346, 2130903995, 2130904073, 2130904074,
			2130904076, 2130904358};
	public static final int[] ATTRS_60 = {2130903859, 2130903860, 2130903861, 2130903997, 2130903999, 2130904000, 2130904003};
	public static final int[] ATTRS_61 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
			16843559, 16843560, 16843770, 16843840, 2130903348, 2130903532, 2130903965, 2130903967, 2130904339, 2130904341};
	public static final int[] ATTRS_62 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840, 2130903348, 2130903532, 2130903965, 2130903967, 2130904339, 2130904341, 2130904360, 2130904361,
			2130904362, 2130904363};
	public static final int[] ATTRS_63 = {2130903348, 2130903395, 2130903532, 2130903617, 2130903967, 2130904013, 2130904015,
			2130904016, 2130904017, 2130904018, 2130904126, 2130904339};
	public static final int[] ATTRS_64 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840, 2130903348, 2130903532, 2130903965, 2130903967, 2130904339, 2130904341, 2130904359, 2130904360,
			2130904361, 2130904362};
	public static final int[] ATTRS_65 = {2130903532, 2130903967, 2130903968, 2130903969, 2130903986, 2130903988, 2130903989,
			2130904343, 2130904344, 2130904345};
	public static final int[] ATTRS_66 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
			16843702, 2130903131, 2130903132, 2130903133, 2130903197, 2130903308, 2130903636, 2130903637, 2130903638, 2130903639,
			2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648, 2130903649,
			2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659,
			2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903668, 2130903669, 2130903670,
			2130903671, 2130903672, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903679, 2130903680, 2130903681,
			2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903908, 2130903912, 2130903922, 2130903926};
	public static final int[] ATTRS_67 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903384, 2130903389, 2130903913,
			2130904111};
	public static final int[] ATTRS_68 = {16842931, 16842996, 16842997, 16843137};
	public static final int[] ATTRS_69 = {2130903572, 2130903576};
	public static final int[] ATTRS_70 = {16843436, 16843437};
	public static final int[] ATTRS_71 = {2130903114, 2130903115, 2130903116, 2130903117};
	public static final int[] ATTRS_72 = {2130903862, 2130903863, 2130903864, 2130903865, 2130903866, 2130903867};
	public static final int[] ATTRS_73 = {16843296, 16843916, 2130904118, 2130904119, 2130904120, 2130904121};
	/**
	 * Reading ATTRS_74 through its constants: INDEX_6 and INDEX_7 read 2130903121 and 2130903122,
	 * and INDEX_21 reads the final 2130904313.
	 */
	public static final int[] ATTRS_74 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903121, 2130903122,
			2130903334, 2130903417, 2130903558, 2130903560, 2130903561, 2130903562, 2130903565, 2130903566, 2130904072, 2130904095,
			2130904103, 2130904162, 2130904163, 2130904313};
	public static final int[] ATTRS_75 = {2130903203, 2130904093, 2130904125};
	public static final int[] ATTRS_76 = {16843277, 2130903360, 2130903361, 2130903362, 2130903363, 2130903982, 2130904060,
			2130904375, 2130904376, 2130904377};
	public static final int[] ATTRS_77 = {16843191, 16843192, 16843193, 16843194, 2130903589, 2130903601, 2130903602, 2130903609,
			2130903610, 2130903614};
	/**
	 * Reading ATTRS_78 through its constants: INDEX_0 reads 16843237, INDEX_1 reads 2130903191,
	 * and INDEX_12 reads 2130904163.
	 */
	public static final int[] ATTRS_78 = {16843237, 2130903191, 2130903205, 2130903207, 2130903208, 2130903209, 2130903210,
			2130904072, 2130904095, 2130904103, 2130904153, 2130904162, 2130904163};
	public static final int[] ATTRS_79 = {16843015, 2130903170, 2130903172, 2130903174, 2130903175, 2130903182, 2130903196,
			2130903212, 2130903437, 2130903443, 2130904350};
	public static final int[] ATTRS_80 = {2130904154, 2130904155};
	public static final int[] ATTRS_81 = {2130903385, 2130903387, 2130903388, 2130903390, 2130903625};
	public static final int[] ATTRS_82 = {2130903182, 2130904350};
	public static final int[] ATTRS_83 = {2130904095, 2130904103};
	public static final int[] ATTRS_84 = {2130904279, 2130904280, 2130904281, 2130904331, 2130904332, 2130904333};
	public static final int[] ATTRS_85 = {16843958, 16844159, 2130903698};
	public static final int[] ATTRS_86 = {16842804, 16844159, 2130903698};
	public static final int[] ATTRS_87 = {2130903241, 2130903618};
	public static final int[] ATTRS_88 = {2130903718, 2130903720, 2130903975, 2130904171, 2130904299};
	public static final int[] ATTRS_89 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	public static final int[] ATTRS_90 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
			16843234, 16843235, 16843236, 16843237, 16843375, 2130903055, 2130903075, 2130903078, 2130903092, 2130903311, 2130903565,
			2130903566, 2130903985, 2130904109, 2130904321};
	public static final int[] ATTRS_91 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904050,
			2130904164};
	public static final int[] ATTRS_92 = {2130903927, 2130903928, 2130903929, 2130903930, 2130903931, 2130903932};
	public static final int[] ATTRS_93 = {2130903095, 2130903395, 2130903964, 2130903966, 2130904013, 2130904339};
	public static final int[] ATTRS_94 = {2130903987, 2130903990};
	public static final int[] ATTRS_95 = {2130903098, 2130903347, 2130903628, 2130903933, 2130903965, 2130904113};
	public static final int[] ATTRS_96 = {2130903364, 2130903629};
	public static final int[] ATTRS_97 = {2130904221, 2130904222, 2130904223};
	public static final int[] ATTRS_98 = {16843093, 16843097, 16843173, 2130903858, 2130904095};
	public static final int[] ATTRS_99 = {2130903121, 2130903417, 2130903587, 2130903588, 2130903593, 2130903594, 2130903598,
			2130903599, 2130903600, 2130903612, 2130903613, 2130903614, 2130903623, 2130903914};
	public static final int[] ATTRS_100 = {2130903539, 2130903596, 2130903916, 2130903997, 2130904003};
	/**
	 * Reading ATTRS_101 through its constants: INDEX_0 reads 16842931, INDEX_27 reads 2130903914,
	 * and INDEX_34 reads the last entry, 2130904322.
	 */
	public static final int[] ATTRS_101 = {16842931, 16842964, 16842973, 16843039, 2130903148, 2130903387, 2130903388, 2130903406,
			2130903417, 2130903539, 2130903588, 2130903590, 2130903592, 2130903593, 2130903594, 2130903595, 2130903600, 2130903601,
			2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903611, 2130903614, 2130903615, 2130903914,
			2130904095, 2130904103, 2130904165, 2130904166, 2130904167, 2130904168, 2130904322};
	public static final int[] ATTRS_102 = {2130903238, 2130904219};
	public static final int[] ATTRS_103 = {2130903392, 2130903393, 2130903394, 2130903696, 2130903904, 2130903911, 2130903970,
			2130903980, 2130903991, 2130904323, 2130904324, 2130904325};
	public static final int[] ATTRS_104 = {16843126, 16843465, 2130903994};
	public static final int[] ATTRS_105 = {2130904150};
	public static final int[] ATTRS_106 = {16842972, 16843551, 2130903667, 2130903965, 2130904356};
	public static final int[] ATTRS_107 = {2130903890};
	public static final int[] ATTRS_108 = {2130903924, 2130904352};
	public static final int[] ATTRS_109 = {2130903996, 2130904002};
	public static final int[] ATTRS_110 = {16842948, 16842987, 16842993, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478,
			2130903630, 2130904071, 2130904131, 2130904142};
	public static final int[] ATTRS_111 = {2130903581};
	public static final int[] ATTRS_112 = {2130903141};
	public static final int[] ATTRS_113 = {16842970, 16843039, 16843296, 16843364, 2130903243, 2130903304, 2130903366, 2130903535,
			2130903567, 2130903627, 2130904055, 2130904056, 2130904082, 2130904083, 2130904169, 2130904178, 2130904357};
	public static final int[] ATTRS_114 = {2130903329, 2130903330, 2130903331, 2130903332, 2130903333, 2130903335, 2130903336,
			2130903337, 2130903338, 2130903339};
	public static final int[] ATTRS_115 = {2130903318, 2130903319, 2130903320, 2130903321, 2130903322, 2130903323, 2130903324,
			2130904095, 2130904103, 2130904162, 2130904163};
	public static final int[] ATTRS_116 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130903537, 2130903538, 2130903621,
			2130903622, 2130904277, 2130904278, 2130904282, 2130904283, 2130904284, 2130904288, 2130904289, 2130904290, 2130904294,
			2130904327, 2130904328, 2130904329, 2130904334};
	public static final int[] ATTRS_117 = {2130904128, 2130904129, 2130904130};
	public static final int[] ATTRS_118 = {16843039, 2130903077, 2130903096, 2130903118, 2130903121, 2130903122, 2130903417,
			2130903905, 2130904095, 2130904103};
	public static final int[] ATTRS_119 = {16842930, 16843126, 16843131, 16843362, 2130904035};
	public static final int[] ATTRS_120 = {16842960, 2130903309};
	/**
	 * ATTRS_121 has the same contents as ATTRS_8 but is a separate array; a change to one is not
	 * seen through the other.
	 */
	public static final int[] ATTRS_121 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static final int[] ATTRS_122 = {16843161};
	public static final int[] ATTRS_123 = {2130903367};
	public static final int[] ATTRS_124 = {16843044, 16843045, 16843074, 2130904115, 2130904139, 2130904183, 2130904184, 2130904188,
			2130904285, 2130904286, 2130904287, 2130904326, 2130904336, 2130904337};
	public static final int[] ATTRS_125 = {2130904350};
	public static final int[] ATTRS_126 = {16842754, 16842994, 16843087};
	public static final int[] ATTRS_127 = {2130904191, 2130904192, 2130904193, 2130904194, 2130904195, 2130904196, 2130904197,
			2130904198, 2130904199, 2130904200, 2130904201, 2130904202, 2130904203, 2130904204, 2130904205, 2130904206, 2130904207,
			2130904208, 2130904209, 2130904210, 2130904211, 2130904212, 2130904214, 2130904216, 2130904217, 2130904218};
	public static final int[] ATTRS_128 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
			16843107, 16843108, 16843692, 16844165, 2130903518, 2130903527, 2130904224, 2130904273};
	public static final int[] ATTRS_129 = {2130904268};
	/**
	 * ATTRS_130 holds 67 entries, the count that bounds its constants at 66.
	 */
	public static final int[] ATTRS_130 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903153,
			2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162, 2130903163,
			2130903340, 2130903341, 2130903342, 2130903343, 2130903344, 2130903345, 2130903425, 2130903426, 2130903427, 2130903428,
			2130903429, 2130903430, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903444, 2130903445, 2130903449,
			2130903541, 2130903542, 2130903543, 2130903544, 2130903549, 2130903550, 2130903551, 2130903552, 2130904008, 2130904009,
			2130904010, 2130904011, 2130904012, 2130904024, 2130904025, 2130904026, 2130904047, 2130904048, 2130904049, 2130904095,
			2130904103, 2130904145, 2130904146, 2130904147, 2130904148, 2130904149, 2130904175, 2130904176, 2130904177};
	public static final int[] ATTRS_131 = {16842804, 2130903431, 2130903432};
	public static final int[] ATTRS_132 = {16842927, 16843072, 2130903171, 2130903251, 2130903252, 2130903312, 2130903313, 2130903314,
			2130903315, 2130903316, 2130903317, 2130903717, 2130903719, 2130903906, 2130903914, 2130903973, 2130903974, 2130904035,
			2130904170, 2130904172, 2130904173, 2130904298, 2130904302, 2130904303, 2130904304, 2130904305, 2130904306, 2130904307,
			2130904309, 2130904310};
	public static final int[] ATTRS_133 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903121};
	public static final int[] ATTRS_134 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840};
	public static final int[] ATTRS_135 = {16842960, 2130903111, 2130903306, 2130903307, 2130903411, 2130903629, 2130903962, 2130904013,
			2130904143, 2130904338, 2130904340};
	public static final int[] ATTRS_136 = {2130903309, 2130904065, 2130904066, 2130904067, 2130904068};
	public static final int[] ATTRS_137 = {16842752, 16842970, 2130903998, 2130904001, 2130904275};
	public static final int[] ATTRS_138 = {16842964, 2130903121, 2130903122};
	/**
	 * ATTRS_139 has the single entry 16842948, which is also position 0 of ATTRS_38, ATTRS_39,
	 * ATTRS_41 and ATTRS_66; no index constant here refers to ATTRS_139.
	 */
	public static final int[] ATTRS_139 = {16842948};
	/**
	 * ATTRS_140 is {16842960, 16842994, 16842995} and has no index constants in this class, so
	 * callers must use literal positions 0 to 2.
	 */
	public static final int[] ATTRS_140 = {16842960, 16842994, 16842995};
}
