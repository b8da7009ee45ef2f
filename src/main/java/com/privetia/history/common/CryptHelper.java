/*
 * Static byte helpers: an element-wise XOR of two arrays, and a pair of converters between raw
 * bytes and uppercase two-character hex text.
 */
package com.privetia.history.common;

/**
 * 
 * 加密类
 */
public final class CryptHelper {
	// 异或操作
	public static byte[] XOR(byte[] source, byte[] user, int len) {
		byte[] bufOut = new byte[len];
		for (int index = 0; index < len; index++)
			bufOut[index] = (byte) (source[index] ^ user[index]);
		return bufOut;
	}

	// DSP返回的结果是ASCII转成HEX_STR字符串再转换为byte
	public static byte[] DSP_2_HEX(byte[] source, int len) {
		byte[] bufOut = new byte[len];
		for (int index = 0; index < len; index++) {
			String hex = new String(source, index * 2, 2);
			// Each output byte parses two ASCII hex digits, so source needs 2*len bytes; "4A"
			// gives 74.
			bufOut[index] = (byte) Integer.valueOf(hex, 16).intValue();
		}
		return bufOut;
	}

	// 把输入的字节按照ASCII的形式转换为字符串返回（大写格式）
	public static byte[] HEX_2_DSP(byte[] source, int len) {
		String result = "";
		for (int i = 0; i < len; i++) {
			// The two nibbles added back together give the unsigned value, so byte -1 becomes 255
			// and is written "FF".
			int dsp = (source[i] & 0xF0) + (source[i] & 0x0F);
			result += Integer.toHexString((dsp) / 0x10);
			result += Integer.toHexString(dsp & 0x0F);
		}
		return result.toUpperCase().getBytes();
	}
}
