/*
 * Holds the app's resource ids as int constants, grouped by resource type in nested holder
 * classes, plus styleable arrays with index constants for reading attribute sets. Every class here
 * has a private constructor and only static final fields. Within each type group, every value
 * shares the same upper 16 bits. The numbers must match the app's resource table exactly, because
 * Android resource lookups resolve these exact values; editing one by hand points at another entry
 * or at none.
 */
package app.resources.ids;

/**
 * Resource id constants, each named after the low 16 bits of its resource id.
 */
public final class ResourceIds {
    /**
     * Private and empty, so no instance can be made from outside; everything is reached through
     * the static nested classes.
     */
    private ResourceIds() {
    }

    /**
     * Attribute ids, all in the 0x7F04 block. Names skip entries such as 01CD and 01D4. The value
     * 0x7F0401D4 still appears in ATTRS_01CE, so it is reachable only through that array.
     */
    public static final class ResourceAttr {
        /**
         * 2130968621 is 0x7F04002D in hex. Its low 16 bits, 0x002D, give the name ATTR_002D, and
         * the same value sits in ATTRS_002D at index 3.
         */
        public static final int ATTR_002D = 2130968621;
        public static final int ATTR_01CC = 2130969036;
        public static final int ATTR_01CE = 2130969038;
        public static final int ATTR_01CF = 2130969039;
        public static final int ATTR_01D0 = 2130969040;
        public static final int ATTR_01D1 = 2130969041;
        public static final int ATTR_01D2 = 2130969042;
        public static final int ATTR_01D3 = 2130969043;
        public static final int ATTR_01D5 = 2130969045;
        public static final int ATTR_01D6 = 2130969046;
        public static final int ATTR_01D7 = 2130969047;
        public static final int ATTR_03E9 = 2130969577;
        /**
         * ATTR_0488, 0x7F040488, is the last entry, at index 9, of ATTRS_01CC.
         */
        public static final int ATTR_0488 = 2130969736;

        private ResourceAttr() {
        }
    }

    public static final class ResourceBool {
        /**
         * Bool ids sit in the 0x7F06 block: 2131100303 is 0x7F06028F, hence BOOL_028F. The next
         * constant is one higher, at 0x0290.
         */
        public static final int BOOL_028F = 2131100303;
        public static final int BOOL_0290 = 2131100304;
        public static final int BOOL_02A5 = 2131100325;
        public static final int BOOL_02A7 = 2131100327;

        private ResourceBool() {
        }
    }

    public static final class ResourceDimen {
        /**
         * Dimension ids fall in two contiguous runs, 005E to 0064 and 0261 to 026F. 2131165278 is
         * 0x7F07005E, and each following constant in a run adds one to both the value and the
         * name.
         */
        public static final int DIMEN_005E = 2131165278;
        public static final int DIMEN_005F = 2131165279;
        public static final int DIMEN_0060 = 2131165280;
        public static final int DIMEN_0061 = 2131165281;
        public static final int DIMEN_0062 = 2131165282;
        public static final int DIMEN_0063 = 2131165283;
        public static final int DIMEN_0064 = 2131165284;
        public static final int DIMEN_0261 = 2131165793;
        public static final int DIMEN_0262 = 2131165794;
        public static final int DIMEN_0263 = 2131165795;
        public static final int DIMEN_0264 = 2131165796;
        public static final int DIMEN_0265 = 2131165797;
        public static final int DIMEN_0266 = 2131165798;
        public static final int DIMEN_0267 = 2131165799;
        public static final int DIMEN_0268 = 2131165800;
        public static final int DIMEN_0269 = 2131165801;
        public static final int DIMEN_026A = 2131165802;
        public static final int DIMEN_026B = 2131165803;
        public static final int DIMEN_026C = 2131165804;
        public static final int DIMEN_026D = 2131165805;
        public static final int DIMEN_026E = 2131165806;
        public static final int DIMEN_026F = 2131165807;

        private ResourceDimen() {
        }
    }

    public static final class ResourceDrawable {
        /**
         * Twelve consecutive drawable ids, 0x7F080232 through 0x7F08023D. For example, 2131231282
         * minus 0x7F080000 (2131230720) leaves 562, which is 0x0232.
         */
        public static final int DRAWABLE_0232 = 2131231282;
        public static final int DRAWABLE_0233 = 2131231283;
        public static final int DRAWABLE_0234 = 2131231284;
        public static final int DRAWABLE_0235 = 2131231285;
        public static final int DRAWABLE_0236 = 2131231286;
        public static final int DRAWABLE_0237 = 2131231287;
        public static final int DRAWABLE_0238 = 2131231288;
        public static final int DRAWABLE_0239 = 2131231289;
        public static final int DRAWABLE_023A = 2131231290;
        public static final int DRAWABLE_023B = 2131231291;
        public static final int DRAWABLE_023C = 2131231292;
        public static final int DRAWABLE_023D = 2131231293;

        private ResourceDrawable() {
        }
    }

    public static final class ResourceId {
        /**
         * View ids in the 0x7F09 block: 2131296277 is 0x7F090015. ID_0015 through ID_0035 form an
         * unbroken run of 33 values, after which the numbering becomes sparse.
         */
        public static final int ID_0015 = 2131296277;
        public static final int ID_0016 = 2131296278;
        public static final int ID_0017 = 2131296279;
        public static final int ID_0018 = 2131296280;
        public static final int ID_0019 = 2131296281;
        public static final int ID_001A = 2131296282;
        public static final int ID_001B = 2131296283;
        public static final int ID_001C = 2131296284;
        public static final int ID_001D = 2131296285;
        public static final int ID_001E = 2131296286;
        public static final int ID_001F = 2131296287;
        public static final int ID_0020 = 2131296288;
        public static final int ID_0021 = 2131296289;
        public static final int ID_0022 = 2131296290;
        public static final int ID_0023 = 2131296291;
        public static final int ID_0024 = 2131296292;
        public static final int ID_0025 = 2131296293;
        public static final int ID_0026 = 2131296294;
        public static final int ID_0027 = 2131296295;
        public static final int ID_0028 = 2131296296;
        public static final int ID_0029 = 2131296297;
        public static final int ID_002A = 2131296298;
        public static final int ID_002B = 2131296299;
        public static final int ID_002C = 2131296300;
        public static final int ID_002D = 2131296301;
        public static final int ID_002E = 2131296302;
        public static final int ID_002F = 2131296303;
        public static final int ID_0030 = 2131296304;
        public static final int ID_0031 = 2131296305;
        public static final int ID_0032 = 2131296306;
        public static final int ID_0033 = 2131296307;
        public static final int ID_0034 = 2131296308;
        public static final int ID_0035 = 2131296309;
        public static final int ID_0041 = 2131296321;
        public static final int ID_0043 = 2131296323;
        public static final int ID_0044 = 2131296324;
        public static final int ID_004A = 2131296330;
        public static final int ID_004B = 2131296331;
        public static final int ID_006F = 2131296367;
        public static final int ID_0092 = 2131296402;
        public static final int ID_00DB = 2131296475;
        public static final int ID_014C = 2131296588;
        public static final int ID_01B6 = 2131296694;
        public static final int ID_01F5 = 2131296757;
        public static final int ID_01FE = 2131296766;
        public static final int ID_0218 = 2131296792;
        public static final int ID_0228 = 2131296808;
        public static final int ID_024C = 2131296844;
        public static final int ID_024D = 2131296845;
        public static final int ID_02FC = 2131297020;
        public static final int ID_0300 = 2131297024;
        public static final int ID_0301 = 2131297025;
        public static final int ID_0302 = 2131297026;
        public static final int ID_038F = 2131297167;
        public static final int ID_0390 = 2131297168;
        public static final int ID_0421 = 2131297313;
        public static final int ID_0422 = 2131297314;
        public static final int ID_0423 = 2131297315;
        public static final int ID_0424 = 2131297316;
        public static final int ID_0428 = 2131297320;
        public static final int ID_042A = 2131297322;
        public static final int ID_042B = 2131297323;
        public static final int ID_042C = 2131297324;
        public static final int ID_0432 = 2131297330;
        public static final int ID_0433 = 2131297331;
        public static final int ID_0447 = 2131297351;
        /**
         * ID_044D is 2131297357, which is 0x7F09044D, the highest id here. A new constant must
         * take the value the resource table assigns, not simply the next integer.
         */
        public static final int ID_044D = 2131297357;

        private ResourceId() {
        }
    }

    public static final class ResourceLayout {
        /**
         * The only layout id: 2131361845 is 0x7F0A0035.
         */
        public static final int LAYOUT_0035 = 2131361845;

        private ResourceLayout() {
        }
    }

    public static final class ResourceMipmap {
        /**
         * Mipmap ids in the 0x7F0C block: 2131493050 is 0x7F0C00BA. The rest come in adjacent
         * pairs: 0161/0162, 0169/016A and 016E/016F.
         */
        public static final int MIPMAP_00BA = 2131493050;
        public static final int MIPMAP_0161 = 2131493217;
        public static final int MIPMAP_0162 = 2131493218;
        public static final int MIPMAP_0169 = 2131493225;
        public static final int MIPMAP_016A = 2131493226;
        public static final int MIPMAP_016E = 2131493230;
        public static final int MIPMAP_016F = 2131493231;

        private ResourceMipmap() {
        }
    }

    public static final class ResourceStyle {
        /**
         * 2131821064 is 0x7F110208; the low half, 0x0208, is 520 in decimal.
         */
        public static final int STYLE_0208 = 2131821064;

        private ResourceStyle() {
        }
    }

    public static final class ResourceString {
        /**
         * String ids in the 0x7F12 block: 2131886541 is 0x7F1201CD. The 01CD to 01D5 names leave
         * gaps where no constant is defined, and 032C/032D form a separate pair.
         */
        public static final int STRING_01CD = 2131886541;
        public static final int STRING_01CE = 2131886542;
        public static final int STRING_01D0 = 2131886544;
        public static final int STRING_01D3 = 2131886547;
        public static final int STRING_01D5 = 2131886549;
        public static final int STRING_032C = 2131886892;
        public static final int STRING_032D = 2131886893;

        private ResourceString() {
        }
    }

    /**
     * Each int[] lists attribute ids in ascending order, and the int constants after it give
     * positions in that array. Platform attributes with 0x0101 ids are named ANDROID_ plus their
     * low 16 bits, and the app's 0x7F04 attributes are named ATTR_ plus theirs. A TypedArray read
     * with the array returns each attribute at that index.
     */
    public static final class ResourceStyleable {
        /**
         * Mixes three platform attributes with two of the app's. 16843173 is 0x010101A5, giving
         * ANDROID_01A5 at index 0, and 2130969144 is 0x7F040238, giving ATTR_0238 at index 4.
         */
        public static final int[] ATTRS_002D = {16843173, 16843551, 16844359, 2130968621, 2130969144};
        public static final int ATTRS_002D_ANDROID_01A5 = 0;
        public static final int ATTRS_002D_ANDROID_031F = 1;
        public static final int ATTRS_002D_ANDROID_0647 = 2;
        public static final int ATTRS_002D_ATTR_002D = 3;
        public static final int ATTRS_002D_ATTR_0238 = 4;
        /**
         * Seven consecutive app attributes, 0x7F0401CE through 0x7F0401D4, so index n holds
         * 2130969038 + n. Index 6 is therefore 2130969044.
         */
        public static final int[] ATTRS_01CE = {2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044};
        public static final int ATTRS_01CE_ATTR_01CE = 0;
        public static final int ATTRS_01CE_ATTR_01CF = 1;
        public static final int ATTRS_01CE_ATTR_01D0 = 2;
        public static final int ATTRS_01CE_ATTR_01D1 = 3;
        public static final int ATTRS_01CE_ATTR_01D2 = 4;
        public static final int ATTRS_01CE_ATTR_01D3 = 5;
        public static final int ATTRS_01CE_ATTR_01D4 = 6;
        /**
         * Sorted ascending, so the five platform attributes with 0x0101 ids come before the app's
         * 0x7F04 ones. ATTR_01CC, the first app entry, therefore sits at index 5.
         */
        public static final int[] ATTRS_01CC = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969036, 2130969045, 2130969046, 2130969047, 2130969736};
        public static final int ATTRS_01CC_ANDROID_0532 = 0;
        public static final int ATTRS_01CC_ANDROID_0533 = 1;
        public static final int ATTRS_01CC_ANDROID_053F = 2;
        public static final int ATTRS_01CC_ANDROID_056F = 3;
        public static final int ATTRS_01CC_ANDROID_0570 = 4;
        public static final int ATTRS_01CC_ATTR_01CC = 5;
        public static final int ATTRS_01CC_ATTR_01D5 = 6;
        public static final int ATTRS_01CC_ATTR_01D6 = 7;
        public static final int ATTRS_01CC_ATTR_01D7 = 8;
        public static final int ATTRS_01CC_ATTR_0488 = 9;
        /**
         * Only platform attributes, twelve of them at indices 0 to 11. 16843265 is 0x01010201, so
         * index 6 is named ANDROID_0201.
         */
        public static final int[] ATTRS_ANDROID_019D = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int ATTRS_ANDROID_019D_ANDROID_019D = 0;
        public static final int ATTRS_ANDROID_019D_ANDROID_019E = 1;
        public static final int ATTRS_ANDROID_019D_ANDROID_01A1 = 2;
        public static final int ATTRS_ANDROID_019D_ANDROID_01A2 = 3;
        public static final int ATTRS_ANDROID_019D_ANDROID_01A3 = 4;
        public static final int ATTRS_ANDROID_019D_ANDROID_01A4 = 5;
        public static final int ATTRS_ANDROID_019D_ANDROID_0201 = 6;
        public static final int ATTRS_ANDROID_019D_ANDROID_020B = 7;
        public static final int ATTRS_ANDROID_019D_ANDROID_0510 = 8;
        public static final int ATTRS_ANDROID_019D_ANDROID_0511 = 9;
        public static final int ATTRS_ANDROID_019D_ANDROID_0512 = 10;
		public static final int ATTRS_ANDROID_019D_ANDROID_0513 = 11;
        /**
         * Two platform attributes. Index 0 is 16843173 (0x010101A5), the same id that heads
         * ATTRS_002D, and index 1 is 16844052 (0x01010514).
         */
        public static final int[] ATTRS_ANDROID_0514 = {16843173, 16844052};
        public static final int ATTRS_ANDROID_0514_ANDROID_01A5 = 0;
        public static final int ATTRS_ANDROID_0514_ANDROID_0514 = 1;
		/**
		 * A one-element array holding 2130969577 (0x7F0403E9), the same value as
		 * ResourceAttr.ATTR_03E9, read at index 0.
		 */
		public static final int[] ATTRS_03E9 = {2130969577};
        public static final int ATTRS_03E9_ATTR_03E9 = 0;

        private ResourceStyleable() {
        }
    }
}
