/*
 * Shared constants: API and display date patterns, error texts, module ids, request codes, status
 * strings and intent extra keys.
 */
package com.privitix.useatharidwar.utils;

/**
 * Type: Constant class to store all constant values
 */
public class Constant {
    public static final String app_id = "1";

    /**
     * Pattern strings in SimpleDateFormat syntax: one fully numeric, one with the abbreviated
     * month name.
     */
    public static final String POST_API_DATE_FORMAT = "yyyy-MM-dd";
    public static final String VISIBLE_API_DATE_FORMAT = "dd MMM, yyyy";
    public static final String ERROR_GENERAL_MESSAGE = "Something went wrong, Please try again!";
    /**
     * Module ids 101 to 105 share numbers with REQUEST_ACTION_TO_YOU (101) and
     * REQUEST_SAM_APPROVER (102), so the two sets are told apart only by where they are used.
     */
    public static final int SAMT_MODULE_ID = 101;
    public static final int EMAT_MODULE_ID = 102;
    public static final int DCA_MODULE_ID = 103;
    public static final int SAM_MODULE_ID = 104;
    public static final int UA_UC_TAGS_MODULE_ID = 105;

    public static final int REFRESH_LIST = 201;
    public static final int IMAGE_COMPRESSED = 100;

    public static final int REQUEST_SAM_APPROVER = 102;
    public static final int REQUEST_ACTION_TO_YOU = 101;
    public static final int REQUEST_CODE_ASK_PERMISSION = 9991;
    public static final String STATUS_PENDING = "Pending";
    public static final String STATUS_APPROVED = "Approved";

    public static final String EXTRA_MY_SAM_ID = "EXTRA_MY_SAM_ID";
    public static final String EXTRA_IS_APPROVER = "EXTRA_IS_APPROVER";
    public static final String EXTRA_DAC_ID = "EXTRA_DAC_ID";

    public static final String EXTRA_MY_SAM_DETAILS = "EXTRA_MY_SAM_DETAILS";
    public static final String EXTRA_ACTION_TO_YOU_SAM_DETAILS = "EXTRA_ACTION_TO_YOU_SAM_DETAILS";
    public static final int ADD_SAM_EVENT_TYPE = 111;

    /**
     * Not final, unlike the rest, so any code can reassign it at runtime.
     */
    public static String GLOBAL_API_ERROR = "Something went wrong";
    public static String Extra_CHECK_SHEETS_ID = "Extra_CHECK_SHEETS_ID";
}
