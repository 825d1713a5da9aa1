package de.evrirel.connector.types;

/**
 * The Class MainUnitConstants contains a list of public constants for the MainUnit API.
 */
public class MainUnitConstants {

	/** name : PHONETYPES_PH_BUSINESS. */
	public static final int PHONETYPES_PH_BUSINESS = 0x00000002;

	/** name : PHONETYPES_PH_PRIVATE. */
	public static final int PHONETYPES_PH_PRIVATE = 0x00000004;

	/** name : PHONETYPES_PH_MOBILE. */
	public static final int PHONETYPES_PH_MOBILE = 0x00000040;

	/** name : PHONETYPES_PH_ISDN. */
	public static final int PHONETYPES_PH_ISDN = 0x00000800;

	/** name : PHONETYPES_PH_VOICE. */
	public static final int PHONETYPES_PH_VOICE = 0x00000008;

	/** name : PHONETYPES_PH_FAX. */
	public static final int PHONETYPES_PH_FAX = 0x00000010;

	/** name : PHONETYPES_PH_MSG_SVC. */
	public static final int PHONETYPES_PH_MSG_SVC = 0x00000020;

	/** name : PHONETYPES_PH_PAGER. */
	public static final int PHONETYPES_PH_PAGER = 0x00000080;

	/** name : PHONETYPES_PH_BULLETIN_BOARD. */
	public static final int PHONETYPES_PH_BULLETIN_BOARD = 0x00000100;

	/** name : PHONETYPES_PH_MODEM. */
	public static final int PHONETYPES_PH_MODEM = 0x00000200;

	/** name : PHONETYPES_PH_CAR. */
	public static final int PHONETYPES_PH_CAR = 0x00000400;

	/** name : PHONETYPES_PH_VIDEO. */
	public static final int PHONETYPES_PH_VIDEO = 0x00001000;

	/** name : NAVITYPES_NAV_BUSINESS. */
	public static final int NAVITYPES_NAV_BUSINESS = 0x00000020;

	/** name : NAVITYPES_NAV_PRIVATE. */
	public static final int NAVITYPES_NAV_PRIVATE = 0x00000010;

	/** name : SORTORDER_LASTNAME_FIRSTNAME. */
	public static final int SORTORDER_LASTNAME_FIRSTNAME = 0x00000000;

	/** name : SORTORDER_FIRSTNAME_LASTNAME. */
	public static final int SORTORDER_FIRSTNAME_LASTNAME = 0x00000001;

	/** name : ENTRYTYPES_ME_MIRROR. */
	public static final int ENTRYTYPES_ME_MIRROR = 0x00000001;

	/** name : ENTRYTYPES_SIM_MIRROR. */
	public static final int ENTRYTYPES_SIM_MIRROR = 0x00000002;

	/** name : INVALIDDATATYPES_INVALID_UNSPECIFIC. */
	public static final int INVALIDDATATYPES_INVALID_UNSPECIFIC = 0x00000000;

	/** name : INVALIDDATATYPES_INVALID_NEW_PROFILE. */
	public static final int INVALIDDATATYPES_INVALID_NEW_PROFILE = 0x00000001;

	/** name : INVALIDDATATYPES_INVALID_DL_COMPLETE. */
	public static final int INVALIDDATATYPES_INVALID_DL_COMPLETE = 0x00000002;

	/** name : INVALIDDATATYPES_INVALID_BT_DISCONNECTED_WITHIN_OPEN_PROFILE. */
	public static final int INVALIDDATATYPES_INVALID_BT_DISCONNECTED_WITHIN_OPEN_PROFILE = 0x00000003;

	/**
	 *  name : INVALIDDATATYPES_INVALID_BT_CONNECTED_WITHIN_OPEN_PROFILE
	 *
	 *  when call List from Mobile Phone is shifted to MainUnit, MainUnit sends this to Connector
	 */
	public static final int INVALIDDATATYPES_INVALID_BT_CONNECTED_WITHIN_OPEN_PROFILE = 0x00000004;

	/** The Constant PREFEREDNUMBER_NO_PREFERED_NUMBER. */
	public static final int PREFEREDNUMBER_NO_PREFERED_NUMBER = -1;

	/** The value of this constant has to be negative! */
	/** name : VOICETAG_NO_VOICE_TAG. */
	public static final int VOICETAG_NO_VOICE_TAG = -1;

	/** name : VOICETAG_PROFIL_VOICE_TAGS. */
	public static final int VOICETAG_PROFIL_VOICE_TAGS = -2;

	/** name : VOICETAG_ALL_VOICE_TAGS. */
	public static final int VOICETAG_ALL_VOICE_TAGS = -3;

	/** name : ENTRYID_NO_ENTRY. */
	public static final int ENTRYID_NO_ENTRY = 0x00000000;

	/** name : ADBSTATES_ADB_S_UNDEFINED. */
	public static final int ADBSTATES_ADB_S_UNDEFINED = 0x00000000;

	/** name : ADBSTATES_ADB_S_READY. */
	public static final int ADBSTATES_ADB_S_READY = 0x00000001;

	/** name : ADBSTATES_ADB_S_SHUTDOWN. */
	public static final int ADBSTATES_ADB_S_SHUTDOWN = 0x00000002;

	/** name : SUCCESSTYPES_SUCCESS_OK. */
	public static final int SUCCESSTYPES_SUCCESS_OK = 0x00000000;

	/** name : SUCCESSTYPES_SUCCESS_INTERNAL_ERROR. */
	public static final int SUCCESSTYPES_SUCCESS_INTERNAL_ERROR = 0x00000001;

	/** name : SUCCESSTYPES_SUCCESS_WRONG_PARAMETER. */
	public static final int SUCCESSTYPES_SUCCESS_WRONG_PARAMETER = 0x00000002;

	/** name : SUCCESSTYPES_SUCCESS_WRONG_STATE. */
	public static final int SUCCESSTYPES_SUCCESS_WRONG_STATE = 0x00000003;
}
