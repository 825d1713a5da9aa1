/*
 * Exposes pairing status codes as plain int constants while the code-to-description mapping lives
 * in a private nested type-safe enum. The int constants are read from the enum instances, so codes
 * 0 to 5 are defined in one place. The two static lookups translate a description to its code, or
 * -1, and a code to its description, falling back to the unknown status. The nested class can also
 * be filled from an XML element through its no-arg constructor and setters.
 */
package de.evrirel.connector.types;

import java.util.Vector;

import nanoxml.XMLElement;

/**
 * PairingStatusConstants is part of the <u>connector-framework</u>
 * Tells about the current pairing status for a mobile device.
 *
 */
public class PairingStatusConstants {
	/**
	 * Each constant is the matching instance's short code widened to int, from UNKNOWN at 0 to
	 * DELETED at 5.
	 */
	public static final int PAIRING_STATUS_UNKNOWN = PairingStatusEnum.UNKNOWN.getStatusCode();
	public static final int PAIRING_STATUS_UNPAIRED = PairingStatusEnum.UNPAIRED.getStatusCode();
	public static final int PAIRING_STATUS_INPROCESS = PairingStatusEnum.INPROCESS.getStatusCode();
	public static final int PAIRING_STATUS_PAIRINGCOMPLETE = PairingStatusEnum.PAIRINGCOMPLETE.getStatusCode();
	public static final int PAIRING_STATUS_INACTIVE = PairingStatusEnum.INACTIVE.getStatusCode();
	public static final int PAIRING_STATUS_DELETED = PairingStatusEnum.DELETED.getStatusCode();

	/**
	 * finds a PairingStatusConstant from a given string-description or -1 when there is no corresponding definition.
	 * 
	 * @param description
	 * @return PairingStatusConstant or -1
	 */
	public static int findByDescription(String description) {
		// Matching is exact and case-sensitive; a null description matches nothing because each
		// check calls equals on the stored text.
		PairingStatusEnum status = PairingStatusEnum.findByDescription(description);
		// Unmatched text maps to -1, outside the 0 to 5 range, e.g. "Pairing Complete" with
		// capitals returns -1.
		if (status == null) {
			return -1;
		}
		return status.getStatusCode();
	}

	/**
	 * returns a string-describtion for a given Constant.
	 * 
	 * @param aCode
	 * @return String
	 */
	public static String getDescription(int aCode) {
		// The cast keeps only the low 16 bits, so 65537 becomes 1 and yields "no pairing".
		PairingStatusEnum status = PairingStatusEnum.findByStatusCode((short) aCode);
		// Codes without a matching instance, e.g. 9, fall back to UNKNOWN and return "pairing
		// status unknown" rather than null.
		return (status != null ? status : PairingStatusEnum.UNKNOWN).getStatusDescription();
	}

	/**
	 * Type-safe Enumeration for the PairingStatus. Providing the bindings to
	 * the int-Constants.
	 * 
	 */
	private static class PairingStatusEnum {

		short myStatusCode;
		String myStatusDescription;

		public static final PairingStatusEnum UNKNOWN = new PairingStatusEnum((short) 0,
		"pairing status unknown");

		public static final PairingStatusEnum UNPAIRED = new PairingStatusEnum((short) 1,
		"no pairing");

		public static final PairingStatusEnum INPROCESS = new PairingStatusEnum((short) 2,
		"pairing in process");

		public static final PairingStatusEnum PAIRINGCOMPLETE = new PairingStatusEnum((short) 3,
		"pairing complete");

		public static final PairingStatusEnum INACTIVE = new PairingStatusEnum((short) 4,
		"pairing inactive");

		public static final PairingStatusEnum DELETED = new PairingStatusEnum((short) 5,
		"pairing deleted");
		
		/**
		 * finds an Enum by String
		 * 
		 * @param description
		 * @return
		 */
		public static PairingStatusEnum findByDescription(String description) {
			// Checks run in declaration order and return the first instance whose description
			// matches, or null if none does.
			if (UNKNOWN.myStatusDescription.equals(description)) {
				return UNKNOWN;
			}
			if (UNPAIRED.myStatusDescription.equals(description)) {
				return UNPAIRED;
			}
			if (INPROCESS.myStatusDescription.equals(description)) {
				return INPROCESS;
			}
			if (INPROCESS.myStatusDescription.equals(description)) {
				return INPROCESS;
			}
			if (PAIRINGCOMPLETE.myStatusDescription.equals(description)) {
				return PAIRINGCOMPLETE;
			}
			if (INACTIVE.myStatusDescription.equals(description)) {
				return INACTIVE;
			}
			if (DELETED.myStatusDescription.equals(description)) {
				return DELETED;
			}
			return null;
		}

		/**
		 * finds an Enum by Code
		 * @param aCode
		 * @return
		 */
		public static PairingStatusEnum findByStatusCode(short aCode) {
			// Same order as findByDescription, comparing short codes with ==.
			if (UNKNOWN.myStatusCode == aCode) {
				return UNKNOWN;
			}
			if (UNPAIRED.myStatusCode == aCode) {
				return UNPAIRED;
			}
			if (INPROCESS.myStatusCode == aCode) {
				return INPROCESS;
			}
			if (INPROCESS.myStatusCode == aCode) {
				return INPROCESS;
			}
			if (PAIRINGCOMPLETE.myStatusCode == aCode) {
				return PAIRINGCOMPLETE;
			}
			if (INACTIVE.myStatusCode == aCode) {
				return INACTIVE;
			}
			if (DELETED.myStatusCode == aCode) {
				return DELETED;
			}
			return null;
		}

		/**
		 * Starts with code 0 and a null description, which the setters or readExternal then fill
		 * in; until then equals treats it as UNKNOWN.
		 */
		public PairingStatusEnum() {
		}

		public void setStatusCode(short aStatusCode) {
			this.myStatusCode = aStatusCode;
		}

		public void setStatusDescription(String aStatusDescription) {
			this.myStatusDescription = aStatusDescription;
		}

		private PairingStatusEnum(short aStatusCode, String aStatusDescription) {
			this.myStatusCode = aStatusCode;
			this.myStatusDescription = aStatusDescription;
		}

		public short getStatusCode() {
			return myStatusCode;
		}

		public String getStatusDescription() {
			return myStatusDescription;
		}

		/**
		 * equals -method
		 * 
		 * @param anObject
		 * @return <code>true</code> when this and the other object are equal, else <code>false</code>
		 */
		public boolean equals(Object anObject) {
			// Equality rests on the status code alone, so two instances with code 3 but different
			// descriptions compare equal.
			if (anObject instanceof PairingStatusEnum) {
				PairingStatusEnum theOtherStatus = (PairingStatusEnum) anObject;
				if (theOtherStatus.getStatusCode() == this.getStatusCode()) {
					return true;
				}
				return false;
			}
			return false;
		}

		public String toString() {
			StringBuffer buffer = new StringBuffer();
			buffer.append("[PairingStatusEnum ");
			buffer.append("statusCode=" + getStatusCode());
			buffer.append(", statusDescription=" + getStatusDescription());
			buffer.append("]");
			return buffer.toString();
		}

		/**
		 * Child names match by substring, so a prefixed tag such as "ns2:statusCode" also counts;
		 * non-numeric or out-of-range statusCode content makes Short.parseShort throw
		 * NumberFormatException, and other children are ignored.
		 */
		public void readExternal(XMLElement in) {
			Vector member = in.getChildren();
			for (int i = 0; i < member.size(); i++) {
				XMLElement e = (XMLElement) member.get(i);
				String name = e.getName();
				if (name.indexOf("statusCode") >= 0) {
					this.setStatusCode(Short.parseShort(e.getContent()));
				} else if (name.indexOf("statusDescription") >= 0) {
					this.setStatusDescription(e.getContent());
				}
			}
		}

	}
}
