package de.evrirel.connector.types;

/**
 * The Class HashCalcUtil stores some util functions for hashed content and string representations.
 */
public class HashCalcUtil {

	/** The Constant NULL_STRING represents a string representation of a null object. */
	private static final String NULL_STRING = "null";

	/**
	 * Array to string.
	 *
	 * @param array the array
	 * @return the string
	 */
	public static String arrayToString(final Object[] array) {
		// A null array gives the text "null" instead of throwing. Elements pass through
		// StringBuffer.append, so {1, null} gives "[1;null]", and an empty array gives "[]".
		if (array == null) {
			return NULL_STRING;
		}
		final StringBuffer sBuf = new StringBuffer();
		sBuf.append("[");
		for (int i = 0; i < array.length; i++) {
			if (i > 0) {
				sBuf.append(";");
			}
			sBuf.append(array[i]);
		}
		sBuf.append("]");
		return sBuf.toString();
	}

	/**
	 * Concatenate the given hashed content.
	 *
	 * @param aPartA the a part a
	 * @param aPartB the a part b
	 * @return the concated byte array
	 */
	public static byte[] concatHashedContent(final byte[] aPartA, final byte[] aPartB) {
		// If either part is null or empty, the other array itself is returned, not a copy. If both
		// are null, the result is null.
		if (aPartA == null || aPartA.length == 0) {
			return aPartB;
		}
		if (aPartB == null || aPartB.length == 0) {
			return aPartA;
		}
		final byte[] theConcatenatedContent = new byte[aPartA.length + aPartB.length];
		System.arraycopy(aPartA, 0, theConcatenatedContent, 0, aPartA.length);
		System.arraycopy(aPartB, 0, theConcatenatedContent, aPartA.length, aPartB.length);
		return theConcatenatedContent;
	}

	/**
	 * Byte array to hex string.
	 *
	 * @param aByteArray the a byte array
	 * @return the string
	 */
	public static String byteArrayToHexString(byte[] aByteArray) {
		if (aByteArray == null) {
			return NULL_STRING;
		}
		String result = "[ ";
		for (int i = 0; i < aByteArray.length; i++) {
			// Masking with 0xFF keeps values in 0..255, so -1 prints "ff" rather than "ffffffff".
			// There is no zero padding: {10, -1} gives "[ a ff ]".
			result += Integer.toHexString(aByteArray[i] & 0xFF) + " ";
		}
		result = result + "]";
		return result;
	}

}
