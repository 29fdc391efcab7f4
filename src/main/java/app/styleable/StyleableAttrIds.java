/*
 * Holds a table of constant int arrays in public static final fields, followed by four fields that
 * point at arrays held in R.styleable. There are no methods: callers read the fields directly, and
 * every array here is built once, when the class initializes. Each non-empty attrIds array lists
 * its values in strictly ascending numeric order, and many of them are zero-length. The final
 * modifier fixes only which array a field names, so element values stay writable through any
 * reference to the array.
 */
package app.styleable;

/**
 * Attribute id arrays of the styleable declarations.
 */
public final class StyleableAttrIds {

    /**
     * Two values, smaller first. Like every attrIds array below, entries run in strictly ascending
     * numeric order, so a value added later belongs at its sorted position to keep that pattern.
     */
    public static final int[] attrIds001 = {0x7f0403a5, 0x7f0403ab};

    /**
     * Zero-length array: any index read throws ArrayIndexOutOfBoundsException, and a loop over it
     * runs no iterations.
     */
    public static final int[] attrIds002 = {};

    /**
     * This single value is also the first element of attrIds059 and attrIds101. The three arrays
     * share only the number, not an array object.
     */
    public static final int[] attrIds003 = {0x010100b3};

    public static final int[] attrIds004 = {0x0101013f};

    /**
     * new int[0] and {} both produce a fresh zero-length array. Each field holds its own object,
     * so attrIds002 == attrIds005 is false even though Arrays.equals reports them equal.
     */
    public static final int[] attrIds005 = new int[0];

    public static final int[] attrIds006 = {0x7f04005f, 0x7f040067, 0x7f04012a, 0x7f04036d, 0x7f04063b, 0x7f0406ee};

    /**
     * Even a two-element array keeps ascending order: 0x7f040226 is below 0x7f0403ae, so it sits
     * at index 0.
     */
    public static final int[] attrIds007 = {0x7f040226, 0x7f0403ae};

    public static final int[] attrIds008 = {0x7f040028, 0x7f04002a};

    public static final int[] attrIds009 = {0x7f04003c};

    public static final int[] attrIds010 = {0x7f040250};

    public static final int[] attrIds011 = {};

    /**
     * Holds the same six values in the same order as attrIds189, but as a separate array, so a
     * write to an element of one leaves the other unchanged.
     */
    public static final int[] attrIds012 = {0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d};

    public static final int[] attrIds013 = {0x010100d0, 0x01010199};

    /**
     * Starts with the lone value of attrIds190, which is also the last value of attrIds013.
     */
    public static final int[] attrIds014 = {0x01010199, 0x01010449, 0x0101044a, 0x0101044b};

    public static final int[] attrIds015 = {};

    public static final int[] attrIds016 = {0x7f04061d, 0x7f04061e, 0x7f040622, 0x7f040623};

    public static final int[] attrIds017 = {0x7f04042f, 0x7f040430, 0x7f040431};

    public static final int[] attrIds018 = new int[0];

    /**
     * Values starting 0x0101 are numerically smaller than those starting 0x7f04, so ascending
     * order puts the one 0x0101 value at index 0, ahead of the three 0x7f04 values.
     */
    public static final int[] attrIds019 = {0x01010119, 0x7f040612, 0x7f0406db, 0x7f0406dc};

    public static final int[] attrIds020 = {0x01010142, 0x7f0406d6, 0x7f0406d7, 0x7f0406d8};

    public static final int[] attrIds021 = {0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393};

    public static final int[] attrIds022 = {};

    public static final int[] attrIds023 = {};

    public static final int[] attrIds024 = {0x7f04057b};

    public static final int[] attrIds025 = {0x0101030e, 0x7f0405ba};

    /**
     * First of three zero-length arrays in a row, attrIds026 to attrIds028. Each is a distinct
     * object, like the empty arrays elsewhere in the table.
     */
    public static final int[] attrIds026 = {};

    public static final int[] attrIds027 = {};

    public static final int[] attrIds028 = {};

    public static final int[] attrIds029 = {0x01010140, 0x7f040177, 0x7f0403bb};

    public static final int[] attrIds030 = {};

    /**
     * Eight consecutive values, 0x7f040087 through 0x7f04008e: 0x8e - 0x87 + 1 = 8, so the value
     * at index i is 0x7f040087 + i.
     */
    public static final int[] attrIds031 = {0x7f040087, 0x7f040088, 0x7f040089, 0x7f04008a, 0x7f04008b, 0x7f04008c, 0x7f04008d, 0x7f04008e};

    public static final int[] attrIds032 = {0x7f040038};

    public static final int[] attrIds033 = {0x7f040564, 0x7f0405d1};

    public static final int[] attrIds034 = {};

    /**
     * Ten consecutive values with no gaps: 0xde - 0xd5 + 1 = 10.
     */
    public static final int[] attrIds035 = {0x7f0400d5, 0x7f0400d6, 0x7f0400d7, 0x7f0400d8, 0x7f0400d9, 0x7f0400da, 0x7f0400db, 0x7f0400dc, 0x7f0400dd, 0x7f0400de};

    public static final int[] attrIds036 = {0x7f0405e0};

    public static final int[] attrIds037 = {0x010101ef, 0x010101f0, 0x010101f1, 0x7f0401d8, 0x7f040641, 0x7f040642};

    public static final int[] attrIds038 = {0x01010108, 0x7f0400e2, 0x7f0400e3, 0x7f0400e4};

    public static final int[] attrIds039 = {};

    public static final int[] attrIds040 = {0x7f0400e7, 0x7f0400fc, 0x7f0400fd, 0x7f0400fe, 0x7f0405be, 0x7f0405fa, 0x7f0405fc};

    public static final int[] attrIds041 = {0x7f040117, 0x7f040118, 0x7f040119, 0x7f04011a};

    public static final int[] attrIds042 = {0x7f040108, 0x7f040109, 0x7f04010a, 0x7f04010b, 0x7f04010c, 0x7f04010d, 0x7f04010e, 0x7f04010f};

    public static final int[] attrIds043 = {0x7f040090, 0x7f040094, 0x7f040095, 0x7f0403a2, 0x7f0405c3};

    public static final int[] attrIds044 = {0x7f0403a7, 0x7f0403a9, 0x7f0403aa};

    /**
     * A contiguous run from 0x7f04012c to 0x7f04013e, so its length is 0x13e - 0x12c + 1 = 19 and
     * the value at index i is 0x7f04012c + i.
     */
    public static final int[] attrIds045 = {0x7f04012c, 0x7f04012d, 0x7f04012e, 0x7f04012f, 0x7f040130, 0x7f040131, 0x7f040132, 0x7f040133, 0x7f040134, 0x7f040135, 0x7f040136, 0x7f040137, 0x7f040138, 0x7f040139, 0x7f04013a, 0x7f04013b, 0x7f04013c, 0x7f04013d, 0x7f04013e};

    public static final int[] attrIds046 = {0x7f04011f, 0x7f040122};

    public static final int[] attrIds047 = {0x7f040120, 0x7f040486, 0x7f0405c1};

    public static final int[] attrIds048 = {};

    public static final int[] attrIds049 = {0x7f0403e9, 0x7f0403ea};

    public static final int[] attrIds050 = {0x010101a5, 0x0101031f, 0x01010647, 0x7f040039, 0x7f0403db};

    public static final int[] attrIds051 = {0x01010107, 0x7f0400be, 0x7f0400c8, 0x7f0400c9};

    public static final int[] attrIds052 = {};

    public static final int[] attrIds053 = {};

    public static final int[] attrIds054 = {0x7f04056d, 0x7f04056e, 0x7f04056f, 0x7f040570};

    public static final int[] attrIds055 = {0x7f04017f, 0x7f040529};

    public static final int[] attrIds056 = {};

    public static final int[] attrIds057 = {};

    public static final int[] attrIds058 = {0x7f0403da, 0x7f040627};

    public static final int[] attrIds059 = {0x010100b3, 0x7f0403e6, 0x7f0403e7, 0x7f0403e8, 0x7f040419, 0x7f040426, 0x7f040427};

    public static final int[] attrIds060 = {};

    public static final int[] attrIds061 = {};

    public static final int[] attrIds062 = {};

    public static final int[] attrIds063 = {0x7f04014a, 0x7f0401b2, 0x7f0401b3, 0x7f0401b4, 0x7f040504};

    public static final int[] attrIds064 = {};

    public static final int[] attrIds065 = {0x7f040205};

    public static final int[] attrIds066 = {0x7f040056, 0x7f04020c, 0x7f04049f, 0x7f0404ac, 0x7f04072a, 0x7f04072c, 0x7f040755};

    public static final int[] attrIds067 = {0x7f040723};

    public static final int[] attrIds068 = {0x7f040227};

    public static final int[] attrIds069 = {0x7f040141, 0x7f040205, 0x7f040232, 0x7f040233, 0x7f040374, 0x7f0405e1, 0x7f0405f0};

    /**
     * Its first value is the only value of attrIds074, so that number is at index 0 in both
     * arrays.
     */
    public static final int[] attrIds070 = {0x7f040078, 0x7f040079};

    public static final int[] attrIds071 = {};

    public static final int[] attrIds072 = {};

    public static final int[] attrIds073 = {};

    public static final int[] attrIds074 = {0x7f040078};

    public static final int[] attrIds075 = {};

    public static final int[] attrIds076 = {0x7f0403cc, 0x7f040442};

    public static final int[] attrIds077 = {0x7f04028a, 0x7f04028b, 0x7f04028c, 0x7f04028d, 0x7f04028e, 0x7f04028f, 0x7f040290};

    public static final int[] attrIds078 = {};

    public static final int[] attrIds079 = {0x01010109, 0x01010200, 0x7f040296};

    public static final int[] attrIds080 = {0x01010003, 0x010100d0, 0x010100d1};

    /**
     * Equals attrIds080 with the middle value 0x010100d0 left out, so 0x010100d1 sits at index 1
     * here but at index 2 there.
     */
    public static final int[] attrIds081 = {0x01010003, 0x010100d1};

    public static final int[] attrIds082 = {};

    public static final int[] attrIds083 = {0x010101a5, 0x01010514};

    public static final int[] attrIds084 = {0x7f040368, 0x7f04036b};

    public static final int[] attrIds085 = {};

    public static final int[] attrIds086 = {0x7f040467, 0x7f040468, 0x7f040469, 0x7f04050b, 0x7f04050d, 0x7f04050e, 0x7f040511};

    public static final int[] attrIds087 = {};

    public static final int[] attrIds088 = {};

    /**
     * First of three consecutive new int[0] fields. They behave the same as the {} fields around
     * them: length 0, and each is a separate object.
     */
    public static final int[] attrIds089 = new int[0];

    public static final int[] attrIds090 = new int[0];

    public static final int[] attrIds091 = new int[0];

    public static final int[] attrIds092 = {};

    public static final int[] attrIds093 = {};

    public static final int[] attrIds094 = {};

    public static final int[] attrIds095 = {};

    public static final int[] attrIds096 = {};

    /**
     * Fifty-one consecutive values, 0x7f040332 to 0x7f040364 (0x364 - 0x332 + 1 = 51), so the
     * value at index i is 0x7f040332 + i for i from 0 to 50.
     */
    public static final int[] attrIds097 = {0x7f040332, 0x7f040333, 0x7f040334, 0x7f040335, 0x7f040336, 0x7f040337, 0x7f040338, 0x7f040339, 0x7f04033a, 0x7f04033b, 0x7f04033c, 0x7f04033d, 0x7f04033e, 0x7f04033f, 0x7f040340, 0x7f040341, 0x7f040342, 0x7f040343, 0x7f040344, 0x7f040345, 0x7f040346, 0x7f040347, 0x7f040348, 0x7f040349, 0x7f04034a, 0x7f04034b, 0x7f04034c, 0x7f04034d, 0x7f04034e, 0x7f04034f, 0x7f040350, 0x7f040351, 0x7f040352, 0x7f040353, 0x7f040354, 0x7f040355, 0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359, 0x7f04035a, 0x7f04035b, 0x7f04035c, 0x7f04035d, 0x7f04035e, 0x7f04035f, 0x7f040360, 0x7f040361, 0x7f040362, 0x7f040363, 0x7f040364};

    /**
     * Nine consecutive values, 0x7f0404f9 to 0x7f040501: 0x501 - 0x4f9 = 8, plus one for the first
     * value.
     */
    public static final int[] attrIds098 = {0x7f0404f9, 0x7f0404fa, 0x7f0404fb, 0x7f0404fc, 0x7f0404fd, 0x7f0404fe, 0x7f0404ff, 0x7f040500, 0x7f040501};

    public static final int[] attrIds099 = {};

    public static final int[] attrIds100 = {};

    public static final int[] attrIds101 = {0x010100b3, 0x010100f4, 0x010100f5, 0x01010181};

    public static final int[] attrIds102 = {0x7f0403a3, 0x7f0403a8};

    public static final int[] attrIds103 = {0x010102ac, 0x010102ad};

    /**
     * Its first four values match attrIds136, followed by 0x7f040723, the lone value of
     * attrIds067. That value is larger than the others, so appending it keeps ascending order.
     */
    public static final int[] attrIds104 = {0x010100b2, 0x010101f8, 0x7f040219, 0x7f04021a, 0x7f040723};

    public static final int[] attrIds105 = {0x7f040105, 0x7f040395, 0x7f040396};

    public static final int[] attrIds106 = {0x7f040061, 0x7f040062, 0x7f040063, 0x7f040064};

    public static final int[] attrIds107 = {0x7f04046a, 0x7f04046b, 0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f};

    public static final int[] attrIds108 = {0x01010220, 0x0101048c, 0x7f0405f5, 0x7f0405f6, 0x7f0405f7, 0x7f0405f8};

    public static final int[] attrIds109 = {};

    /**
     * Shares 0x7f0405be and 0x7f0405fc with attrIds040; here they are at indices 2 and 3, while in
     * attrIds040 they are at indices 4 and 6.
     */
    public static final int[] attrIds110 = {0x0101000e, 0x7f0400e6, 0x7f0405be, 0x7f0405fc};

    public static final int[] attrIds111 = {};

    public static final int[] attrIds112 = {};

    public static final int[] attrIds113 = {};

    public static final int[] attrIds114 = {};

    public static final int[] attrIds115 = {0x7f040620, 0x7f040621};

    public static final int[] attrIds116 = {0x7f0401dc, 0x7f0401e1, 0x7f0401e2, 0x7f0401e4, 0x7f0403e0};

    /**
     * 0x7f0400c8 also appears at index 2 of attrIds051, and 0x7f040722 is the only value of
     * attrIds196.
     */
    public static final int[] attrIds117 = {0x7f0400c8, 0x7f040722};

    public static final int[] attrIds118 = {0x7f0405c6, 0x7f0405ce};

    public static final int[] attrIds119 = {0x7f0406c4, 0x7f0406c5, 0x7f0406c6, 0x7f040708, 0x7f040709, 0x7f04070a};

    /**
     * Shares its last two values with attrIds121, and they sit at indices 1 and 2 in both arrays;
     * only the value at index 0 differs.
     */
    public static final int[] attrIds120 = {0x010104b6, 0x0101057f, 0x7f04043f};

    public static final int[] attrIds121 = {0x01010034, 0x0101057f, 0x7f04043f};

    public static final int[] attrIds122 = {0x7f040121, 0x7f0403d9};

    public static final int[] attrIds123 = {0x7f040462, 0x7f040464, 0x7f0404e6, 0x7f040638, 0x7f0406e1};

    public static final int[] attrIds124 = {};

    public static final int[] attrIds125 = {0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0};

    public static final int[] attrIds126 = {};

    public static final int[] attrIds127 = {};

    public static final int[] attrIds128 = {0x7f0404ae, 0x7f0404af, 0x7f0404b0, 0x7f0404b1, 0x7f0404b2, 0x7f0404b3};

    public static final int[] attrIds129 = {};

    /**
     * Eight consecutive values, 0x7f0404d2 to 0x7f0404d9, so index i holds 0x7f0404d2 + i.
     */
    public static final int[] attrIds130 = {0x7f0404d2, 0x7f0404d3, 0x7f0404d4, 0x7f0404d5, 0x7f0404d6, 0x7f0404d7, 0x7f0404d8, 0x7f0404d9};

    public static final int[] attrIds131 = {0x7f0404f3, 0x7f0404f6};

    public static final int[] attrIds132 = {};

    public static final int[] attrIds133 = {0x7f040045, 0x7f0401a6, 0x7f0403e2, 0x7f0404b5, 0x7f0404dd, 0x7f0405e2};

    public static final int[] attrIds134 = {0x7f0401bc, 0x7f0403e3};

    public static final int[] attrIds135 = {0x7f040671, 0x7f040672, 0x7f040673};

    /**
     * Identical to attrIds104 without that array's last value, so the two agree on indices 0 to 3.
     */
    public static final int[] attrIds136 = {0x010100b2, 0x010101f8, 0x7f040219, 0x7f04021a};

    public static final int[] attrIds137 = {};

    public static final int[] attrIds138 = {0x01010155, 0x01010159, 0x010101a5, 0x7f040466, 0x7f0405c6};

    public static final int[] attrIds139 = {};

    /**
     * 0x7f04050b and 0x7f040511 also appear in attrIds086, where they are at indices 3 and 6; here
     * they are at indices 3 and 4.
     */
    public static final int[] attrIds140 = {0x7f040369, 0x7f0403c0, 0x7f0404a5, 0x7f04050b, 0x7f040511};

    public static final int[] attrIds141 = {};

    public static final int[] attrIds142 = {0x7f04011d, 0x7f040670};

    public static final int[] attrIds143 = {};

    public static final int[] attrIds144 = {0x7f04025f};

    public static final int[] attrIds145 = {0x7f04004a, 0x7f04004b, 0x7f04004f, 0x7f0401e6, 0x7f0401e7, 0x7f0401e8, 0x7f040435};

    public static final int[] attrIds146 = {};

    public static final int[] attrIds147 = {};

    public static final int[] attrIds148 = {0x01010176, 0x010102c9, 0x7f040505};

    public static final int[] attrIds149 = {0x7f04061c};

    public static final int[] attrIds150 = {};

    public static final int[] attrIds151 = {0x010100f2, 0x01010129, 0x0101012a, 0x7f040036};

    /**
     * Same four values as attrIds151, but in a separate array: == between the two is false, while
     * Arrays.equals is true.
     */
    public static final int[] attrIds152 = {0x010100f2, 0x01010129, 0x0101012a, 0x7f040036};

    public static final int[] attrIds153 = {0x010101e7, 0x7f0403af, 0x7f040503};

    public static final int[] attrIds154 = {0x0101011f, 0x01010120, 0x7f04049b, 0x7f0404a1};

    public static final int[] attrIds155 = {};

    public static final int[] attrIds156 = {0x010100dc, 0x0101031f, 0x7f04040d, 0x7f0404dd, 0x7f040741};

    public static final int[] attrIds157 = {0x7f04045e, 0x7f0405d7, 0x7f0405de};

    /**
     * Each value is one more than the value at the same index in attrIds157: 0x45e becomes 0x45f,
     * 0x5d7 becomes 0x5d8, and 0x5de becomes 0x5df.
     */
    public static final int[] attrIds158 = {0x7f04045f, 0x7f0405d8, 0x7f0405df};

    public static final int[] attrIds159 = {0x7f0405b3, 0x7f0406df, 0x7f0406e0};

    public static final int[] attrIds160 = {0x7f040052, 0x7f0405d6};

    /**
     * This single value is also the middle element, index 1, of attrIds047.
     */
    public static final int[] attrIds161 = {0x7f040486};

    public static final int[] attrIds162 = {0x7f0404aa, 0x7f04072b};

    public static final int[] attrIds163 = {0x7f04050a, 0x7f040510};

    public static final int[] attrIds164 = {};

    public static final int[] attrIds165 = {0x7f040587, 0x7f04058b, 0x7f04058c, 0x7f040590, 0x7f040591};

    public static final int[] attrIds166 = {0x7f04059d};

    public static final int[] attrIds167 = {0x7f0403b0};

    public static final int[] attrIds168 = {0x7f040594, 0x7f040595, 0x7f040596, 0x7f040597};

    public static final int[] attrIds169 = {0x7f04007f};

    public static final int[] attrIds170 = {};

    public static final int[] attrIds171 = {};

    public static final int[] attrIds172 = {0x010100f2, 0x01010136, 0x7f04002e, 0x7f0404a7, 0x7f0405b5, 0x7f0405e3, 0x7f04071e};

    public static final int[] attrIds173 = {0x7f040549, 0x7f04055b, 0x7f0405b2};

    public static final int[] attrIds174 = {0x7f04043e, 0x7f040440, 0x7f040441, 0x7f0405b8};

    public static final int[] attrIds175 = {0x7f040598, 0x7f040599, 0x7f04059a, 0x7f04059b};

    /**
     * Ten values from 0x7f040194 to 0x7f04019e with 0x7f040199 skipped. Up to index 4 the value is
     * 0x7f040194 + i; from index 5 on it is 0x7f040195 + i, since index 5 holds 0x7f04019a.
     */
    public static final int[] attrIds176 = {0x7f040194, 0x7f040195, 0x7f040196, 0x7f040197, 0x7f040198, 0x7f04019a, 0x7f04019b, 0x7f04019c, 0x7f04019d, 0x7f04019e};

    public static final int[] attrIds177 = {};

    public static final int[] attrIds178 = {};

    public static final int[] attrIds179 = {0x7f0400c5, 0x7f04016b, 0x7f04059e};

    public static final int[] attrIds180 = {};

    public static final int[] attrIds181 = {};

    public static final int[] attrIds182 = {0x7f040601, 0x7f040602, 0x7f040603};

    public static final int[] attrIds183 = {};

    public static final int[] attrIds184 = {0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f040547};

    public static final int[] attrIds185 = {0x7f04055a, 0x7f0405b0, 0x7f0405b1};

    public static final int[] attrIds186 = {0x7f04011b, 0x7f04025c, 0x7f04025d, 0x7f040608, 0x7f040609, 0x7f04060a, 0x7f04060b};

    /**
     * Its last four values, 0x7f040608 to 0x7f04060b, also end attrIds186; they fill indices 1 to
     * 4 here and indices 3 to 6 there.
     */
    public static final int[] attrIds187 = {0x7f040525, 0x7f040608, 0x7f040609, 0x7f04060a, 0x7f04060b};

    public static final int[] attrIds188 = {0x010100d0, 0x7f04017e};

    public static final int[] attrIds189 = {0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d};

    public static final int[] attrIds190 = {0x01010199};

    public static final int[] attrIds191 = {0x7f0401c5};

    public static final int[] attrIds192 = {};

    public static final int[] attrIds193 = {};

    public static final int[] attrIds194 = {0x7f040098, 0x7f04011e, 0x7f0401ec, 0x7f040439, 0x7f040582, 0x7f0405e8, 0x7f0406fb};

    public static final int[] attrIds195 = {};

    public static final int[] attrIds196 = {0x7f040722};

    public static final int[] attrIds197 = {};

    public static final int[] attrIds198 = {};

    public static final int[] attrIds199 = {0x01010002, 0x010100f2, 0x0101014f};

    /**
     * Twenty-seven values. The first twenty-two run 0x7f040651 to 0x7f040666 in a row, followed by
     * 0x668, 0x669, 0x66b, 0x66c and 0x66d, skipping 0x667 and 0x66a. The rule first value + i
     * therefore holds only up to index 21.
     */
    public static final int[] attrIds200 = {0x7f040651, 0x7f040652, 0x7f040653, 0x7f040654, 0x7f040655, 0x7f040656, 0x7f040657, 0x7f040658, 0x7f040659, 0x7f04065a, 0x7f04065b, 0x7f04065c, 0x7f04065d, 0x7f04065e, 0x7f04065f, 0x7f040660, 0x7f040661, 0x7f040662, 0x7f040663, 0x7f040664, 0x7f040665, 0x7f040666, 0x7f040668, 0x7f040669, 0x7f04066b, 0x7f04066c, 0x7f04066d};

    public static final int[] attrIds201 = {};

    public static final int[] attrIds202 = {};

    public static final int[] attrIds203 = {0x7f0406ab};

    public static final int[] attrIds204 = {};

    public static final int[] attrIds205 = {0x7f040110};

    /**
     * 0x01010034 also opens attrIds021 and attrIds121, each time at index 0, because it is the
     * smallest value in each of those arrays.
     */
    public static final int[] attrIds206 = {0x01010034, 0x7f040216, 0x7f040217};

    public static final int[] attrIds207 = {0x7f040000, 0x7f040047, 0x7f040106};

    public static final int[] attrIds208 = {};

    public static final int[] attrIds209 = {};

    public static final int[] attrIds210 = {};

    public static final int[] attrIds211 = {};

    public static final int[] attrIds212 = {};

    public static final int[] attrIds213 = {0x7f0406f0, 0x7f0406f5, 0x7f040726, 0x7f040727, 0x7f040728, 0x7f040729};

    /**
     * 0x7f04017e at index 0 is also the last value, index 1, of attrIds188.
     */
    public static final int[] attrIds214 = {0x7f04017e, 0x7f040572, 0x7f040573, 0x7f040574, 0x7f040575};

    public static final int[] attrIds215 = {0x01010000, 0x010100da, 0x7f04050c, 0x7f04050f, 0x7f0406be};

    public static final int[] attrIds216 = {0x010100d4, 0x7f040069, 0x7f04006a};

    public static final int[] attrIds217 = {0x010100c4};

    public static final int[] attrIds218 = {0x010100d0, 0x010100f2, 0x010100f3};

    public static final int[] attrIds219 = {};

    /**
     * One 0x0101 value at index 0, then eight consecutive values from 0x7f0402fa to 0x7f040301
     * (0x301 - 0x2fa + 1 = 8) at indices 1 to 8, for nine entries in all.
     */
    public static final int[] attrIds220 = {0x010100af, 0x7f0402fa, 0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff, 0x7f040300, 0x7f040301};

    public static final int[] attrIds221 = {0x7f040179};

    public static final int[] attrIds222 = {};

    public static final int[] attrIds223 = {0x7f040432};

    public static final int[] attrIds224 = {};

    public static final int[] attrIds225 = {0x0101033f, 0x01010340, 0x7f0401b5};

    public static final int[] attrIds226 = {0x7f0404f0, 0x7f04058b};

    public static final int[] attrIds227 = {0x7f0403ac, 0x7f040436};

    public static final int[] attrIds228 = {};

    public static final int[] attrIds229 = {0x7f040465, 0x7f04057a, 0x7f04057c, 0x7f04057d, 0x7f04057e};

    public static final int[] attrIds230 = {0x7f0405a9, 0x7f0405aa, 0x7f0405ab, 0x7f0405ac};

    public static final int[] attrIds231 = {0x01010141, 0x01010198, 0x010103e2, 0x7f040437};

    public static final int[] attrIds232 = {0x7f0403b1, 0x7f040720};

    public static final int[] attrIds233 = {0x7f040175, 0x7f0404ef};

    public static final int[] attrIds234 = {0x7f040675, 0x7f0406a0, 0x7f0406a2, 0x7f0406a3, 0x7f0406a4, 0x7f0406b8, 0x7f04071b};

    public static final int[] attrIds235 = {0x7f040625};

    public static final int[] attrIds236 = {0x7f040624, 0x7f04062a, 0x7f04062b, 0x7f04062c, 0x7f04062d, 0x7f04062e};

    /**
     * Together with attrIds238 and attrIds239, this array covers each value from 0x7f040759 to
     * 0x7f040761 exactly once. This one takes 0x759, 0x75a, 0x75c and 0x75f.
     */
    public static final int[] attrIds237 = {0x7f040759, 0x7f04075a, 0x7f04075c, 0x7f04075f};

    /**
     * Takes 0x75b, 0x75d, 0x760 and 0x761, none of which attrIds237 holds, while keeping its own
     * ascending order.
     */
    public static final int[] attrIds238 = {0x7f04075b, 0x7f04075d, 0x7f040760, 0x7f040761};

    /**
     * Its one value, 0x7f04075e, is the only number in the 0x759 to 0x761 range that neither
     * attrIds237 nor attrIds238 holds. The range has 9 values, split 4 + 4 + 1.
     */
    public static final int[] attrIds239 = {0x7f04075e};

    // Read by index in their views; res/values/attrs.xml declares each list in the order of those indices.
    public static final int[] CenteredTitleToolbar = com.bridabex.subops.R.styleable.CenteredTitleToolbar;

    /**
     * Refers to the same array object as the R.styleable field of that name, not a copy, so a
     * write to an element shows through both names. Initializing this class runs this initializer,
     * which in turn initializes R.styleable.
     */
    public static final int[] SegmentedControlButton = com.bridabex.subops.R.styleable.SegmentedControlButton;

    /**
     * The lower-case name copies the R.styleable field exactly; the right-hand name must match
     * that field for the class to compile.
     */
    public static final int[] durationPickerAttrs = com.bridabex.subops.R.styleable.durationPickerAttrs;

    /**
     * Length and values come from R.styleable when this class initializes, so changes made there
     * appear here without editing this file.
     */
    public static final int[] expandableLinearLayout = com.bridabex.subops.R.styleable.expandableLinearLayout;
}
