package com.privetia.history;

public final class R {

    public static final class raw {
        public static final int bbb_unitbook_a02_04=0x7f110038;

        public static final int bbb_unitbook_a02_05=0x7f110039;

        public static final int bbb_unitbook_a02_06=0x7f11003a;

        public static final int bbb_unitbook_a02_07=0x7f11003b;

        public static final int bbb_unitbook_a02_08=0x7f11003c;

        public static final int bbb_unitbook_a02_09=0x7f11003d;

        public static final int bbb_unitbook_a02_10=0x7f11003e;

        public static final int bbb_unitbook_a02_11=0x7f11003f;

        public static final int bbb_unitbook_a02_12=0x7f110040;

        public static final int bbb_unitbook_a02_13=0x7f110041;

        public static final int bbb_unitbook_a02_14=0x7f110042;

        public static final int bbb_unitbook_a02_15=0x7f110043;

        public static final int bbb_unitbook_a02_16=0x7f110044;

        public static final int bbb_unitbook_a02_17=0x7f110045;

        public static final int bbb_unitbook_a03_00=0x7f110046;

        public static final int bbb_unitbook_a03_01=0x7f110047;

        public static final int bbb_unitbook_a03_02=0x7f110048;

        public static final int bbb_unitbook_a03_03=0x7f110049;

        public static final int bbb_unitbook_a03_04=0x7f11004a;

        public static final int bbb_unitbook_a03_05=0x7f11004b;

        public static final int bbb_unitbook_a03_06=0x7f11004c;

        public static final int bbb_unitbook_a03_07=0x7f11004d;

        public static final int bbb_unitbook_a03_08=0x7f11004e;

        public static final int bbb_unitbook_a03_09=0x7f11004f;

        public static final int bbb_unitbook_a03_10=0x7f110050;

        public static final int bbb_unitbook_a03_11=0x7f110051;

        public static final int bbb_unitbook_a03_12=0x7f110052;

        public static final int bbb_unitbook_a03_13=0x7f110053;

        public static final int bbb_unitbook_a03_14=0x7f110054;

        public static final int bbb_unitbook_a04_00=0x7f110055;

        public static final int bbb_unitbook_a04_01=0x7f110056;

        public static final int bbb_unitbook_a04_02=0x7f110057;

        public static final int bbb_unitbook_a04_03=0x7f110058;

        public static final int bbb_unitbook_a04_04=0x7f110059;

        public static final int bbb_unitbook_a04_05=0x7f11005a;

        public static final int bbb_unitbook_a04_06=0x7f11005b;

        public static final int bbb_unitbook_a04_07=0x7f11005c;

        public static final int bbb_unitbook_a04_08=0x7f11005d;

        public static final int bbb_unitbook_a04_09=0x7f11005e;

        public static final int bbb_unitbook_a04_10=0x7f11005f;

        public static final int bbb_unitbook_a04_11=0x7f110060;

        public static final int bbb_unitbook_a04_12=0x7f110061;

        public static final int bbb_unitbook_a04_13=0x7f110062;

        public static final int bbb_unitbook_a04_14=0x7f110063;

        public static final int bbb_unitbook_b00_00=0x7f110064;

        public static final int bbb_unitbook_b00_01=0x7f110065;

        public static final int bbb_unitbook_b00_02=0x7f110066;

        public static final int bbb_unitbook_b00_03=0x7f110067;

        public static final int bbb_unitbook_b00_04=0x7f110068;

        public static final int bbb_unitbook_b00_05=0x7f110069;

        public static final int bbb_unitbook_b00_06=0x7f11006a;

        public static final int bbb_unitbook_b00_07=0x7f11006b;

        public static final int bbb_unitbook_b00_08=0x7f11006c;

        public static final int bbb_unitbook_b00_09=0x7f11006d;

        public static final int bbb_unitbook_b00_10=0x7f11006e;

        public static final int bbb_unitbook_b00_11=0x7f11006f;

        public static final int bbb_unitbook_b00_12=0x7f110070;

        public static final int bbb_unitbook_b00_13=0x7f110071;

        public static final int bbb_unitbook_b00_14=0x7f110072;

        public static final int bbb_unitbook_b00_15=0x7f110073;

        public static final int bbb_unitbook_b00_16=0x7f110074;

        public static final int bbb_unitbook_b00_17=0x7f110075;

        public static final int bbb_unitbook_b00_18=0x7f110076;

        public static final int bbb_unitbook_b00_19=0x7f110077;

        public static final int bbb_unitbook_b00_20=0x7f110078;

        public static final int bbb_unitbook_b00_21=0x7f110079;

        public static final int bbb_unitbook_b00_22=0x7f11007a;

        public static final int bbb_unitbook_b00_23=0x7f11007b;

        public static final int bbb_unitbook_b00_24=0x7f11007c;

        public static final int bbb_unitbook_b00_25=0x7f11007d;

        public static final int bbb_unitbook_b00_26=0x7f11007e;

        public static final int bbb_unitbook_b00_27=0x7f11007f;

        public static final int bbb_unitbook_b00_28=0x7f110080;

        public static final int bbb_unitbook_b01_00=0x7f110081;

        public static final int bbb_unitbook_b01_01=0x7f110082;

        public static final int bbb_unitbook_b01_02=0x7f110083;

        public static final int bbb_unitbook_b01_03=0x7f110084;

        public static final int bbb_unitbook_b01_04=0x7f110085;

        public static final int bbb_unitbook_b01_05=0x7f110086;

        public static final int bbb_unitbook_b01_06=0x7f110087;

        public static final int bbb_unitbook_b01_07=0x7f110088;

        public static final int bbb_unitbook_b01_08=0x7f110089;

        public static final int bbb_unitbook_b01_09=0x7f11008a;

        public static final int bbb_unitbook_b01_10=0x7f11008b;

        public static final int bbb_unitbook_b01_11=0x7f11008c;

        public static final int bbb_unitbook_b01_12=0x7f11008d;

        public static final int bbb_unitbook_b01_13=0x7f11008e;

        public static final int bbb_unitbook_b01_14=0x7f11008f;

        public static final int bbb_unitbook_b01_15=0x7f110090;

        public static final int bbb_unitbook_b01_16=0x7f110091;

        public static final int bbb_unitbook_b01_17=0x7f110092;

        public static final int bbb_unitbook_b01_18=0x7f110093;

        public static final int bbb_unitbook_b01_19=0x7f110094;

        public static final int bbb_unitbook_b01_20=0x7f110095;

        public static final int bbb_unitbook_b01_21=0x7f110096;

        public static final int bbb_unitbook_b01_22=0x7f110097;

        public static final int bbb_unitbook_b02_00=0x7f110098;

        public static final int bbb_unitbook_b02_01=0x7f110099;

        public static final int bbb_unitbook_b02_02=0x7f11009a;

        public static final int bbb_unitbook_b02_03=0x7f11009b;

        public static final int bbb_unitbook_b02_04=0x7f11009c;

        public static final int bbb_unitbook_b02_05=0x7f11009d;

        public static final int bbb_unitbook_b02_06=0x7f11009e;

        public static final int bbb_unitbook_b02_07=0x7f11009f;

        public static final int bbb_unitbook_b02_08=0x7f1100a0;

        public static final int bbb_unitbook_b02_09=0x7f1100a1;

        public static final int bbb_unitbook_b02_10=0x7f1100a2;

        public static final int bbb_unitbook_b02_11=0x7f1100a3;

        public static final int bbb_unitbook_b02_12=0x7f1100a4;

        public static final int bbb_unitbook_b02_13=0x7f1100a5;

        public static final int bbb_unitbook_b02_14=0x7f1100a6;

        public static final int bbb_unitbook_b02_15=0x7f1100a7;

        public static final int bbb_unitbook_b02_16=0x7f1100a8;

        public static final int bbb_unitbook_b02_17=0x7f1100a9;

        public static final int bbb_unitbook_b03_00=0x7f1100aa;

        public static final int bbb_unitbook_b03_01=0x7f1100ab;

        public static final int bbb_unitbook_b03_02=0x7f1100ac;

        public static final int bbb_unitbook_b03_03=0x7f1100ad;

        public static final int bbb_unitbook_b03_04=0x7f1100ae;

        public static final int bbb_unitbook_b03_05=0x7f1100af;

        public static final int bbb_unitbook_b03_06=0x7f1100b0;

        public static final int bbb_unitbook_b03_07=0x7f1100b1;

        public static final int bbb_unitbook_b03_08=0x7f1100b2;

        public static final int bbb_unitbook_b03_09=0x7f1100b3;

        public static final int bbb_unitbook_b03_10=0x7f1100b4;

        public static final int bbb_unitbook_b03_11=0x7f1100b5;

        public static final int bbb_unitbook_b03_12=0x7f1100b6;

        public static final int bbb_unitbook_b03_13=0x7f1100b7;

        public static final int bbb_unitbook_b03_14=0x7f1100b8;

        public static final int bbb_unitbook_b04_00=0x7f1100b9;

        public static final int bbb_unitbook_b04_01=0x7f1100ba;

        public static final int bbb_unitbook_b04_02=0x7f1100bb;

        public static final int bbb_unitbook_b04_03=0x7f1100bc;

        public static final int bbb_unitbook_b04_04=0x7f1100bd;

        public static final int bbb_unitbook_b04_05=0x7f1100be;

        public static final int bbb_unitbook_b04_06=0x7f1100bf;

        public static final int bbb_unitbook_b04_07=0x7f1100c0;

        public static final int bbb_unitbook_b04_08=0x7f1100c1;

        public static final int bbb_unitbook_b04_09=0x7f1100c2;

        public static final int bbb_unitbook_b04_10=0x7f1100c3;

        public static final int bbb_unitbook_b04_11=0x7f1100c4;

        public static final int bbb_unitbook_b04_12=0x7f1100c5;

        public static final int bbb_unitbook_b04_13=0x7f1100c6;

        public static final int bbb_unitbook_b04_14=0x7f1100c7;

        public static final int bbb_unitbook_c00_00=0x7f1100c8;

        public static final int bbb_unitbook_c00_01=0x7f1100c9;

        public static final int bbb_unitbook_c00_02=0x7f1100ca;

        public static final int bbb_unitbook_c00_03=0x7f1100cb;

        public static final int bbb_unitbook_c00_04=0x7f1100cc;

        public static final int bbb_unitbook_c00_05=0x7f1100cd;

        public static final int bbb_unitbook_c00_06=0x7f1100ce;

        public static final int bbb_unitbook_c00_07=0x7f1100cf;

        public static final int bbb_unitbook_c00_08=0x7f1100d0;

        public static final int bbb_unitbook_c00_09=0x7f1100d1;

        public static final int bbb_unitbook_c00_10=0x7f1100d2;

        public static final int bbb_unitbook_c00_11=0x7f1100d3;

        public static final int bbb_unitbook_c00_12=0x7f1100d4;

        public static final int bbb_unitbook_c00_13=0x7f1100d5;

        public static final int bbb_unitbook_c00_14=0x7f1100d6;

        public static final int bbb_unitbook_c00_15=0x7f1100d7;

        public static final int bbb_unitbook_c00_16=0x7f1100d8;

        public static final int bbb_unitbook_c00_17=0x7f1100d9;

        public static final int bbb_unitbook_c00_18=0x7f1100da;

        public static final int bbb_unitbook_c00_19=0x7f1100db;

        public static final int bbb_unitbook_c00_20=0x7f1100dc;

        public static final int bbb_unitbook_c00_21=0x7f1100dd;

        public static final int bbb_unitbook_c00_22=0x7f1100de;

        public static final int bbb_unitbook_c00_23=0x7f1100df;

        public static final int bbb_unitbook_c00_24=0x7f1100e0;

        public static final int bbb_unitbook_c00_25=0x7f1100e1;

        public static final int bbb_unitbook_c00_26=0x7f1100e2;

        public static final int bbb_unitbook_c00_27=0x7f1100e3;

        public static final int bbb_unitbook_c00_28=0x7f1100e4;

        public static final int bbb_unitbook_c01_00=0x7f1100e5;

        public static final int bbb_unitbook_c01_01=0x7f1100e6;

        public static final int bbb_unitbook_c01_02=0x7f1100e7;

        public static final int bbb_unitbook_c01_03=0x7f1100e8;

        public static final int bbb_unitbook_c01_04=0x7f1100e9;

        public static final int bbb_unitbook_c01_05=0x7f1100ea;

        public static final int bbb_unitbook_c01_06=0x7f1100eb;

        public static final int bbb_unitbook_c01_07=0x7f1100ec;

        public static final int bbb_unitbook_c01_08=0x7f1100ed;

        public static final int bbb_unitbook_c01_09=0x7f1100ee;

        public static final int bbb_unitbook_c01_10=0x7f1100ef;

        public static final int bbb_unitbook_c01_11=0x7f1100f0;

        public static final int bbb_unitbook_c01_12=0x7f1100f1;

        public static final int bbb_unitbook_c01_13=0x7f1100f2;

        public static final int bbb_unitbook_c01_14=0x7f1100f3;

        public static final int bbb_unitbook_c01_15=0x7f1100f4;

        public static final int bbb_unitbook_c01_16=0x7f1100f5;

        public static final int bbb_unitbook_c01_17=0x7f1100f6;

        public static final int bbb_unitbook_c01_18=0x7f1100f7;

        public static final int bbb_unitbook_c01_19=0x7f1100f8;

        public static final int bbb_unitbook_c01_20=0x7f1100f9;

        public static final int bbb_unitbook_c01_21=0x7f1100fa;

        public static final int bbb_unitbook_c01_22=0x7f1100fb;

        public static final int bbb_unitbook_c02_00=0x7f1100fc;

        public static final int bbb_unitbook_c02_01=0x7f1100fd;

        public static final int bbb_unitbook_c02_02=0x7f1100fe;

        public static final int bbb_unitbook_c02_03=0x7f1100ff;

        public static final int bbb_unitbook_c02_04=0x7f110100;

        public static final int bbb_unitbook_c02_05=0x7f110101;

        public static final int bbb_unitbook_c02_06=0x7f110102;

        public static final int bbb_unitbook_c02_07=0x7f110103;

        public static final int bbb_unitbook_c02_08=0x7f110104;

        public static final int bbb_unitbook_c02_09=0x7f110105;

        public static final int bbb_unitbook_c02_10=0x7f110106;

        public static final int bbb_unitbook_c02_11=0x7f110107;

        public static final int bbb_unitbook_c02_12=0x7f110108;

        public static final int bbb_unitbook_c02_13=0x7f110109;

        public static final int bbb_unitbook_c02_14=0x7f11010a;

        public static final int bbb_unitbook_c02_15=0x7f11010b;

        public static final int bbb_unitbook_c02_16=0x7f11010c;

        public static final int bbb_unitbook_c02_17=0x7f11010d;

        public static final int bbb_unitbook_c03_00=0x7f11010e;

        public static final int bbb_unitbook_c03_01=0x7f11010f;

        public static final int bbb_unitbook_c03_02=0x7f110110;

        public static final int bbb_unitbook_c03_03=0x7f110111;

        public static final int bbb_unitbook_c03_04=0x7f110112;

        public static final int bbb_unitbook_c03_05=0x7f110113;

        public static final int bbb_unitbook_c03_06=0x7f110114;

        public static final int bbb_unitbook_c03_07=0x7f110115;

        public static final int bbb_unitbook_c03_08=0x7f110116;

        public static final int bbb_unitbook_c03_09=0x7f110117;

        public static final int bbb_unitbook_c03_10=0x7f110118;

        public static final int bbb_unitbook_c03_11=0x7f110119;

        public static final int bbb_unitbook_c03_12=0x7f11011a;

        public static final int bbb_unitbook_c03_13=0x7f11011b;

        public static final int bbb_unitbook_c03_14=0x7f11011c;

        public static final int bbb_unitbook_c04_00=0x7f11011d;

        public static final int bbb_unitbook_c04_01=0x7f11011e;

        public static final int bbb_unitbook_c04_02=0x7f11011f;

        public static final int bbb_unitbook_c04_03=0x7f110120;

        public static final int bbb_unitbook_c04_04=0x7f110121;

        public static final int bbb_unitbook_c04_05=0x7f110122;

        public static final int bbb_unitbook_c04_06=0x7f110123;

        public static final int bbb_unitbook_c04_07=0x7f110124;

        public static final int bbb_unitbook_c04_08=0x7f110125;

        public static final int bbb_unitbook_c04_09=0x7f110126;

        public static final int bbb_unitbook_c04_10=0x7f110127;

        public static final int bbb_unitbook_c04_11=0x7f110128;

        public static final int bbb_unitbook_c04_12=0x7f110129;

        public static final int bbb_unitbook_c04_13=0x7f11012a;

        public static final int bbb_unitbook_c04_14=0x7f11012b;

        public static final int bbb_unitbook_d00_00=0x7f11012c;

        public static final int bbb_unitbook_d00_01=0x7f11012d;

        public static final int bbb_unitbook_d00_02=0x7f11012e;

        public static final int bbb_unitbook_d00_03=0x7f11012f;

        public static final int bbb_unitbook_d00_04=0x7f110130;

        public static final int bbb_unitbook_d00_05=0x7f110131;

        public static final int bbb_unitbook_d00_06=0x7f110132;

        public static final int bbb_unitbook_d00_07=0x7f110133;

        public static final int bbb_unitbook_d00_08=0x7f110134;

        public static final int bbb_unitbook_d00_09=0x7f110135;

        public static final int bbb_unitbook_d00_10=0x7f110136;

        public static final int bbb_unitbook_d00_11=0x7f110137;

        public static final int bbb_unitbook_d00_12=0x7f110138;

        public static final int bbb_unitbook_d00_13=0x7f110139;

        public static final int bbb_unitbook_d00_14=0x7f11013a;

        public static final int bbb_unitbook_d00_15=0x7f11013b;

        public static final int bbb_unitbook_d00_16=0x7f11013c;

        public static final int bbb_unitbook_d00_17=0x7f11013d;

        public static final int bbb_unitbook_d00_18=0x7f11013e;

        public static final int bbb_unitbook_d00_19=0x7f11013f;

        public static final int bbb_unitbook_d00_20=0x7f110140;

        public static final int bbb_unitbook_d00_21=0x7f110141;

        public static final int bbb_unitbook_d00_22=0x7f110142;

        public static final int bbb_unitbook_d00_23=0x7f110143;

        public static final int bbb_unitbook_d00_24=0x7f110144;

        public static final int bbb_unitbook_d00_25=0x7f110145;

        public static final int bbb_unitbook_d00_26=0x7f110146;

        public static final int bbb_unitbook_d00_27=0x7f110147;

        public static final int bbb_unitbook_d00_28=0x7f110148;

        public static final int bbb_unitbook_d01_00=0x7f110149;

        public static final int bbb_unitbook_d01_01=0x7f11014a;

        public static final int bbb_unitbook_d01_02=0x7f11014b;

        public static final int bbb_unitbook_d01_03=0x7f11014c;

        public static final int bbb_unitbook_d01_04=0x7f11014d;

        public static final int bbb_unitbook_d01_05=0x7f11014e;

        public static final int bbb_unitbook_d01_06=0x7f11014f;

        public static final int bbb_unitbook_d01_07=0x7f110150;

        public static final int bbb_unitbook_d01_08=0x7f110151;

        public static final int bbb_unitbook_d01_09=0x7f110152;

        public static final int bbb_unitbook_d01_10=0x7f110153;

        public static final int bbb_unitbook_d01_11=0x7f110154;

        public static final int bbb_unitbook_d01_12=0x7f110155;

        public static final int bbb_unitbook_d01_13=0x7f110156;

        public static final int bbb_unitbook_d01_14=0x7f110157;

        public static final int bbb_unitbook_d01_15=0x7f110158;

        public static final int bbb_unitbook_d01_16=0x7f110159;

        public static final int bbb_unitbook_d01_17=0x7f11015a;

        public static final int bbb_unitbook_d01_18=0x7f11015b;

        public static final int bbb_unitbook_d01_19=0x7f11015c;

        public static final int bbb_unitbook_d01_20=0x7f11015d;

        public static final int bbb_unitbook_d01_21=0x7f11015e;

        public static final int bbb_unitbook_d01_22=0x7f11015f;

        public static final int bbb_unitbook_d02_00=0x7f110160;

        public static final int bbb_unitbook_d02_01=0x7f110161;

        public static final int bbb_unitbook_d02_02=0x7f110162;

        public static final int bbb_unitbook_d02_03=0x7f110163;

        public static final int bbb_unitbook_d02_04=0x7f110164;

        public static final int bbb_unitbook_d02_05=0x7f110165;

        public static final int bbb_unitbook_d02_06=0x7f110166;

        public static final int bbb_unitbook_d02_07=0x7f110167;

        public static final int bbb_unitbook_d02_08=0x7f110168;

        public static final int bbb_unitbook_d02_09=0x7f110169;

        public static final int bbb_unitbook_d02_10=0x7f11016a;

        public static final int bbb_unitbook_d02_11=0x7f11016b;

        public static final int bbb_unitbook_d02_12=0x7f11016c;

        public static final int bbb_unitbook_d02_13=0x7f11016d;

        public static final int bbb_unitbook_d02_14=0x7f11016e;

        public static final int bbb_unitbook_d02_15=0x7f11016f;

        public static final int bbb_unitbook_d02_16=0x7f110170;

        public static final int bbb_unitbook_d02_17=0x7f110171;

        public static final int bbb_unitbook_d03_00=0x7f110172;

        public static final int bbb_unitbook_d03_01=0x7f110173;

        public static final int bbb_unitbook_d03_02=0x7f110174;

        public static final int bbb_unitbook_d03_03=0x7f110175;

        public static final int bbb_unitbook_d03_04=0x7f110176;

        public static final int bbb_unitbook_d03_05=0x7f110177;

        public static final int bbb_unitbook_d03_06=0x7f110178;

        public static final int bbb_unitbook_d03_07=0x7f110179;

        public static final int bbb_unitbook_d03_08=0x7f11017a;

        public static final int bbb_unitbook_d03_09=0x7f11017b;

        public static final int bbb_unitbook_d03_10=0x7f11017c;

        public static final int bbb_unitbook_d03_11=0x7f11017d;

        public static final int bbb_unitbook_d03_12=0x7f11017e;

        public static final int bbb_unitbook_d03_13=0x7f11017f;

        public static final int bbb_unitbook_d03_14=0x7f110180;

        public static final int bbb_unitbook_d04_00=0x7f110181;

        public static final int bbb_unitbook_d04_01=0x7f110182;

        public static final int bbb_unitbook_d04_02=0x7f110183;

        public static final int bbb_unitbook_d04_03=0x7f110184;

        public static final int bbb_unitbook_d04_04=0x7f110185;

        public static final int bbb_unitbook_d04_05=0x7f110186;

        public static final int bbb_unitbook_d04_06=0x7f110187;

        public static final int bbb_unitbook_d04_07=0x7f110188;

        public static final int bbb_unitbook_d04_08=0x7f110189;

        public static final int bbb_unitbook_d04_09=0x7f11018a;

        public static final int bbb_unitbook_d04_10=0x7f11018b;

        public static final int bbb_unitbook_d04_11=0x7f11018c;

        public static final int bbb_unitbook_d04_12=0x7f11018d;

        public static final int bbb_unitbook_d04_13=0x7f11018e;

        public static final int bbb_unitbook_d04_14=0x7f11018f;

        public static final int bbb_unitbook_e00_00=0x7f110190;

        public static final int bbb_unitbook_e00_01=0x7f110191;

        public static final int bbb_unitbook_e00_02=0x7f110192;

        public static final int bbb_unitbook_e00_03=0x7f110193;

        public static final int bbb_unitbook_e00_04=0x7f110194;

    }
}
