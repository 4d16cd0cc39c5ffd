/*
 * Holds static integer tables: 71 int arrays named attributes1 to attributes71, a set of int
 * fields whose names pair an array with a position in it, and five ints copied from R.string. A
 * field such as attributes4Index10 holds 10 and is meant to be read as
 * attributes4[attributes4Index10]. Code outside this class reads these values by class name, so
 * every index field and its array must stay in step. No method computes anything here: each value
 * is a literal, a Java default or an R.string value, set when the class is first initialized.
 */
package app.resources;

/**
 * The class is abstract but declares no abstract methods and no instance state. Every member is
 * static, so callers read it as ResourceIds2.name and never need an instance.
 */
public abstract class ResourceIds2 {
	/**
	 * Each attributesNIndexM field holds the number M, a zero-based position into the array
	 * attributesN. For example, attributes4[attributes4Index10] is attributes4[10], the eleventh
	 * entry, which is 2130968682. The numbers are literals, not derived from the arrays. Inserting
	 * or removing an array element shifts later positions while these fields keep their old
	 * values.
	 */
	public static int attributes4Index10 = 10;
	public static int attributes8Index13 = 13;
	/**
	 * attributes10 has 42 entries, so its valid positions run from 0 to 41. This field picks
	 * attributes10[40], which is 2130970133, the next to last entry.
	 */
	public static int attributes10Index40 = 40;
	/**
	 * attributes16 has only two entries, so 1 is its last position, giving 2130969379.
	 */
	public static int attributes16Index1 = 1;
	public static int attributes31Index8 = 8;
	public static int attributes37Index2 = 2;
	public static int attributes48Index10 = 10;
	public static int attributes59Index3 = 3;
	/**
	 * attributes67Index22 selects attributes67[22], which is 2130970061. From this point the
	 * values in attributes67 no longer climb by exactly one per step, so a value cannot be worked
	 * out from its position.
	 */
	public static int attributes67Index22 = 22;
	public static int attributes69Index44 = 44;
	/**
	 * Declarations for different arrays are interleaved rather than grouped. Order does not affect
	 * any value, because each initializer is a standalone literal that reads no other field.
	 */
	public static int attributes4Index11 = 11;
	public static int attributes8Index14 = 14;
	public static int attributes10Index41 = 41;
	public static int attributes31Index9 = 9;
	public static int attributes37Index3 = 3;
	public static int attributes48Index11 = 11;
	public static int attributes59Index4 = 4;
	public static int attributes67Index23 = 23;
	public static int attributes69Index45 = 45;
	public static int attributes4Index12 = 12;
	public static int attributes8Index15 = 15;
	public static int attributes31Index10 = 10;
	public static int attributes37Index4 = 4;
	public static int attributes59Index5 = 5;
	public static int attributes67Index24 = 24;
	public static int attributes69Index46 = 46;
	public static int attributes4Index13 = 13;
	public static int attributes8Index16 = 16;
	public static int attributes31Index11 = 11;
	public static int attributes37Index6 = 6;
	/**
	 * This field has no initializer, so Java gives it the default 0. Every Index0 field in this
	 * class is declared this way, and each one reads as the first position of its array.
	 */
	public static int attributes49Index0;
	public static int attributes59Index6 = 6;
	public static int attributes67Index25 = 25;
	public static int attributes69Index47 = 47;
	public static int attributes4Index14 = 14;
	public static int attributes8Index17 = 17;
	public static int attributes12Index0;
	public static int attributes19Index0;
	public static int attributes31Index12 = 12;
	public static int attributes37Index7 = 7;
	/**
	 * attributes49 has 24 entries, and its index fields run from attributes49Index0 up to
	 * attributes49Index23. Here attributes49[1] is 2130968670, a value that also appears in
	 * attributes4 through attributes63 at various positions.
	 */
	public static int attributes49Index1 = 1;
	public static int attributes59Index9 = 9;
	public static int attributes67Index26 = 26;
	public static int attributes69Index48 = 48;
	public static int attributes4Index15 = 15;
	public static int attributes8Index18 = 18;
	public static int attributes12Index1 = 1;
	public static int attributes19Index1 = 1;
	public static int attributes31Index13 = 13;
	public static int attributes37Index8 = 8;
	public static int attributes49Index2 = 2;
	public static int attributes59Index10 = 10;
	/**
	 * attributes69 is the largest array, with 75 entries. Its index fields run up to
	 * attributes69Index74, so positions such as this 49 fall well inside the array.
	 * attributes69[49] is 2130969264.
	 */
	public static int attributes69Index49 = 49;
	public static int attributes4Index16 = 16;
	public static int attributes8Index19 = 19;
	public static int attributes12Index2 = 2;
	public static int attributes31Index14 = 14;
	public static int attributes37Index9 = 9;
	public static int attributes49Index3 = 3;
	public static int attributes68Index0;
	public static int attributes69Index50 = 50;
	public static int attributes4Index17 = 17;
	public static int attributes8Index20 = 20;
	public static int attributes12Index3 = 3;
	public static int attributes20Index0;
	public static int attributes31Index15 = 15;
	public static int attributes37Index10 = 10;
	public static int attributes49Index4 = 4;
	public static int attributes60Index2 = 2;
	public static int attributes69Index51 = 51;
	public static int attributes4Index18 = 18;
	public static int attributes8Index21 = 21;
	public static int attributes12Index4 = 4;
	public static int attributes20Index1 = 1;
	public static int attributes31Index16 = 16;
	public static int attributes49Index5 = 5;
	public static int attributes60Index3 = 3;
	/**
	 * This starts the low positions of attributes69, which are declared alongside its high ones.
	 * attributes69[0] is 16842766, the same value that opens attributes20, attributes32,
	 * attributes33 and attributes61.
	 */
	public static int attributes69Index0;
	public static int attributes69Index52 = 52;
	public static int attributes4Index19 = 19;
	public static int attributes8Index22 = 22;
	public static int attributes20Index2 = 2;
	public static int attributes31Index17 = 17;
	public static int attributes49Index6 = 6;
	public static int attributes60Index4 = 4;
	public static int attributes69Index1 = 1;
	public static int attributes69Index53 = 53;
	public static int attributes4Index20 = 20;
	/**
	 * attributes8 has 25 entries, so position 24 is its last. attributes8[24] is 2130969915.
	 */
	public static int attributes8Index24 = 24;
	public static int attributes13Index0;
	public static int attributes20Index3 = 3;
	public static int attributes31Index18 = 18;
	public static int attributes39Index0;
	public static int attributes49Index7 = 7;
	public static int attributes60Index5 = 5;
	public static int attributes69Index2 = 2;
	public static int attributes69Index54 = 54;
	public static int attributes4Index21 = 21;
	public static int attributes13Index1 = 1;
	public static int attributes20Index4 = 4;
	public static int attributes31Index19 = 19;
	public static int attributes39Index1 = 1;
	public static int attributes49Index8 = 8;
	public static int attributes60Index6 = 6;
	public static int attributes69Index3 = 3;
	public static int attributes69Index55 = 55;
	public static int attributes4Index22 = 22;
	/**
	 * attributes9 has eleven entries, but this is the only index field that names it, giving
	 * position 0 and the value 2130968773.
	 */
	public static int attributes9Index0;
	public static int attributes20Index5 = 5;
	public static int attributes31Index21 = 21;
	public static int attributes39Index2 = 2;
	public static int attributes49Index9 = 9;
	public static int attributes69Index4 = 4;
	public static int attributes69Index56 = 56;
	public static int attributes4Index23 = 23;
	public static int attributes14Index0;
	public static int attributes20Index6 = 6;
	public static int attributes31Index22 = 22;
	public static int attributes39Index3 = 3;
	public static int attributes49Index10 = 10;
	public static int attributes69Index5 = 5;
	public static int attributes69Index57 = 57;
	public static int attributes4Index24 = 24;
	public static int attributes10Index0;
	public static int attributes14Index1 = 1;
	public static int attributes20Index7 = 7;
	/**
	 * attributes31 has 24 entries, so this is its last position. attributes31[23] is 2130970221.
	 */
	public static int attributes31Index23 = 23;
	public static int attributes49Index11 = 11;
	public static int attributes69Index6 = 6;
	public static int attributes69Index58 = 58;
	public static int attributes4Index25 = 25;
	public static int attributes10Index1 = 1;
	public static int attributes14Index2 = 2;
	public static int attributes20Index8 = 8;
	public static int attributes40Index0;
	public static int attributes49Index12 = 12;
	public static int attributes63Index0;
	public static int attributes69Index7 = 7;
	public static int attributes69Index59 = 59;
	public static int attributes4Index26 = 26;
	public static int attributes10Index3 = 3;
	public static int attributes20Index9 = 9;
	public static int attributes32Index0;
	public static int attributes40Index1 = 1;
	public static int attributes49Index13 = 13;
	public static int attributes63Index1 = 1;
	public static int attributes69Index8 = 8;
	public static int attributes69Index60 = 60;
	/**
	 * attributes4 has 28 entries, so 27 is its last valid position. attributes4[27] is 2130970289,
	 * and the fields attributes4Index0 through attributes4Index27 cover the whole array.
	 */
	public static int attributes4Index27 = 27;
	public static int attributes10Index4 = 4;
	public static int attributes15Index0;
	public static int attributes20Index10 = 10;
	public static int attributes32Index1 = 1;
	public static int attributes49Index14 = 14;
	public static int attributes63Index2 = 2;
	public static int attributes69Index9 = 9;
	public static int attributes69Index61 = 61;
	public static int attributes10Index5 = 5;
	public static int attributes15Index1 = 1;
	public static int attributes20Index11 = 11;
	public static int attributes32Index2 = 2;
	public static int attributes41Index0;
	public static int attributes49Index15 = 15;
	public static int attributes63Index3 = 3;
	public static int attributes69Index10 = 10;
	public static int attributes69Index62 = 62;
	/**
	 * The lowest position named for attributes5 is 1, giving 2130969257. Entry 0, which is
	 * 16843065, has no field here.
	 */
	public static int attributes5Index1 = 1;
	public static int attributes10Index6 = 6;
	public static int attributes15Index2 = 2;
	public static int attributes20Index12 = 12;
	public static int attributes32Index3 = 3;
	public static int attributes41Index1 = 1;
	public static int attributes49Index16 = 16;
	public static int attributes63Index4 = 4;
	public static int attributes69Index11 = 11;
	/**
	 * attributes69Index65 selects attributes69[65], which is 2130969984, the value just after the
	 * 2130969871 and 2130969882 pair in that array.
	 */
	public static int attributes69Index65 = 65;
	public static int attributes5Index2 = 2;
	public static int attributes10Index7 = 7;
	public static int attributes15Index3 = 3;
	public static int attributes20Index15 = 15;
	public static int attributes32Index4 = 4;
	public static int attributes49Index17 = 17;
	public static int attributes63Index5 = 5;
	public static int attributes69Index12 = 12;
	public static int attributes69Index66 = 66;
	public static int attributes5Index3 = 3;
	public static int attributes10Index8 = 8;
	public static int attributes15Index4 = 4;
	public static int attributes20Index16 = 16;
	public static int attributes32Index5 = 5;
	public static int attributes42Index0;
	public static int attributes49Index18 = 18;
	public static int attributes63Index6 = 6;
	public static int attributes69Index13 = 13;
	public static int attributes69Index67 = 67;
	public static int attributes5Index4 = 4;
	public static int attributes10Index9 = 9;
	public static int attributes15Index5 = 5;
	public static int attributes42Index1 = 1;
	public static int attributes49Index19 = 19;
	public static int attributes63Index7 = 7;
	public static int attributes69Index14 = 14;
	public static int attributes69Index68 = 68;
	public static int attributes5Index5 = 5;
	public static int attributes10Index10 = 10;
	public static int attributes15Index6 = 6;
	/**
	 * attributes21 has a single entry, so 0 is its only valid position. It reads 2130968704, the
	 * same value that attributes19Index0 selects from attributes19.
	 */
	public static int attributes21Index0;
	public static int attributes33Index0;
	public static int attributes49Index20 = 20;
	public static int attributes63Index8 = 8;
	public static int attributes69Index15 = 15;
	/**
	 * A field name and its value agree here as everywhere: attributes69Index69 is 69, and
	 * attributes69[69] is 2130969988.
	 */
	public static int attributes69Index69 = 69;
	public static int attributes5Index6 = 6;
	public static int attributes10Index11 = 11;
	public static int attributes15Index7 = 7;
	public static int attributes33Index2 = 2;
	public static int attributes49Index21 = 21;
	public static int attributes63Index9 = 9;
	public static int attributes69Index16 = 16;
	public static int attributes69Index70 = 70;
	public static int attributes5Index7 = 7;
	public static int attributes10Index12 = 12;
	public static int attributes15Index8 = 8;
	public static int attributes33Index4 = 4;
	public static int attributes44Index0;
	public static int attributes49Index22 = 22;
	public static int attributes69Index17 = 17;
	public static int attributes69Index71 = 71;
	public static int attributes5Index8 = 8;
	public static int attributes10Index13 = 13;
	public static int attributes15Index9 = 9;
	public static int attributes33Index7 = 7;
	public static int attributes44Index1 = 1;
	public static int attributes49Index23 = 23;
	public static int attributes64Index0;
	public static int attributes69Index18 = 18;
	public static int attributes69Index72 = 72;
	/**
	 * attributes1 has nine entries, and attributes1Index0 through attributes1Index8 name every one
	 * of them. For example, attributes1[attributes1Index3] is 2130969077.
	 */
	public static int attributes1Index0;
	public static int attributes5Index9 = 9;
	public static int attributes10Index14 = 14;
	public static int attributes15Index10 = 10;
	public static int attributes24Index0;
	public static int attributes44Index2 = 2;
	public static int attributes69Index19 = 19;
	public static int attributes69Index73 = 73;
	public static int attributes1Index1 = 1;
	public static int attributes5Index10 = 10;
	public static int attributes10Index15 = 15;
	public static int attributes15Index11 = 11;
	public static int attributes24Index1 = 1;
	public static int attributes34Index1 = 1;
	public static int attributes44Index3 = 3;
	public static int attributes69Index20 = 20;
	/**
	 * Position 74 is the last of the 75 entries in attributes69, so attributes69[74] is
	 * 2130970023. Any larger index would throw ArrayIndexOutOfBoundsException.
	 */
	public static int attributes69Index74 = 74;
	public static int attributes1Index2 = 2;
	public static int attributes5Index11 = 11;
	public static int attributes10Index16 = 16;
	public static int attributes15Index12 = 12;
	public static int attributes24Index2 = 2;
	public static int attributes34Index2 = 2;
	public static int attributes44Index4 = 4;
	public static int attributes69Index21 = 21;
	public static int attributes1Index3 = 3;
	public static int attributes5Index12 = 12;
	public static int attributes10Index17 = 17;
	public static int attributes15Index13 = 13;
	public static int attributes34Index3 = 3;
	public static int attributes52Index0;
	public static int attributes67Index0;
	public static int attributes69Index22 = 22;
	public static int attributes70Index0;
	public static int attributes1Index4 = 4;
	public static int attributes5Index13 = 13;
	public static int attributes10Index18 = 18;
	public static int attributes15Index14 = 14;
	public static int attributes34Index4 = 4;
	public static int attributes45Index0;
	public static int attributes67Index1 = 1;
	public static int attributes69Index23 = 23;
	public static int attributes70Index1 = 1;
	public static int attributes1Index5 = 5;
	public static int attributes5Index14 = 14;
	public static int attributes10Index19 = 19;
	public static int attributes15Index15 = 15;
	public static int attributes34Index5 = 5;
	public static int attributes45Index1 = 1;
	public static int attributes67Index2 = 2;
	public static int attributes69Index24 = 24;
	public static int attributes70Index2 = 2;
	public static int attributes1Index6 = 6;
	/**
	 * attributes5 has 16 entries, so position 15 is its last, holding 2130970314.
	 */
	public static int attributes5Index15 = 15;
	public static int attributes10Index20 = 20;
	public static int attributes15Index16 = 16;
	public static int attributes34Index7 = 7;
	public static int attributes45Index2 = 2;
	public static int attributes67Index3 = 3;
	public static int attributes69Index25 = 25;
	public static int attributes1Index7 = 7;
	public static int attributes10Index21 = 21;
	public static int attributes15Index17 = 17;
	public static int attributes34Index8 = 8;
	public static int attributes55Index0;
	public static int attributes67Index4 = 4;
	public static int attributes69Index26 = 26;
	public static int attributes1Index8 = 8;
	public static int attributes10Index22 = 22;
	public static int attributes15Index18 = 18;
	public static int attributes34Index9 = 9;
	public static int attributes67Index5 = 5;
	public static int attributes69Index27 = 27;
	public static int attributes7Index0;
	public static int attributes10Index23 = 23;
	public static int attributes15Index19 = 19;
	public static int attributes30Index0;
	public static int attributes34Index10 = 10;
	public static int attributes47Index0;
	public static int attributes67Index6 = 6;
	public static int attributes69Index28 = 28;
	/**
	 * attributes7 has five entries, and only positions 0 and 2 are named here. attributes7[2] is
	 * 2130969323.
	 */
	public static int attributes7Index2 = 2;
	public static int attributes10Index24 = 24;
	public static int attributes15Index20 = 20;
	public static int attributes30Index1 = 1;
	public static int attributes47Index1 = 1;
	public static int attributes67Index7 = 7;
	public static int attributes69Index29 = 29;
	public static int attributes3Index0;
	public static int attributes10Index25 = 25;
	public static int attributes15Index21 = 21;
	public static int attributes30Index2 = 2;
	public static int attributes35Index0;
	public static int attributes47Index2 = 2;
	public static int attributes58Index0;
	public static int attributes67Index8 = 8;
	public static int attributes69Index30 = 30;
	public static int attributes3Index1 = 1;
	public static int attributes8Index0;
	public static int attributes10Index26 = 26;
	public static int attributes15Index22 = 22;
	public static int attributes30Index3 = 3;
	public static int attributes35Index1 = 1;
	public static int attributes47Index3 = 3;
	public static int attributes58Index1 = 1;
	public static int attributes67Index9 = 9;
	public static int attributes69Index31 = 31;
	public static int attributes3Index2 = 2;
	public static int attributes8Index1 = 1;
	public static int attributes10Index27 = 27;
	public static int attributes15Index23 = 23;
	public static int attributes30Index4 = 4;
	public static int attributes35Index2 = 2;
	public static int attributes47Index4 = 4;
	public static int attributes58Index2 = 2;
	public static int attributes67Index10 = 10;
	public static int attributes69Index32 = 32;
	public static int attributes8Index2 = 2;
	public static int attributes10Index28 = 28;
	public static int attributes15Index24 = 24;
	public static int attributes30Index5 = 5;
	public static int attributes35Index3 = 3;
	public static int attributes58Index3 = 3;
	public static int attributes67Index11 = 11;
	public static int attributes69Index33 = 33;
	public static int attributes4Index0;
	public static int attributes8Index3 = 3;
	public static int attributes10Index29 = 29;
	public static int attributes15Index25 = 25;
	public static int attributes30Index6 = 6;
	public static int attributes35Index4 = 4;
	public static int attributes48Index0;
	public static int attributes58Index4 = 4;
	public static int attributes67Index12 = 12;
	public static int attributes69Index34 = 34;
	public static int attributes4Index1 = 1;
	public static int attributes8Index4 = 4;
	public static int attributes10Index30 = 30;
	public static int attributes15Index26 = 26;
	public static int attributes35Index5 = 5;
	public static int attributes48Index1 = 1;
	public static int attributes58Index5 = 5;
	public static int attributes67Index13 = 13;
	public static int attributes69Index35 = 35;
	public static int attributes4Index2 = 2;
	public static int attributes8Index5 = 5;
	public static int attributes10Index31 = 31;
	public static int attributes15Index27 = 27;
	public static int attributes31Index0;
	public static int attributes35Index6 = 6;
	public static int attributes48Index2 = 2;
	public static int attributes58Index6 = 6;
	public static int attributes67Index14 = 14;
	public static int attributes69Index36 = 36;
	public static int attributes4Index3 = 3;
	public static int attributes8Index6 = 6;
	public static int attributes10Index32 = 32;
	public static int attributes15Index28 = 28;
	public static int attributes31Index1 = 1;
	public static int attributes35Index7 = 7;
	public static int attributes48Index3 = 3;
	public static int attributes58Index7 = 7;
	public static int attributes67Index15 = 15;
	public static int attributes69Index37 = 37;
	public static int attributes4Index4 = 4;
	public static int attributes8Index7 = 7;
	public static int attributes10Index33 = 33;
	public static int attributes15Index29 = 29;
	public static int attributes31Index2 = 2;
	public static int attributes35Index8 = 8;
	public static int attributes48Index4 = 4;
	public static int attributes58Index8 = 8;
	public static int attributes67Index16 = 16;
	public static int attributes69Index38 = 38;
	public static int attributes4Index5 = 5;
	public static int attributes8Index8 = 8;
	public static int attributes10Index34 = 34;
	public static int attributes15Index30 = 30;
	public static int attributes31Index3 = 3;
	public static int attributes35Index9 = 9;
	public static int attributes48Index5 = 5;
	public static int attributes58Index9 = 9;
	public static int attributes67Index17 = 17;
	public static int attributes69Index39 = 39;
	public static int attributes4Index6 = 6;
	public static int attributes8Index9 = 9;
	public static int attributes10Index35 = 35;
	public static int attributes15Index31 = 31;
	public static int attributes31Index4 = 4;
	public static int attributes48Index6 = 6;
	public static int attributes67Index18 = 18;
	public static int attributes69Index40 = 40;
	public static int attributes4Index7 = 7;
	public static int attributes8Index10 = 10;
	public static int attributes10Index36 = 36;
	/**
	 * attributes15 has 33 entries, so position 32 is its last. attributes15[32] is 2130970222.
	 */
	public static int attributes15Index32 = 32;
	public static int attributes31Index5 = 5;
	public static int attributes48Index7 = 7;
	public static int attributes59Index0;
	public static int attributes67Index19 = 19;
	public static int attributes69Index41 = 41;
	public static int attributes4Index8 = 8;
	public static int attributes8Index11 = 11;
	public static int attributes10Index37 = 37;
	public static int attributes31Index6 = 6;
	public static int attributes37Index0;
	public static int attributes48Index8 = 8;
	public static int attributes59Index1 = 1;
	public static int attributes67Index20 = 20;
	public static int attributes69Index42 = 42;
	public static int attributes4Index9 = 9;
	public static int attributes8Index12 = 12;
	public static int attributes10Index39 = 39;
	public static int attributes16Index0;
	public static int attributes31Index7 = 7;
	public static int attributes37Index1 = 1;
	public static int attributes48Index9 = 9;
	public static int attributes59Index2 = 2;
	public static int attributes67Index21 = 21;
	public static int attributes69Index43 = 43;
	
	/**
	 * Each array lists its values in ascending numeric order. The eight-digit values come first,
	 * followed by the ten-digit ones. A new value has to go in at its sorted place, and every
	 * index field of that array pointing past that place then needs raising by one. All values
	 * stay below Integer.MAX_VALUE, 2147483647. The arrays and fields are not final, so a write to
	 * any of them is seen by every reader.
	 */
	public static int[] attributes1 = { 16842964, 16843919, 16844096, 2130969077, 2130969112, 2130969460, 2130969461,
			2130969462, 2130970003 };
	
	/**
	 * No index field in this class names a position in attributes2. Its four entries are reached
	 * only through a literal position or by scanning.
	 */
	public static int[] attributes2 = { 2130969994, 2130969995, 2130969999, 2130970000 };
	
	public static int[] attributes3 = { 2130969455, 2130969456, 2130969457 };
	
	/**
	 * 28 entries, and each position from 0 to 27 has a matching attributes4IndexM field.
	 */
	public static int[] attributes4 = { 2130968650, 2130968662, 2130968673, 2130968674, 2130968675, 2130968676,
			2130968677, 2130968678, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686,
			2130968687, 2130968688, 2130968689, 2130968690, 2130969272, 2130969273, 2130969362, 2130969582, 2130969587,
			2130969676, 2130969678, 2130970288, 2130970289 };
	
	/**
	 * 16 entries. The index fields name positions 1 to 15, and the first entry, 16843065, is the
	 * only eight-digit value.
	 */
	public static int[] attributes5 = { 16843065, 2130969257, 2130969298, 2130969301, 2130969308, 2130969601,
			2130969916, 2130969918, 2130970236, 2130970239, 2130970256, 2130970304, 2130970310, 2130970312, 2130970313,
			2130970314 };
	
	public static int[] attributes6 = { 2130968619, 2130968670, 2130969077, 2130969146, 2130969147, 2130969148,
			2130969149, 2130969150, 2130969151, 2130969152, 2130969261, 2130969593, 2130969667, 2130969693, 2130969695,
			2130969696, 2130969836 };
	
	public static int[] attributes7 = { 16843072, 2130968930, 2130969323, 2130969871, 2130969882 };
	
	/**
	 * 25 entries. The first three are eight-digit values, so attributes8Index0 to
	 * attributes8Index2 select 16843039, 16843040 and 16843840.
	 */
	public static int[] attributes8 = { 16843039, 16843040, 16843840, 2130968670, 2130968706, 2130968707, 2130968708,
			2130968709, 2130968710, 2130968711, 2130968713, 2130968714, 2130968715, 2130968716, 2130969233, 2130969520,
			2130969521, 2130969522, 2130969693, 2130969695, 2130969696, 2130969700, 2130969871, 2130969882, 2130969915 };
	
	public static int[] attributes9 = { 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778,
			2130968779, 2130968780, 2130968781, 2130968782, 2130968783 };
	
	/**
	 * 42 entries. The seven eight-digit values occupy positions 0 to 6, so attributes10Index0
	 * selects 16842804 and attributes10Index7 would be the first ten-digit entry.
	 */
	public static int[] attributes10 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
			2130968794, 2130968795, 2130968799, 2130968800, 2130968803, 2130968804, 2130968805, 2130968807, 2130968808,
			2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968818, 2130968819, 2130968820, 2130968822,
			2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130969096, 2130969258,
			2130969276, 2130969282, 2130969839, 2130969871, 2130969882, 2130969924, 2130970133, 2130970148 };
	
	public static int[] attributes11 = { 2130968793, 2130968814, 2130968815, 2130968816, 2130969868, 2130969937,
			2130969939 };
	
	public static int[] attributes12 = { 2130969297, 2130969300, 2130969302, 2130969306, 2130969307 };
	
	public static int[] attributes13 = { 2130968835, 2130968838 };
	
	public static int[] attributes14 = { 2130968836, 2130969554, 2130969869 };
	
	/**
	 * 33 entries, all ten-digit values, indexed by attributes15Index0 to attributes15Index32.
	 */
	public static int[] attributes15 = { 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856,
			2130968971, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
			2130969131, 2130969132, 2130969133, 2130969145, 2130969226, 2130969586, 2130969850, 2130969852, 2130970004,
			2130970015, 2130970017, 2130970204, 2130970206, 2130970207, 2130970214, 2130970216, 2130970219, 2130970222 };
	
	public static int[] attributes16 = { 2130969378, 2130969379 };
	
	public static int[] attributes17 = { 2130968670, 2130969693, 2130969700 };
	
	public static int[] attributes18 = { 2130968850, 2130969077, 2130969135, 2130969136, 2130969258, 2130969924,
			2130969929 };
	
	public static int[] attributes19 = { 2130968704, 2130968705 };
	
	public static int[] attributes20 = { 16842766, 2130968670, 2130968671, 2130968720, 2130969077, 2130969096,
			2130969153, 2130969154, 2130969258, 2130969274, 2130969584, 2130969809, 2130969839, 2130969871, 2130969882,
			2130969924, 2130970281 };
	
	/**
	 * A one-entry array, and its one value is also the first entry of attributes19.
	 */
	public static int[] attributes21 = { 2130968704 };
	
	public static int[] attributes22 = { 2130968670, 2130969518, 2130969520, 2130969521, 2130969522 };
	
	public static int[] attributes23 = { 2130969269, 2130969466 };
	
	public static int[] attributes24 = { 16843017, 16843264, 2130969228 };
	
	public static int[] attributes25 = { 2130969518, 2130969520, 2130969521, 2130969522, 2130969693, 2130969695,
			2130969696, 2130969698, 2130969700 };
	
	public static int[] attributes26 = { 2130969296, 2130969303, 2130970252, 2130970254, 2130970255 };
	
	public static int[] attributes27 = { 2130968938, 2130968939, 2130968954, 2130969301, 2130969307 };
	
	public static int[] attributes28 = { 2130968663, 2130968664, 2130968665, 2130968666, 2130968670 };
	
	public static int[] attributes29 = { 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528 };
	
	public static int[] attributes30 = { 16843296, 16843916, 2130969067, 2130969932, 2130969933, 2130969934,
			2130969935 };
	
	/**
	 * 24 entries. Positions 0 to 6 hold eight-digit values, so attributes31Index7 selects
	 * 2130968670.
	 */
	public static int[] attributes31 = { 16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237,
			2130968670, 2130968671, 2130968981, 2130969077, 2130969275, 2130969277, 2130969279, 2130969280, 2130969283,
			2130969284, 2130969686, 2130969839, 2130969871, 2130969882, 2130970006, 2130970007, 2130970221 };
	
	public static int[] attributes32 = { 16842766, 16843027, 2130968753, 2130969311, 2130969871, 2130969882 };
	
	public static int[] attributes33 = { 16842766, 16843027, 2130968792, 2130969311, 2130969868, 2130969871,
			2130969882, 2130969939 };
	
	public static int[] attributes34 = { 16843277, 2130968670, 2130969012, 2130969013, 2130969014, 2130969015,
			2130969674, 2130969823, 2130970327, 2130970328, 2130970329 };
	
	public static int[] attributes35 = { 16843191, 16843192, 16843193, 16843194, 2130969320, 2130969334, 2130969335,
			2130969342, 2130969343, 2130969348 };
	
	public static int[] attributes36 = { 16843237, 2130968768, 2130968794, 2130968796, 2130968797, 2130968798,
			2130968799, 2130969839, 2130969871, 2130969882, 2130969996, 2130970006, 2130970007 };
	
	public static int[] attributes37 = { 16843015, 2130968745, 2130968747, 2130968749, 2130968750, 2130968756,
			2130968784, 2130968801, 2130969100, 2130969107, 2130970284 };
	
	public static int[] attributes38 = { 2130969997, 2130969998 };
	
	public static int[] attributes39 = { 2130969039, 2130969044, 2130969045, 2130969047, 2130969364 };
	
	public static int[] attributes40 = { 2130968756, 2130970284 };
	
	/**
	 * attributes41 holds just the pair 2130969871 and 2130969882. The same pair appears side by
	 * side, in this order, in attributes7, attributes8, attributes10, attributes20, attributes31,
	 * attributes69 and others. Its two index fields give 0 and 1.
	 */
	public static int[] attributes41 = { 2130969871, 2130969882 };
	
	public static int[] attributes42 = { 2130969009, 2130970005 };
	
	public static int[] attributes43 = { 2130970158, 2130970159, 2130970160, 2130970161, 2130970241, 2130970242,
			2130970243 };
	
	public static int[] attributes44 = { 16843958, 16844144, 16844159, 2130969218, 2130969464 };
	
	public static int[] attributes45 = { 16842804, 16844159, 2130969464 };
	
	public static int[] attributes46 = { 2130968670, 2130968837, 2130969353 };
	
	public static int[] attributes47 = { 2130969487, 2130969489, 2130969667, 2130970016, 2130970205 };
	
	public static int[] attributes48 = { 16843093, 16843097, 16843173, 2130969113, 2130969114, 2130969115,
			2130969116, 2130969117, 2130969120, 2130969134, 2130969519, 2130969871 };
	
	/**
	 * 24 entries with positions 0 to 23 named. Position 23 holds 2130969592.
	 */
	public static int[] attributes49 = { 2130968615, 2130968670, 2130969077, 2130969270, 2130969271, 2130969278,
			2130969318, 2130969319, 2130969321, 2130969324, 2130969326, 2130969327, 2130969331, 2130969332, 2130969333,
			2130969345, 2130969346, 2130969347, 2130969348, 2130969357, 2130969358, 2130969361, 2130969590, 2130969592 };
	
	public static int[] attributes50 = { 2130968849, 2130968963, 2130969112, 2130969119, 2130969121, 2130969122,
			2130969250, 2130969251, 2130969329, 2130969341, 2130969594, 2130969693, 2130969698, 2130969700, 2130969853,
			2130969871, 2130969882, 2130970013 };
	
	/**
	 * 38 entries, the second largest array after attributes69. No index field in this class names
	 * any of its positions.
	 */
	public static int[] attributes51 = { 16842931, 16842964, 16842973, 16843039, 2130968723, 2130969044, 2130969045,
			2130969065, 2130969077, 2130969093, 2130969250, 2130969319, 2130969322, 2130969325, 2130969326, 2130969327,
			2130969328, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
			2130969344, 2130969346, 2130969348, 2130969349, 2130969592, 2130969871, 2130969882, 2130969991, 2130970009,
			2130970010, 2130970011, 2130970012, 2130970230 };
	
	public static int[] attributes52 = { 2130969554 };
	
	public static int[] attributes53 = { 2130969602, 2130970287 };
	
	public static int[] attributes54 = { 2130969312 };
	
	public static int[] attributes55 = { 2130968712 };
	
	public static int[] attributes56 = { 16842804, 16843039, 16843087, 16843088, 2130968670, 2130969017, 2130969020,
			2130969077, 2130969227, 2130969259, 2130969460, 2130969461, 2130969667, 2130970006, 2130970007, 2130970130,
			2130970203 };
	
	public static int[] attributes57 = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
			2130968638, 2130968639, 2130968653, 2130968660, 2130968670, 2130968839, 2130968929, 2130969019, 2130969234,
			2130969250, 2130969259, 2130969285, 2130969370, 2130969817, 2130969818, 2130969854, 2130969855, 2130969856,
			2130970014, 2130970024, 2130970283, 2130970296 };
	
	public static int[] attributes58 = { 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968982,
			2130968983, 2130968984, 2130968985, 2130968986 };
	
	public static int[] attributes59 = { 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969,
			2130968970, 2130969871, 2130969882, 2130970006, 2130970007 };
	
	public static int[] attributes60 = { 16843039, 16843040, 16843840, 2130968670, 2130968706, 2130968975,
			2130969871, 2130969882 };
	
	public static int[] attributes61 = { 16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968785,
			2130969248, 2130969249, 2130969356, 2130969359, 2130969603, 2130970155, 2130970156, 2130970157, 2130970162,
			2130970163, 2130970164, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172, 2130970176, 2130970177,
			2130970178, 2130970179, 2130970236, 2130970237, 2130970238, 2130970240, 2130970244, 2130970245, 2130970246,
			2130970247, 2130970248, 2130970249, 2130970250, 2130970251, 2130970253, 2130970255 };
	
	public static int[] attributes62 = { 2130969961, 2130969962, 2130969963 };
	
	public static int[] attributes63 = { 16843039, 2130968613, 2130968641, 2130968667, 2130968670, 2130968671,
			2130969077, 2130969580, 2130969871, 2130969882 };
	
	public static int[] attributes64 = { 2130970316 };
	
	public static int[] attributes65 = { 2130970284 };
	
	public static int[] attributes66 = { 16842754, 16842994, 16843087 };
	
	public static int[] attributes67 = { 2130970038, 2130970039, 2130970040, 2130970041, 2130970042, 2130970043,
			2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052,
			2130970053, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970061, 2130970062,
			2130970064, 2130970065, 2130970066 };
	
	public static int[] attributes68 = { 2130970138 };
	
	/**
	 * 75 entries, indexed by the attributes69Index fields. Positions 0 to 6 hold the eight-digit
	 * values, and position 7 begins the run 2130968728, 2130968729 and onward.
	 */
	public static int[] attributes69 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
			2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736,
			2130968737, 2130968738, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968996,
			2130968997, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092,
			2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969108, 2130969109, 2130969118,
			2130969253, 2130969254, 2130969255, 2130969256, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
			2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969737, 2130969738, 2130969739, 2130969805,
			2130969806, 2130969807, 2130969871, 2130969882, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988,
			2130969989, 2130969990, 2130970021, 2130970022, 2130970023 };
	
	public static int[] attributes70 = { 16842804, 2130969094, 2130969095 };
	
	/**
	 * attributes71 has nine entries and no index field here. Its last value, 2130969923, is the
	 * only entry above 2130968670.
	 */
	public static int[] attributes71 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
			2130968670, 2130969923 };

	// Strings of the base screens' error and update dialogs, from R
	public static int appGenericErrorTitle = R.string.appGenericErrorTitle;
	/**
	 * Like the line above, this copies an R.string value into a non-final static field once, when
	 * ResourceIds2 is initialized. Later reads return the copy, not a fresh lookup.
	 */
	public static int appOkLabel = R.string.appOkLabel;
	public static int appUpdateNow = R.string.appUpdateNow;
	public static int appUpdateSkipNow = R.string.appUpdateSkipNow;
	/**
	 * appUpdateSkipNower is a separate field from appUpdateSkipNow, and each copies its own
	 * R.string entry of the same name.
	 */
	public static int appUpdateSkipNower = R.string.appUpdateSkipNower;
}
